/*
 * Reads and writes FollowWriterResponse's single required Author under the writer key, passing the
 * nested object to Moshi's Author adapter. fromJson rejects a null value at the key and a missing
 * key once the object ends, and skips unknown keys.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Author
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FollowWriterResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FollowWriterResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("writer")

    private val writerAdapter: JsonAdapter<Author> = moshi.adapter(Author::class.java, emptySet(), "writer")

    override fun fromJson(reader: JsonReader): FollowWriterResponse {
        var writer: Author? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated writer key keeps the last value read.
                    writer = writerAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("writer_", "writer", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after endObject, so a missing writer key fails with the whole object
        // already consumed.
        return FollowWriterResponse(
            writer = writer ?: throw Util.missingProperty("writer_", "writer", reader),
        )
    }

    /**
     * Here writer is the JsonWriter parameter, while value.writer is the Author being serialized.
     */
    override fun toJson(writer: JsonWriter, value: FollowWriterResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("writer")
        writerAdapter.toJson(writer, value.writer)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FollowWriterResponse)"
}
