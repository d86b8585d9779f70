package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.UserContentPost
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes SubjectCommentCreateResponse as a JSON object. fromJson takes keys in any order
 * and fails on a null or missing comment or user. It records in a bit mask which of the three
 * optional keys appeared, then uses the plain constructor when all were seen. Otherwise it uses a
 * cached reflective constructor that applies defaults. The options list, the mask bits and the
 * constructor parameters must stay in the data class's order.
 */
class SubjectCommentCreateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubjectCommentCreateResponse>() {

    /**
     * The position of each name is the index selectName returns, which the when branches below
     * depend on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("comment", "user", "article", "post", "show_push_prompt")

    private val commentAdapter: JsonAdapter<ArticleComment> =
        moshi.adapter(ArticleComment::class.java, emptySet(), "comment")

    private val userAdapter: JsonAdapter<User> =
        moshi.adapter(User::class.java, emptySet(), "user")

    private val articleAdapter: JsonAdapter<Article?> =
        moshi.adapter(Article::class.java, emptySet(), "article")

    private val postAdapter: JsonAdapter<UserContentPost?> =
        moshi.adapter(UserContentPost::class.java, emptySet(), "post")

    /**
     * javaObjectType gives the boxed Boolean, so a JSON null can be read and written.
     */
    private val showPushPromptAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showPushPrompt")

    /**
     * Filled on the first read that lacks an optional key, then reused by later reads.
     */
    @Volatile
    private var constructorCache: Constructor<SubjectCommentCreateResponse>? = null

    override fun fromJson(reader: JsonReader): SubjectCommentCreateResponse {
        reader.beginObject()

        var comment: ArticleComment? = null
        var user: User? = null
        var article: Article? = null
        var post: UserContentPost? = null
        var showPushPrompt: Boolean? = null
        // Bits 2, 3 and 4 track article, post and showPushPrompt. A bit left set means the key was
        // absent.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit null for comment or user throws here rather than at the
                // missing-property check.
                0 -> comment = commentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment", "comment", reader)
                1 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                // A present key clears its bit even when its value is null, so an explicit null
                // overrides the default.
                2 -> { article = articleAdapter.fromJson(reader); mask0 = mask0 and (1 shl 2).inv() }
                3 -> { post = postAdapter.fromJson(reader); mask0 = mask0 and (1 shl 3).inv() }
                4 -> { showPushPrompt = showPushPromptAdapter.fromJson(reader); mask0 = mask0 and (1 shl 4).inv() }
            }
        }
        reader.endObject()

        // Every optional property was present, so no defaults are needed.
        if (mask0 == -29) {
            // -29 is -1 with bits 2, 3 and 4 cleared (4 + 8 + 16 = 28), meaning every optional key
            // appeared.
            return SubjectCommentCreateResponse(
                comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
                user = user ?: throw Util.missingProperty("user", "user", reader),
                article = article,
                post = post,
                showPushPrompt = showPushPrompt,
            )
        }

        // The extra Int and marker parameters select the constructor that accepts a default mask.
        val localCtor = constructorCache ?: SubjectCommentCreateResponse::class.java.getDeclaredConstructor(
            ArticleComment::class.java,
            User::class.java,
            Article::class.java,
            UserContentPost::class.java,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType!!,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorCache = it }
        // For example, if only post was absent, bit 3 stays set, and post receives its declared
        // default.
        return localCtor.newInstance(
            comment ?: throw Util.missingProperty("comment", "comment", reader),
            user ?: throw Util.missingProperty("user", "user", reader),
            article,
            post,
            showPushPrompt,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: SubjectCommentCreateResponse?) {
        if (value == null) {
            // Null is refused here; a nullSafe wrapper is the way to allow writing it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment")
        commentAdapter.toJson(writer, value.comment)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.name("article")
        articleAdapter.toJson(writer, value.article)
        writer.name("post")
        postAdapter.toJson(writer, value.post)
        writer.name("show_push_prompt")
        showPushPromptAdapter.toJson(writer, value.showPushPrompt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubjectCommentCreateResponse)"
}
