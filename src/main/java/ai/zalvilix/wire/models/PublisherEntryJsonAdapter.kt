/*
 * Converts PublisherEntry to and from a JSON object with the keys publisher and reads. fromJson
 * hands the nested object to the Publisher adapter that Moshi supplies, reads reads as a Long, and
 * ignores any other key. toJson writes both keys in that order. Neither field has a default, so
 * the primary constructor is called directly and no mask or reflective constructor is needed.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PublisherEntryJsonAdapter(moshi: Moshi) : JsonAdapter<PublisherEntry>() {

    private val options: Options = Options.of("publisher", "reads")
    private val publisherAdapter: JsonAdapter<Publisher> = moshi.adapter(Publisher::class.java, emptySet(), "publisher")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "reads")

    override fun fromJson(reader: JsonReader): PublisherEntry {
        reader.beginObject()
        var publisher: Publisher? = null
        var reads: Long? = null

        while (reader.hasNext()) {
            // selectName returns 0 or 1 by position in options, or -1 for any other key. For -1,
            // both the name and the value are skipped so parsing can continue.
            when (reader.selectName(options)) {
                0 -> publisher = publisherAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("publisher", "publisher", reader)
                1 -> reads = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reads", "reads", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys are reported only here, after the whole object has been read; a key that
        // was present with a null value has already thrown above.
        return PublisherEntry(
            publisher ?: throw Util.missingProperty("publisher", "publisher", reader),
            reads ?: throw Util.missingProperty("reads", "reads", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PublisherEntry?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("publisher")
        publisherAdapter.toJson(writer, value.publisher)
        writer.name("reads")
        longAdapter.toJson(writer, value.reads)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PublisherEntry)"
}
