/*
 * Converts NuxTopic values to and from JSON objects keyed id, topic_id, label, subtitle and
 * cover_photo_url. fromJson gathers each value into a local as its key arrives and skips unknown
 * keys, then builds the object. A bitmask records whether cover_photo_url was seen, and that
 * decides between the plain constructor and a defaults constructor found by reflection. The
 * reflective constructor is cached in a volatile field shared by every call, and toJson writes all
 * five keys back in a fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class NuxTopicJsonAdapter (
    moshi: Moshi,
) : JsonAdapter<NuxTopic>() {
    /**
     * Positions 0 to 4 of these names are the branch numbers matched in fromJson, so this list and
     * that when must change together.
     */
    private val options: Options = Options.of("id", "topic_id", "label", "subtitle", "cover_photo_url")
    /**
     * One non-null String adapter serves id, label and subtitle in both directions.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val topicIDAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "topicID")
    private val coverPhotoURLAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "coverPhotoURL")
    /**
     * Filled the first time the defaults constructor is needed and reused afterwards; volatile so
     * a value stored by one thread is seen by others.
     */
    @Volatile
    private var cachedConstructor: Constructor<NuxTopic>? = null
    override fun fromJson(reader: JsonReader): NuxTopic {
        var itemID: String? = null
        var topicID: Long? = null
        var label: String? = null
        var subtitle: String? = null
        var coverPhotoURL: String? = null
        // Every bit starts set. Bit 4 stands for the fifth constructor parameter, coverPhotoURL,
        // and is cleared once its key is read; a bit still set tells the defaults constructor to
        // use that parameter's default.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options without consuming it, so both the
            // name and its value are skipped. A repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here at once, while a key that never appears is
                // only reported by missingProperty after the object ends.
                0 -> itemID = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> topicID = topicIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicID",
                    "topic_id", reader)
                2 -> label = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                    "label", reader)
                3 -> subtitle = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
                    "subtitle", reader)
                4 -> {
                    coverPhotoURL = coverPhotoURLAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with cover_photo_url present the mask is 0xffffffef and the plain constructor
        // runs. With the key absent the mask stays 0xffffffff, and the else branch passes that
        // mask on.
        if (mask == 0xffffffef.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NuxTopic(
                id = itemID ?: throw Util.missingProperty("id", "id", reader),
                topicID = topicID ?: throw Util.missingProperty("topicID", "topic_id", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader),
                subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                coverPhotoURL = coverPhotoURL
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NuxTopic> = this.cachedConstructor ?:
            NuxTopic::class.java.getDeclaredConstructor(String::class.java,
                Long::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // The arguments follow the looked-up parameter list: the five values, then the mask,
            // then null for the marker parameter.
            return localConstructor.newInstance(
                 itemID ?: throw Util.missingProperty("id", "id", reader),
                 topicID ?: throw Util.missingProperty("topicID", "topic_id", reader),
                 label ?: throw Util.missingProperty("label", "label", reader),
                 subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                 coverPhotoURL, mask,
                    null)
        }
    }

    /**
     * A null value is refused rather than written as JSON null; the message points to nullSafe for
     * that case.
     */
    override fun toJson(writer: JsonWriter, value: NuxTopic?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("topic_id")
        topicIDAdapter.toJson(writer, value.topicID)
        writer.name("label")
        idAdapter.toJson(writer, value.label)
        writer.name("subtitle")
        idAdapter.toJson(writer, value.subtitle)
        writer.name("cover_photo_url")
        coverPhotoURLAdapter.toJson(writer, value.coverPhotoURL)
        writer.endObject()
    }

    /**
     * Capacity 30 is the exact length of GeneratedJsonAdapter(NuxTopic).
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("NuxTopic").append(')')
    }
}
