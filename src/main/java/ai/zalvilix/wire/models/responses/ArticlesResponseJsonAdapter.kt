/*
 * Reads and writes ArticlesResponse as JSON with Moshi, passing each of the five fields to its own
 * adapter built once in the constructor. fromJson collects fields into locals, fails when articles
 * or publishers is null or absent, and records in an int mask which optional fields appeared. When
 * all three optional fields were seen it calls the plain constructor; otherwise it uses a cached
 * reflective constructor that fills the absent ones with defaults.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Publisher
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [ArticlesResponse].
 */
internal class ArticlesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ArticlesResponse>() {

    /**
     * The order of names here sets the indexes selectName returns, so 0 is articles and 4 is
     * category_feed_extras, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("articles", "publishers", "related_articles", "main_feed_extras", "category_feed_extras")

    private val articlesAdapter = moshi.adapter<List<Article>>(
        Types.newParameterizedType(List::class.java, Article::class.java),
        emptySet(),
        "articles",
    )

    private val publishersAdapter = moshi.adapter<Map<String, Publisher>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Publisher::class.java),
        emptySet(),
        "publishers",
    )

    private val relatedArticlesAdapter = moshi.adapter<Map<String, Article>?>(
        Types.newParameterizedType(Map::class.java, String::class.java, Article::class.java),
        emptySet(),
        "relatedArticles",
    )

    private val mainFeedExtrasAdapter: JsonAdapter<MainFeedExtras?> =
        moshi.adapter(MainFeedExtras::class.java, emptySet(), "mainFeedExtras")

    private val categoryFeedExtrasAdapter: JsonAdapter<CategoryFeedExtras?> =
        moshi.adapter(CategoryFeedExtras::class.java, emptySet(), "categoryFeedExtras")

    @Volatile
    private var cachedConstructor: Constructor<ArticlesResponse>? = null

    override fun fromJson(reader: JsonReader): ArticlesResponse {
        var articles: List<Article>? = null
        var publishers: Map<String, Publisher>? = null
        var relatedArticles: Map<String, Article>? = null
        var mainFeedExtras: MainFeedExtras? = null
        var categoryFeedExtras: CategoryFeedExtras? = null
        // Starts with every bit set; reading related_articles, main_feed_extras or
        // category_feed_extras clears 0x4, 0x8 or 0x10, even when the value read is JSON null.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required field fails here at once, while a field that
                // never appears fails only after the object ends.
                0 -> articles = articlesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("articles", "articles", reader)
                1 -> publishers = publishersAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("publishers", "publishers", reader)
                2 -> {
                    relatedArticles = relatedArticlesAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    mainFeedExtras = mainFeedExtrasAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    categoryFeedExtras = categoryFeedExtrasAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with 0x4, 0x8 and 0x10 cleared is -1 - 28 = -29, so this branch runs only when all
        // three optional fields appeared and no defaults are needed.
        if (mask == -29) {
            return ArticlesResponse(
                articles = articles ?: throw Util.missingProperty("articles", "articles", reader),
                publishers = publishers ?: throw Util.missingProperty("publishers", "publishers", reader),
                relatedArticles = relatedArticles,
                mainFeedExtras = mainFeedExtras,
                categoryFeedExtras = categoryFeedExtras,
            )
        }

        val constructor = cachedConstructor ?: ArticlesResponse::class.java.getDeclaredConstructor(
            List::class.java, Map::class.java, Map::class.java, MainFeedExtras::class.java, CategoryFeedExtras::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { cachedConstructor = it }

        // If only related_articles appeared, mask is -1 and ~0x4 = -5, so bits 0x8 and 0x10 stay
        // set and the constructor uses the declared defaults for mainFeedExtras and
        // categoryFeedExtras instead of the nulls passed here.
        return constructor.newInstance(
            articles ?: throw Util.missingProperty("articles", "articles", reader),
            publishers ?: throw Util.missingProperty("publishers", "publishers", reader),
            relatedArticles,
            mainFeedExtras,
            categoryFeedExtras,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: ArticlesResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys use the same snake_case spelling as options, so output from toJson reads back
        // through fromJson.
        writer.name("articles")
        articlesAdapter.toJson(writer, value.articles)
        writer.name("publishers")
        publishersAdapter.toJson(writer, value.publishers)
        writer.name("related_articles")
        relatedArticlesAdapter.toJson(writer, value.relatedArticles)
        writer.name("main_feed_extras")
        mainFeedExtrasAdapter.toJson(writer, value.mainFeedExtras)
        writer.name("category_feed_extras")
        categoryFeedExtrasAdapter.toJson(writer, value.categoryFeedExtras)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(ArticlesResponse)"
}
