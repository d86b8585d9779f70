/*
 * Moshi reader and writer for ArticleCommentCreateRequest JSON. fromJson accepts keys in any
 * order, ignores unknown ones, and requires article_id and text as non-null strings. A bit mask
 * records which of quote, root_comment_id and replying_to_comment_id appeared. When all three
 * appeared it uses the plain constructor; otherwise it goes through a cached reflective
 * constructor that applies the data class defaults. toJson emits all five keys in declaration
 * order.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleCommentCreateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleCommentCreateRequest>() {
    /**
     * Positions in this list are the indices selectName returns, matched by the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("article_id", "text", "quote", "root_comment_id",
        "replying_to_comment_id")

    /**
     * Shared by both required string fields, article_id and text.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "articleID")

    /**
     * Shared by the three optional string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "quote")

    @Volatile
    private var constructorRef: Constructor<ArticleCommentCreateRequest>? = null

    override fun fromJson(reader: JsonReader): ArticleCommentCreateRequest {
        var articleID: String? = null
        var text: String? = null
        var quote: String? = null
        var rootCommentID: String? = null
        var replyingToCommentID: String? = null
        // Bits 2, 3 and 4 stand for quote, rootCommentID and replyingToCommentID; bits 0 and 1,
        // for the required fields, stay set.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null article_id throws unexpectedNull here, while an absent
                    // one is reported by missingProperty at construction.
                    articleID = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("articleID", "article_id", reader)
                }
                1 -> {
                    text = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("text", "text", reader)
                }
                2 -> {
                    quote = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    rootCommentID = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    replyingToCommentID = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys are consumed whole, nested values included, so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every optional property was read, so no defaults are needed.
        if (mask == 0xFFFFFFE3.toInt()) {
            return ArticleCommentCreateRequest(
                articleID = articleID ?: throw Util.missingProperty("articleID",
                    "article_id", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                quote = quote,
                rootCommentID = rootCommentID,
                replyingToCommentID = replyingToCommentID
            )
        } else {
            // The signature is the five properties, then the int mask and the defaults-constructor
            // marker, matching Kotlin's synthetic constructor. It is looked up once and kept in
            // constructorRef.
            val localConstructor: Constructor<ArticleCommentCreateRequest> =
                this.constructorRef ?: ArticleCommentCreateRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(articleID ?: throw
                Util.missingProperty("articleID", "article_id", reader),
                text ?: throw Util.missingProperty("text", "text", reader), quote,
                rootCommentID, replyingToCommentID, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ArticleCommentCreateRequest?) {
        // Throws on a null value instead of writing JSON null; callers wanting null output wrap
        // the adapter with nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("article_id")
        stringAdapter.toJson(writer, value.articleID)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("quote")
        nullableStringAdapter.toJson(writer, value.quote)
        writer.name("root_comment_id")
        nullableStringAdapter.toJson(writer, value.rootCommentID)
        writer.name("replying_to_comment_id")
        nullableStringAdapter.toJson(writer, value.replyingToCommentID)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ArticleCommentCreateRequest)"
    }
}
