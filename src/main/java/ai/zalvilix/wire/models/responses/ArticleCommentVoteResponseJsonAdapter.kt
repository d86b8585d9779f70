/*
 * Reads and writes ArticleCommentVoteResponse, whose only key "failure_reason" may be absent or
 * null. fromJson tracks with a one-bit mask whether the key was seen. If it was, fromJson calls
 * the constructor directly; otherwise it uses the class's defaults constructor, found by
 * reflection once and then cached. toJson always writes the key with the reason taken from the
 * value.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import app.enums.VoteBlockReason
import java.lang.reflect.Constructor

class ArticleCommentVoteResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ArticleCommentVoteResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("failure_reason")

    private val failureReasonAdapter: JsonAdapter<VoteBlockReason?> =
        moshi.adapter(
            VoteBlockReason::class.java,
            emptySet(),
            "failureReason",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ArticleCommentVoteResponse)"

    @Volatile
    private var cachedConstructor: Constructor<ArticleCommentVoteResponse>? = null

    override fun fromJson(reader: JsonReader): ArticleCommentVoteResponse {
        var failureReasonValue: VoteBlockReason? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Null is accepted here, so a present-but-null key and an absent key both end
                    // as a null reason, through different constructors.
                    failureReasonValue = failureReasonAdapter.fromJson(reader)
                    // Clearing bit 0 marks the key as read: -1 becomes 0xFFFFFFFE, which the check
                    // below sends to the direct constructor.
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()
        val localCachedConstructor: Constructor<ArticleCommentVoteResponse>?
        if (mask0 == 0xFFFFFFFE.toInt()) {
            return ArticleCommentVoteResponse(
                failureReason = failureReasonValue,
            )
        } else {
            localCachedConstructor =
                this.cachedConstructor ?: ArticleCommentVoteResponse::class.java.getDeclaredConstructor(
                    VoteBlockReason::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.cachedConstructor = it }
        }
        // With mask0 still -1, bit 0 is set, so the defaults constructor uses the declared default
        // for failureReason and ignores the null passed in.
        return localCachedConstructor.newInstance(
            failureReasonValue,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ArticleCommentVoteResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("failure_reason")
        failureReasonAdapter.toJson(
            writer,
            value_.failureReason,
        )
        writer.endObject()
    }
}
