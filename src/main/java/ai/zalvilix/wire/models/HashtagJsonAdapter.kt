/*
 * Converts Hashtag values to and from JSON objects with the keys id, tag and estimated_count,
 * handing each value to an adapter obtained from the Moshi instance at construction. fromJson
 * reads the object's keys once, keeps each recognised value in a local and skips unknown keys. It
 * builds the Hashtag only after endObject, so a missing key fails after the whole object has been
 * consumed. toJson writes the three keys in a fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HashtagJsonAdapter(moshi: Moshi) : JsonAdapter<Hashtag>() {
    /**
     * Positions in this list are the indexes that selectName returns, so they must stay in step
     * with the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "tag", "estimated_count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
        "estimatedCount")

    override fun fromJson(reader: JsonReader): Hashtag {
        reader.beginObject()

        var id: String? = null
        var tag: String? = null
        var estimatedCount: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key given as JSON null fails here with unexpectedNull, while a key that never
                // appears fails later with missingProperty; if a key is repeated, its last value
                // wins.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag", reader)
                2 -> estimatedCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("estimatedCount",
                    "estimated_count", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return Hashtag(id = id ?: throw Util.missingProperty("id", "id", reader), tag = tag ?:
        throw Util.missingProperty("tag", "tag", reader), estimatedCount = estimatedCount ?:
        throw Util.missingProperty("estimatedCount", "estimated_count", reader))
    }

    override fun toJson(writer: JsonWriter, value: Hashtag?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)
        writer.name("estimated_count")
        longAdapter.toJson(writer, value.estimatedCount)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(Hashtag)") }
}
