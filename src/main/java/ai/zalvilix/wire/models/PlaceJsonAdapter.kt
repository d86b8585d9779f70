/*
 * Reads and writes Place as a JSON object with seven keys. fromJson collects values into locals
 * and skips unknown keys. It rejects explicit nulls for the five required fields, and after the
 * object closes it reports any of them that never appeared. Two bits of an int mask record whether
 * state and country were present. If both were, the data class constructor is called directly;
 * otherwise a reflectively found constructor that also takes the mask fills the missing ones with
 * their defaults, and that constructor is cached in a volatile field shared by all calls.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class PlaceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Place>() {

    /**
     * Positions 0 to 6 are the branch numbers in fromJson, so reordering this list without
     * changing the when breaks the mapping.
     */
    private val options = Options.of(
        "id",
        "title",
        "latitude",
        "longitude",
        "city",
        "state",
        "country"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "latitude")
    /**
     * Used for state and country, the only properties that may hold null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "state")

    @Volatile
    private var cachedConstructor: Constructor<Place>? = null

    override fun fromJson(reader: JsonReader): Place {

        var id: String? = null
        var title: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var city: String? = null
        var state: String? = null
        var country: String? = null

        // All bits start set; bit 5 marks state and bit 6 marks country as still missing.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id","id",reader)

                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title","title",reader)

                2 -> latitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("latitude","latitude",reader)

                3 -> longitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("longitude","longitude",reader)

                4 -> city = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("city","city",reader)

                5 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    // -0x21 has every bit but 0x20, so only bit 5 is cleared. Clearing it again on
                    // a duplicate key changes nothing.
                    mask = mask and -0x21
                }

                6 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask = mask and -0x41
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -97 is -1 with bits 5 and 6 cleared, meaning both optional keys were present. Example:
        // with only state present the mask is -33, so the else branch runs and bit 6 makes country
        // take its default of null.
        return if (mask == -97) {

            Place(
                id = id ?: throw Util.missingProperty("id","id",reader),
                title = title ?: throw Util.missingProperty("title","title",reader),
                latitude = latitude ?: throw Util.missingProperty("latitude","latitude",reader),
                longitude = longitude ?: throw Util.missingProperty("longitude","longitude",reader),
                city = city ?: throw Util.missingProperty("city","city",reader),
                state = state,
                country = country
            )
        } else {

            // Looked up once. The parameter list is the seven properties followed by the mask int
            // and the marker type that singles out the defaults constructor. Concurrent first
            // calls may each look it up and store the same constructor.
            val constructor = cachedConstructor ?: run {
                val cls = Place::class.java
                val constructor = cls.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                cachedConstructor = constructor
                constructor
            }

            // The trailing null fills the marker parameter.
            constructor.newInstance(
                id ?: throw Util.missingProperty("id","id",reader),
                title ?: throw Util.missingProperty("title","title",reader),
                latitude ?: throw Util.missingProperty("latitude","latitude",reader),
                longitude ?: throw Util.missingProperty("longitude","longitude",reader),
                city ?: throw Util.missingProperty("city","city",reader),
                state,
                country,
                mask,
                null
            )
        }
    }

    /**
     * Writes the seven keys in a fixed order, using the nullable adapter for state and country.
     */
    override fun toJson(writer: JsonWriter, value: Place?) {

        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)

        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)

        writer.name("city")
        stringAdapter.toJson(writer, value.city)

        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)

        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 27 is the exact length of GeneratedJsonAdapter(Place).
        return buildString(27) {
            append("GeneratedJsonAdapter(").append("Place").append(')')
        }
    }
}
