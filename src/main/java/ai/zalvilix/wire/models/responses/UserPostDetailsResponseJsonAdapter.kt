/*
 * Converts UserPostDetailsResponse to and from a JSON object with the keys posts, users, articles,
 * comments and active_challenge. Each value goes through a delegate adapter taken from the Moshi
 * instance at construction. fromJson collects the fields into locals and uses mask0 to record
 * whether active_challenge appeared. It then builds the result with the plain constructor if it
 * did, or through a reflectively found defaults constructor, cached in constructorCache, if it did
 * not. toJson writes the five keys in a fixed order through the same delegates.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.PostChallenge
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.UserContentPost
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserPostDetailsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserPostDetailsResponse>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the 0 to 4
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("posts", "users", "articles",
	    "comments", "active_challenge")

    /**
     * Requested as a parameterized List type so the delegate reads each element as a
     * UserContentPost.
     */
    private val postsAdapter: JsonAdapter<List<UserContentPost>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UserContentPost::class.java),
        emptySet(), "posts")

    private val usersAdapter: JsonAdapter<List<User>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, User::class.java), emptySet(),
        "users")

    private val articlesAdapter: JsonAdapter<List<Article>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Article::class.java),
        emptySet(), "articles")

    private val commentsAdapter: JsonAdapter<List<ArticleComment>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ArticleComment::class.java),
        emptySet(), "comments")

    /**
     * Typed as nullable, so a JSON null for active_challenge is kept as null instead of being
     * rejected like the list fields.
     */
    private val activeChallengeAdapter: JsonAdapter<PostChallenge?> =
        moshi.adapter(PostChallenge::class.java, emptySet(), "activeChallenge")

    @Volatile
    private var constructorCache: Constructor<UserPostDetailsResponse>? = null

    override fun fromJson(reader: JsonReader): UserPostDetailsResponse {
        var posts: List<UserContentPost>? = null
        var users: List<User>? = null
        var articles: List<Article>? = null
        var comments: List<ArticleComment>? = null
        var activeChallenge: PostChallenge? = null
        reader.beginObject()
        // Every bit starts set. Clearing 0x10, the bit for the fifth constructor parameter
        // activeChallenge, records that the key appeared, even with a null value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required list throws here, while an absent key is only
                // reported after the loop by missingProperty.
                0 -> posts = postsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posts", "posts", reader)
                1 -> users = usersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users", "users", reader)
                2 -> articles = articlesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articles", "articles",
	                reader)
                3 -> comments = commentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comments", "comments",
	                reader)
                4 -> {
                    activeChallenge = activeChallengeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed as well, so that the next hasNext call sees the
                    // following name rather than the skipped value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If active_challenge was read, mask0 equals -1 with 0x10 cleared, and the plain
        // constructor gets the read value. If the key was absent, mask0 stays -1 and the else
        // branch runs.
        if (mask0 == 0x00000010.inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UserPostDetailsResponse(
                posts ?: throw Util.missingProperty("posts", "posts", reader),
                users ?: throw Util.missingProperty("users", "users", reader),
                articles ?: throw Util.missingProperty("articles", "articles", reader),
                comments ?: throw Util.missingProperty("comments", "comments", reader),
                activeChallenge
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorCache ?:
                UserPostDetailsResponse::class.java.getDeclaredConstructor(List::class.java,
                    List::class.java, List::class.java, List::class.java, PostChallenge::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorCache = localConstructor
            // The still-set 0x10 bit tells the Kotlin defaults constructor to use
            // activeChallenge's declared default in place of the null passed. The trailing null
            // fills the marker parameter.
            return localConstructor.newInstance(
                posts ?: throw Util.missingProperty("posts", "posts", reader),
                users ?: throw Util.missingProperty("users", "users", reader),
                articles ?: throw Util.missingProperty("articles", "articles", reader),
                comments ?: throw Util.missingProperty("comments", "comments", reader),
                activeChallenge,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserPostDetailsResponse?) {
        if (value_ == null) {
            // Writing requires a value; a null input throws at once instead of producing an empty
            // object.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("posts")
        postsAdapter.toJson(writer, value_.posts)
        writer.name("users")
        usersAdapter.toJson(writer, value_.users)
        writer.name("articles")
        articlesAdapter.toJson(writer, value_.articles)
        writer.name("comments")
        commentsAdapter.toJson(writer, value_.comments)
        writer.name("active_challenge")
        activeChallengeAdapter.toJson(writer, value_.activeChallenge)
        writer.endObject()
    }

    /**
     * The capacity of 45 matches the output length: 21 characters of prefix, 23 of the class name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("UserPostDetailsResponse")
            append(')')
        }
}
