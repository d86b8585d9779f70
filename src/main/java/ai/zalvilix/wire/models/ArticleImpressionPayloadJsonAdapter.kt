/*
 * Converts ArticleImpressionPayload to and from a JSON object holding payload_id and impressions.
 * fromJson collects both keys in any order and ignores unknown keys. The nested impressions object
 * is handed to Moshi's adapter for ArticleImpressionPayloadBody. Both keys are required: a JSON
 * null fails as soon as it is read, and an absent key fails after the object ends.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArticleImpressionPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleImpressionPayload>() {
    /**
     * Index 0 is payload_id and 1 is impressions, matching the when branches below.
     */
    private val options: Options = Options.of("payload_id", "impressions")

    private val payloadIDAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "payloadID")

    private val impressionsAdapter: JsonAdapter<ArticleImpressionPayloadBody> = moshi.adapter(
        ArticleImpressionPayloadBody::class.java, emptySet(), "impressions")

    override fun fromJson(reader: JsonReader): ArticleImpressionPayload {
        var payloadID: String? = null
        var impressions: ArticleImpressionPayloadBody? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> payloadID = payloadIDAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payloadID", "payload_id", reader)
                // Any exception from the nested body, such as one bad article, propagates and
                // fails the whole payload.
                1 -> impressions = impressionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("impressions", "impressions", reader)
            }
        }
        reader.endObject()
        // Missing keys are reported only here, after the whole object has been consumed.
        return ArticleImpressionPayload(
            payloadID = payloadID ?: throw Util.missingProperty("payloadID", "payload_id", reader),
            impressions = impressions ?: throw Util.missingProperty("impressions", "impressions",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ArticleImpressionPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload_id")
        payloadIDAdapter.toJson(writer, value.payloadID)
        writer.name("impressions")
        impressionsAdapter.toJson(writer, value.impressions)
        writer.endObject()
    }

    /**
     * 46 is the exact length of the label built below.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("ArticleImpressionPayload").append(')')
        }
}
