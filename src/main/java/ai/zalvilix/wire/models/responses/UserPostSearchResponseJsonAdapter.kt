/*
 * Converts UserPostSearchResponse to and from a JSON object with Moshi. fromJson walks the
 * object's keys once and decodes each known value with the list adapter for that field. After the
 * object closes, any field still unset throws a missing-property error. toJson always writes all
 * four keys in a fixed order. The three list adapters are fetched from Moshi once, at
 * construction, and reused on every call.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.UserContentPost
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class UserPostSearchResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserPostSearchResponse>() {
    /**
     * The position of each name here is the index that selectName returns, so the branch numbers
     * in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("posts",
        "users", "search_users", "articles")

    private val listOfUserContentPostAdapter: JsonAdapter<List<UserContentPost>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            UserContentPost::class.java), emptySet(), "posts")

    /**
     * Used for both the users and search_users keys, since both hold lists of User.
     */
    private val listOfUserAdapter: JsonAdapter<List<User>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            User::class.java), emptySet(), "users")

    private val listOfArticleAdapter: JsonAdapter<List<Article>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            Article::class.java), emptySet(), "articles")

    override fun fromJson(reader: JsonReader): UserPostSearchResponse {
        // Each field starts null, so after the loop a null means the key never appeared.
        var posts: List<UserContentPost>? = null
        var users: List<User>? = null
        var searchUsers: List<User>? = null
        var articles: List<Article>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required list throws here at once. A repeated key
                // simply overwrites the earlier value.
                0 -> posts = listOfUserContentPostAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posts", "posts", reader)

                1 -> users = listOfUserAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("users", "users", reader)

                2 -> searchUsers = listOfUserAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("searchUsers", "search_users", reader)

                3 -> articles = listOfArticleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("articles", "articles", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body with posts, users and articles but no search_users arrives here with
        // searchUsers null. It throws a missing-property error naming both searchUsers and
        // search_users.
        return UserPostSearchResponse(
            posts = posts ?: throw Util.missingProperty("posts", "posts", reader),
            users = users ?: throw Util.missingProperty("users", "users", reader),
            searchUsers = searchUsers ?: throw Util.missingProperty("searchUsers", "search_users",
                reader),
            articles = articles ?: throw Util.missingProperty("articles", "articles", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserPostSearchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("posts")
        listOfUserContentPostAdapter.toJson(writer, value_.posts)
        writer.name("users")
        listOfUserAdapter.toJson(writer, value_.users)
        writer.name("search_users")
        listOfUserAdapter.toJson(writer, value_.searchUsers)
        writer.name("articles")
        listOfArticleAdapter.toJson(writer, value_.articles)
        writer.endObject()
    }

    /**
     * Capacity 44 is the 21 prefix characters, plus 22 for the type name, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("UserPostSearchResponse").append(')')
    }
}
