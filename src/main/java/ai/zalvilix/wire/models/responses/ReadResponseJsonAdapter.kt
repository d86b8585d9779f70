/*
 * Converts ReadResponse to and from JSON, handing each property to a Moshi adapter for its type.
 * fromJson walks the object's keys once and collects the values in locals. It also records in a
 * bit mask which defaulted properties were seen. It then calls either the primary constructor or,
 * when any defaulted property is missing, the reflectively found and cached Kotlin defaults
 * constructor. toJson writes all six keys in a fixed order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleState
import ai.zalvilix.wire.models.ChainingUnit
import ai.zalvilix.wire.models.ReadingStats
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class ReadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReadResponse>() {
    /**
     * Key order matters: selectName returns a key's position in this list, and the when branches
     * in fromJson match on those positions; unknown keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "article",
        "related_articles",
        "reading_stats",
        "article_state",
        "auto_snoozed",
        "chaining",
    )

    /**
     * Each sub-adapter is resolved once from Moshi when this adapter is built and reused for every
     * read and write; the last argument names the property for lookup error messages.
     */
    private val articleAdapter: JsonAdapter<Article?> =
        moshi.adapter(Article::class.java, emptySet(), "article")
    private val listOfArticleAdapter: JsonAdapter<List<Article>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Article::class.java),
            emptySet(),
            "relatedArticles",
        )
    private val readingStatsAdapter: JsonAdapter<ReadingStats?> =
        moshi.adapter(ReadingStats::class.java, emptySet(), "readingStats")
    private val articleStateAdapter: JsonAdapter<ArticleState> =
        moshi.adapter(ArticleState::class.java, emptySet(), "articleState")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "autoSnoozed")
    private val nullableChainingUnitAdapter: JsonAdapter<ChainingUnit?> =
        moshi.adapter(ChainingUnit::class.java, emptySet(), "chaining")

    /**
     * Lazily holds the reflective defaults constructor; volatile so other threads see it once set,
     * and a race only repeats the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<ReadResponse>? = null

    override fun fromJson(reader: JsonReader): ReadResponse {
        reader.beginObject()
        // Starts with every bit set; bits 0, 2, 4 and 5 (article, reading stats, auto-snoozed,
        // chaining) are cleared as their keys are read, and a still-set bit tells the defaults
        // constructor to use that parameter's default.
        var mask: Int = -1
        var article: Article? = null
        var relatedArticles: List<Article>? = null
        var readingStats: ReadingStats? = null
        var articleState: ArticleState? = null
        var autoSnoozed: Boolean? = null
        var chaining: ChainingUnit? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    article = articleAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    relatedArticles =
                        listOfArticleAdapter.fromJson(reader)
                    // A JSON null for a required property fails at once, while an absent key is
                    // only caught after the object ends.
                    if (relatedArticles == null) {
                        throw Util.unexpectedNull(
                            "relatedArticles",
                            "related_articles",
                            reader,
                        )
                    }
                }
                2 -> {
                    readingStats = readingStatsAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    articleState = articleStateAdapter.fromJson(reader)
                    if (articleState == null) {
                        throw Util.unexpectedNull(
                            "articleState",
                            "article_state",
                            reader,
                        )
                    }
                }
                4 -> {
                    autoSnoozed = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    chaining = nullableChainingUnitAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()

        // Every optional property was read, so no defaults are needed.
        if (mask == 0xFFFFFFCA.toInt()) {
            // 0xFFFFFFCA has exactly bits 0, 2, 4 and 5 clear, so this branch runs only when all
            // four optional keys appeared, even with null values; the required two still need
            // checking.
            if (relatedArticles == null) {
                throw Util.missingProperty(
                    "relatedArticles",
                    "related_articles",
                    reader,
                )
            }
            if (articleState == null) {
                throw Util.missingProperty(
                    "articleState",
                    "article_state",
                    reader,
                )
            }
            @Suppress("UNCHECKED_CAST")
            return ReadResponse(
                article,
                relatedArticles,
                readingStats,
                articleState,
                autoSnoozed,
                chaining,
            )
        } else {
            // Example: a body with only article, related_articles and article_state leaves mask at
            // 0xFFFFFFFE, so readingStats, autoSnoozed and chaining fall back to null here; the
            // signature is the six properties, an int mask and a marker.
            val localConstructor = cachedConstructor
                ?: ReadResponse::class.java
                    .getDeclaredConstructor(
                        Article::class.java,
                        List::class.java,
                        ReadingStats::class.java,
                        ArticleState::class.java,
                        Boolean::class.javaObjectType,
                        ChainingUnit::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { cachedConstructor = it }

            // Bits 1 and 3 stay set, but those parameters have no defaults, so the values passed
            // are used; the marker argument is null.
            return localConstructor.newInstance(
                article,
                relatedArticles ?: throw Util.missingProperty(
                    "relatedArticles",
                    "related_articles",
                    reader,
                ),
                readingStats,
                articleState ?: throw Util.missingProperty(
                    "articleState",
                    "article_state",
                    reader,
                ),
                autoSnoozed,
                chaining,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ReadResponse?) {
        // Null must be handled by a nullSafe wrapper, because this adapter only writes a concrete
        // object.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // All six keys are always named; whether a null value keeps its key depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("article")
        articleAdapter.toJson(writer, value.article)
        writer.name("related_articles")
        listOfArticleAdapter.toJson(writer, value.relatedArticles)
        writer.name("reading_stats")
        readingStatsAdapter.toJson(writer, value.readingStats)
        writer.name("article_state")
        articleStateAdapter.toJson(writer, value.articleState)
        writer.name("auto_snoozed")
        nullableBooleanAdapter.toJson(writer, value.autoSnoozed)
        writer.name("chaining")
        nullableChainingUnitAdapter.toJson(writer, value.chaining)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ReadResponse)"
}
