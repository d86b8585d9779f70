/*
 * Reads and writes ArticleCommentVoteDetailsResponse as a JSON object with "upvotes" and
 * "downvotes" counts. fromJson collects both numbers in any order through one shared long adapter
 * and skips other keys. It requires both counts once the object closes, and toJson writes them
 * back in a fixed order. Neither field has a default, so no constructor mask or reflection is
 * involved.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ArticleCommentVoteDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleCommentVoteDetailsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("upvotes", "downvotes")

    /**
     * One primitive long adapter decodes both counts, even though it is looked up under the name
     * "upvotes".
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(), "upvotes"
    )

    override fun fromJson(reader: JsonReader): ArticleCommentVoteDetailsResponse {
        var upvotesValue: Long? = null
        var downvotesValue: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(
                options
            )) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for either count fails at once with unexpectedNull; a missing key
                // fails with missingProperty after endObject. A repeated key keeps the last value.
                0 -> upvotesValue = longAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("upvotes", "upvotes", reader)

                1 -> downvotesValue = longAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("downvotes", "downvotes", reader)
            }
        }
        reader.endObject()
        return ArticleCommentVoteDetailsResponse(
            upvotes = upvotesValue
                ?: throw Util.missingProperty("upvotes", "upvotes", reader),
            downvotes = downvotesValue
                ?: throw Util.missingProperty("downvotes", "downvotes", reader)
        )
    }

    /**
     * Refuses a null value and writes both counts as JSON numbers through the same long adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ArticleCommentVoteDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("upvotes")
        longAdapter.toJson(
            writer,
            value_.upvotes
        )
        writer.name("downvotes")
        longAdapter.toJson(
            writer,
            value_.downvotes
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ArticleCommentVoteDetailsResponse)"
}
