/*
 * Converts ArticleCommentFeedResponse to and from a JSON object with Moshi, reading five keys into
 * local variables and then building the object. Each list is read by its own Moshi-supplied list
 * adapter, and only cursor is optional. fromJson tracks whether cursor appeared in an int mask. It
 * then picks either the plain constructor or a defaults constructor found by reflection, which is
 * looked up once and cached across calls. toJson writes the keys back in one fixed order.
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
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader.Options

class ArticleCommentFeedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleCommentFeedResponse>() {
    /**
     * The order here fixes the indexes that selectName returns, so it must match the when branches
     * in fromJson: articles is 0 and cursor is 4.
     */
    private val options: Options =
        Options.of("articles", "users", "comments", "entries", "cursor")

    private val articlesAdapter: JsonAdapter<List<Article>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Article::class.java), emptySet<Annotation>(), "articles")

    private val usersAdapter: JsonAdapter<List<User>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, User::class.java), emptySet<Annotation>(), "users")

    private val commentsAdapter: JsonAdapter<List<ArticleComment>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ArticleComment::class.java), emptySet<Annotation>(), "comments")

    private val entriesAdapter: JsonAdapter<List<ArticleCommentFeedEntry>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ArticleCommentFeedEntry::class.java), emptySet<Annotation>(), "entries")

    /**
     * Typed as nullable so a JSON null for cursor is stored as null, while the list keys throw on
     * null.
     */
    private val cursorAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "cursor")

    @Volatile
    private var constructorCache: Constructor<ArticleCommentFeedResponse>? = null

    override fun toString() = "GeneratedJsonAdapter(ArticleCommentFeedResponse)"

    override fun fromJson(reader: JsonReader): ArticleCommentFeedResponse {
        reader.beginObject()
        var articles: List<Article>? = null
        var users: List<User>? = null
        var comments: List<ArticleComment>? = null
        var entries: List<ArticleCommentFeedEntry>? = null
        var cursor: String? = null
        // Starts with every bit set; reading cursor clears bit 4 (0x10), its parameter position,
        // even when the value read is null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, so extra fields in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // A present key with a null value fails here; an absent key fails later with
                // missingProperty.
                0 -> articles = (articlesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("articles", "articles", reader))
                1 -> users = (usersAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("users", "users", reader))
                2 -> comments = (commentsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("comments", "comments", reader))
                3 -> entries = (entriesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("entries", "entries", reader))
                4 -> {
                    cursor = cursorAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // A set bit marks an optional property that was absent; those go through the defaults constructor
        return if (mask == 0xffffffef.toInt()) {
            ArticleCommentFeedResponse(
                articles = articles ?: throw Util.missingProperty("articles", "articles", reader),
                users = users ?: throw Util.missingProperty("users", "users", reader),
                comments = comments ?: throw Util.missingProperty("comments", "comments", reader),
                entries = entries ?: throw Util.missingProperty("entries", "entries", reader),
                cursor = cursor
            )
        } else {
            var localConstructor: Constructor<ArticleCommentFeedResponse>? = constructorCache
            if (localConstructor == null) {
                localConstructor = ArticleCommentFeedResponse::class.java.getDeclaredConstructor(
                    List::class.java, List::class.java, List::class.java,
                    List::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorCache = it }
            }
            // The last two arguments are the mask and the null marker that the defaults
            // constructor takes; required lists still throw if missing.
            localConstructor!!.newInstance(
                articles ?: throw Util.missingProperty("articles", "articles", reader),
                users ?: throw Util.missingProperty("users", "users", reader),
                comments ?: throw Util.missingProperty("comments", "comments", reader),
                entries ?: throw Util.missingProperty("entries", "entries", reader),
                cursor,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ArticleCommentFeedResponse?) {
        // Writes every key in the same order, cursor included even when it is null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("articles")
        articlesAdapter.toJson(writer, value_.articles)
        writer.name("users")
        usersAdapter.toJson(writer, value_.users)
        writer.name("comments")
        commentsAdapter.toJson(writer, value_.comments)
        writer.name("entries")
        entriesAdapter.toJson(writer, value_.entries)
        writer.name("cursor")
        cursorAdapter.toJson(writer, value_.cursor)
        writer.endObject()
    }
}
