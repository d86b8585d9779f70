/*
 * Reads and writes SearchResponse JSON whose four keys match the property names. Each list goes
 * through its own element-typed Moshi adapter, built once when the adapter is constructed. No
 * property has a default, so parsing needs no bitmask or reflective constructor. A null value
 * fails as soon as it is read, and a key still missing when the object ends fails before
 * construction. Unknown keys are skipped.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.SearchResult
import ai.zalvilix.wire.models.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchResponse>() {
    /**
     * Index order here must match the when branches in fromJson: 0 for results, 1 for articles, 2
     * for publishers, 3 for users, and -1 for an unrecognized name.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "results",
                    "articles",
                    "publishers",
                    "users"
            )

    /**
     * Types.newParameterizedType builds the List<SearchResult> type, so Moshi picks a collection
     * adapter that decodes each element with SearchResult's adapter.
     */
    private val resultsAdapter: JsonAdapter<List<SearchResult>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SearchResult::class.java),
            emptySet(), "results")

    private val articlesAdapter: JsonAdapter<List<Article>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Article::class.java),
            emptySet(), "articles")

    private val publishersAdapter: JsonAdapter<List<Publisher>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Publisher::class.java),
            emptySet(), "publishers")

    private val usersAdapter: JsonAdapter<List<User>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, User::class.java),
            emptySet(), "users")

    override fun fromJson(reader: JsonReader): SearchResponse {
        var results: List<SearchResult>? = null
        var articles: List<Article>? = null
        var publishers: List<Publisher>? = null
        var users: List<User>? = null
        // Keys may come in any order, and a repeated key overwrites the value read earlier.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> results = resultsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("results", "results", reader)
                1 -> articles = articlesAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("articles", "articles", reader)
                2 -> publishers = publishersAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("publishers", "publishers", reader)
                3 -> users = usersAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("users", "users", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in parameter order, so when several keys are missing the error names results
        // first, then articles, publishers and users.
        return SearchResponse(
            results = results ?: throw Util.missingProperty("results", "results", reader),
            articles = articles ?: throw Util.missingProperty("articles", "articles", reader),
            publishers = publishers ?: throw Util.missingProperty("publishers", "publishers",
                    reader),
            users = users ?: throw Util.missingProperty("users", "users", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output key order follows the properties, regardless of the order in which the JSON
        // was read.
        writer.beginObject()
        writer.name("results")
        resultsAdapter.toJson(writer, value.results)
        writer.name("articles")
        articlesAdapter.toJson(writer, value.articles)
        writer.name("publishers")
        publishersAdapter.toJson(writer, value.publishers)
        writer.name("users")
        usersAdapter.toJson(writer, value.users)
        writer.endObject()
    }

    /**
     * Capacity 36 covers the 21-char prefix, the 14-char class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SearchResponse").append(')')
    }
}
