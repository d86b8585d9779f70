/*
 * Reads and writes HeadlineCommentsResponse as a JSON object with two required keys: a list of
 * strings and an object keyed by strings. Both delegate adapters are built once from parameterized
 * types, so element and value conversion is left to Moshi and the Comment adapter. fromJson keeps
 * the last value seen for each key, skips unknown keys and throws if either key is missing or
 * null. toJson writes the list first, then the map.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Comment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class HeadlineCommentsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HeadlineCommentsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("comment_ids", "comments")

    /**
     * The parameterized type requests an adapter for List<String> rather than a raw list.
     */
    private val commentIDsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "commentIDs",
    )

    /**
     * A JSON object maps to Map<String, Comment>, so every value in it is decoded by the Comment
     * adapter.
     */
    private val commentsAdapter: JsonAdapter<Map<String, Comment>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Comment::class.java),
        emptySet(),
        "comments",
    )

    override fun fromJson(reader: JsonReader): HeadlineCommentsResponse {
        var commentIDs: List<String>? = null
        // Nothing here checks that the IDs in the list match the map's keys; both are taken
        // exactly as received.
        var comments: Map<String, Comment>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> commentIDs = commentIDsAdapter.fromJson(reader)
                    ?: throw unexpectedNull("commentIDs", "comment_ids", reader)
                // An explicit null for comments fails here, while an empty object {} is accepted
                // as an empty map.
                1 -> comments = commentsAdapter.fromJson(reader)
                    ?: throw unexpectedNull("comments", "comments", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both properties are required, so {"comment_ids": []} alone throws for comments.
        return HeadlineCommentsResponse(
            commentIDs = commentIDs ?: throw missingProperty(
                "commentIDs",
                "comment_ids",
                reader,
            ),
            comments = comments ?: throw missingProperty("comments", "comments", reader),
        )
    }

    /**
     * Throws on null input instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: HeadlineCommentsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment_ids")
        commentIDsAdapter.toJson(writer, value_.commentIDs)
        writer.name("comments")
        commentsAdapter.toJson(writer, value_.comments)
        writer.endObject()
    }

    /**
     * 46 is the exact length: 21 for the prefix, 24 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("HeadlineCommentsResponse").append(')')
    }
}
