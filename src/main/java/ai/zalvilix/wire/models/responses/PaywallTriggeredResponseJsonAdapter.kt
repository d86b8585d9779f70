/*
 * Reads and writes PaywallTriggeredResponse with Moshi, mapping article_state to articleState and
 * delegating the nested value to the ArticleState adapter from Moshi. The property is required and
 * has no default, so fromJson builds the result directly and fails on either a null value or a
 * missing key.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.ArticleState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaywallTriggeredResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaywallTriggeredResponse>() {
    private val options: Options = Options.of("article_state")
    private val articleStateAdapter: JsonAdapter<ArticleState> = moshi.adapter(
        ArticleState::class.java,
        emptySet(),
        "articleState",
    )

    override fun fromJson(reader: JsonReader): PaywallTriggeredResponse {
        reader.beginObject()
        var articleState: ArticleState? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Null is rejected as soon as the value is read; any other key is skipped, so
                // extra fields in the payload do not break parsing.
                0 -> articleState = articleStateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("articleState", "article_state", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only an absent article_state key reaches this throw, since nulls were already rejected
        // inside the loop.
        return PaywallTriggeredResponse(
            articleState = articleState ?: throw Util.missingProperty("articleState", "article_state", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaywallTriggeredResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("article_state")
        articleStateAdapter.toJson(writer, value_.articleState)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaywallTriggeredResponse)"
}
