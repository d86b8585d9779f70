/*
 * Reads and writes HeadlinesCommentResponse as a JSON object with one key, comment, whose value is
 * handled by the Comment adapter. fromJson skips unknown keys, keeps the last comment value and
 * throws if it is absent or null. toJson wraps the comment back under the same key.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Comment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class HeadlinesCommentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HeadlinesCommentResponse>() {
    /**
     * Index 0 means comment, and -1 means any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comment")

    private val commentAdapter: JsonAdapter<Comment> = moshi.adapter(
        Comment::class.java,
        emptySet(),
        "comment",
    )

    override fun fromJson(reader: JsonReader): HeadlinesCommentResponse {
        var comment: Comment? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The Comment adapter consumes the whole nested object, so the loop resumes at the
                // next key.
                0 -> comment = commentAdapter.fromJson(reader)
                    ?: throw unexpectedNull("comment", "comment", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws when no comment key was read, for example on {}.
        return HeadlinesCommentResponse(
            comment = comment ?: throw missingProperty("comment", "comment", reader),
        )
    }

    /**
     * Null input throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: HeadlinesCommentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment")
        commentAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }

    /**
     * 46 is the exact length: 21 + 24 + 1 characters.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("HeadlinesCommentResponse").append(')')
    }
}
