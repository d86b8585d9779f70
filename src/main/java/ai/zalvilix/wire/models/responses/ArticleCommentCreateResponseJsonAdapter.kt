/*
 * Moshi reader and writer for ArticleCommentCreateResponse. fromJson hands the comment, article
 * and user objects to adapters obtained from the Moshi instance; each is required and must be
 * non-null. It reads show_push_prompt as a nullable boxed Boolean. A bit mask records whether
 * show_push_prompt appeared: if it did, the ordinary constructor runs, otherwise a cached
 * reflective constructor lets Kotlin apply the default. toJson writes the four keys in a fixed
 * order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleCommentCreateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleCommentCreateResponse>() {
    /**
     * The order fixes the indices handled by the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comment", "article", "user", "show_push_prompt")

    private val commentAdapter: JsonAdapter<ArticleComment> =
        moshi.adapter(ArticleComment::class.java, emptySet(), "comment")

    private val articleAdapter: JsonAdapter<Article> =
        moshi.adapter(Article::class.java, emptySet(), "article")

    private val userAdapter: JsonAdapter<User> =
        moshi.adapter(User::class.java, emptySet(), "user")

    /**
     * Uses the boxed Boolean type so JSON null can be read and written, which the primitive type
     * could not hold.
     */
    private val showPushPromptAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showPushPrompt")

    /**
     * Filled on the first response without show_push_prompt and reused afterwards; volatile so
     * other threads see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleCommentCreateResponse>? = null

    override fun fromJson(reader: JsonReader): ArticleCommentCreateResponse {
        var comment: ArticleComment? = null
        var article: Article? = null
        var user: User? = null
        var showPushPrompt: Boolean? = null
        // Only bit 3 (value 8), the fourth parameter, is ever cleared; bits 0 to 2, for the
        // required objects, stay set.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null nested object is rejected at once, while a key that never appears is
                    // caught below by missingProperty.
                    comment = commentAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("comment", "comment", reader)
                }
                1 -> {
                    article = articleAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("article", "article", reader)
                }
                2 -> {
                    user = userAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("user", "user", reader)
                }
                3 -> {
                    showPushPrompt = showPushPromptAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every optional property was read, so no defaults are needed.
        if (mask == 0xFFFFFFF7.toInt()) {
            return ArticleCommentCreateResponse(
                comment = comment ?: throw Util.missingProperty("comment", "comment",
                    reader),
                article = article ?: throw Util.missingProperty("article", "article",
                    reader),
                user = user ?: throw Util.missingProperty("user", "user", reader),
                showPushPrompt = showPushPrompt
            )
        } else {
            // The parameter types must match the synthetic defaults constructor: the four
            // properties, an int mask, then the marker class.
            val localConstructor: Constructor<ArticleCommentCreateResponse> =
                this.constructorRef ?: ArticleCommentCreateResponse::class.java.getDeclaredConstructor(
                    ArticleComment::class.java, Article::class.java, User::class.java,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The required objects are checked again here, so a response missing user fails with a
            // message naming the property before any instance is created.
            return localConstructor.newInstance(comment ?: throw
                Util.missingProperty("comment", "comment", reader), article ?: throw
                Util.missingProperty("article", "article", reader), user ?: throw
                Util.missingProperty("user", "user", reader), showPushPrompt, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ArticleCommentCreateResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("comment")
        commentAdapter.toJson(writer, value.comment)
        writer.name("article")
        articleAdapter.toJson(writer, value.article)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.name("show_push_prompt")
        // A null showPushPrompt is passed to the adapter, and the writer's serializeNulls setting
        // decides whether the key appears.
        showPushPromptAdapter.toJson(writer, value.showPushPrompt)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ArticleCommentCreateResponse)"
    }
}
