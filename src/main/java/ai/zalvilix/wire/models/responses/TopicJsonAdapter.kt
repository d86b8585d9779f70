/*
 * Converts Topic to and from a JSON object with a required numeric "id", a required "name" and an
 * optional "icon". fromJson fills nullable locals in any key order and marks in a bitmask whether
 * "icon" was read. It then calls either the primary constructor or the cached synthetic defaults
 * constructor. toJson writes all three keys in a fixed order.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class TopicJsonAdapter(moshi: Moshi) : JsonAdapter<Topic>() {
    private val options: Options = Options.of("id", "name", "icon")

    /**
     * Requested for the primitive long type to match the non-null Long id.
     */
    private val idAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val iconAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "icon")

    @Volatile private var cachedConstructor: Constructor<Topic>? = null

    override fun toString(): String = buildString(capacity = 27) {
        append("GeneratedJsonAdapter(").append("Topic").append(')')
    }

    override fun fromJson(reader: JsonReader): Topic {
        var id: Long? = null
        var name: String? = null
        var icon: String? = null

        // Example: {"id":1,"name":"a"} leaves the mask at -1 with bit 2, the icon, still set, so
        // the synthetic path below fills in the icon default. Adding "icon" turns the mask into
        // 0xFFFFFFFB (-5), and the direct call is taken instead.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> {
                    // An explicit JSON null is accepted and still clears the bit, which gives a
                    // null icon through the direct constructor.
                    icon = iconAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask == 0xFFFFFFFB.toInt()) {
            // The optional icon was read; invoke the constructor directly.
            return Topic(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                icon
            )
        }

        // Reflectively invoke the synthetic constructor/DefaultConstructorMarker combo.
        // Lazily cached after first use.
        var localConstructor = cachedConstructor
        if (localConstructor == null) {
            // The signature is long, String, String, the Int mask and the marker type. Any
            // mismatch throws NoSuchMethodException on the first object parsed without an icon.
            @Suppress("UNCHECKED_CAST")
            localConstructor =
                Topic::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
        }

        // The trailing null fills the marker parameter, and the required keys are checked before
        // the reflective call runs.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            icon,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Topic?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)

        writer.name("name")
        nameAdapter.toJson(writer, value_.name)

        writer.name("icon")
        iconAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}
