/*
 * Converts GeneratedImage to and from a JSON object with the required keys "url" and "size",
 * passing each value to an adapter that Moshi supplies at construction. Reading matches each key
 * against options by index and keeps the last value when a key repeats, then builds the object
 * after the closing brace. Writing emits both keys in a fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GeneratedImageJsonAdapter(moshi: Moshi) : JsonAdapter<GeneratedImage>() {
    /**
     * The order of this list fixes the indexes that selectName returns: 0 is url and 1 is size, so
     * reordering it means updating the when branches.
     */
    val options: Options = Options.of("url", "size")
    val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")
    val sizeAdapter: JsonAdapter<MediaSize> = moshi.adapter(MediaSize::class.java, emptySet(), "size")

    override fun toString(): String = "GeneratedJsonAdapter(GeneratedImage)"

    override fun fromJson(reader: JsonReader): GeneratedImage {
        var url: String? = null
        var size: MediaSize? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 and is skipped along with its value, so extra fields in the
            // payload are ignored.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> url = this.urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> size = this.sizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
            }
        }
        reader.endObject()
        // A key absent from the object throws missingProperty here, while an explicit JSON null
        // was already rejected inside the loop.
        return GeneratedImage(url ?: throw Util.missingProperty("url", "url", reader), size ?: throw Util.missingProperty("size", "size", reader))
    }

    override fun toJson(writer: JsonWriter, value: GeneratedImage?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url")
        this.urlAdapter.toJson(writer, value.url)
        writer.name("size")
        this.sizeAdapter.toJson(writer, value.size)
        writer.endObject()
    }
}
