/*
 * Reads and writes ArticleCommentVoteRequest as a JSON object holding a single "vote" key. The
 * Direction value is decoded and encoded by whatever adapter Moshi supplies for that type, and
 * unknown keys are skipped while reading. The vote is required, so a null value or a missing key
 * raises an error, and toJson refuses a null request.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import app.enums.Direction

class ArticleCommentVoteRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticleCommentVoteRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vote")

    private val voteAdapter: JsonAdapter<Direction> =
        moshi.adapter(
            Direction::class.java,
            emptySet(),
            "vote",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ArticleCommentVoteRequest)"

    override fun fromJson(reader: JsonReader): ArticleCommentVoteRequest {
        var voteValue: Direction? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(
                options,
            )) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated "vote" key keeps the last value read; a null value fails here instead
                // of later.
                0 ->
                    voteValue =
                        voteAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "vote",
                            "vote",
                            reader,
                        )
            }
        }
        reader.endObject()
        // Reached only after endObject, so a missing "vote" is reported as missingProperty along
        // with the reader's path.
        return ArticleCommentVoteRequest(
            vote =
                voteValue ?: throw Util.missingProperty(
                    "vote",
                    "vote",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ArticleCommentVoteRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("vote")
        voteAdapter.toJson(
            writer,
            value_.vote,
        )
        writer.endObject()
    }
}
