/*
 * Converts between JSON objects and RequestCrawlResponse using the keys article and
 * pending_article_id. fromJson clears one mask bit for each key it finds and skips unknown keys.
 * If both keys appeared it calls the primary constructor. Otherwise it passes the mask to the
 * synthetic constructor, which is looked up once by reflection and cached, so that absent
 * properties get their declared defaults.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class RequestCrawlResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RequestCrawlResponse>() {
    /**
     * Index 0 maps to article and index 1 to pending_article_id in the when below.
     */
    private val options: Options = Options.of("article", "pending_article_id")

    private val articleAdapter: JsonAdapter<Article?> =
        moshi.adapter<Article?>(Article::class.java, emptySet(), "article")

    /**
     * The third argument is the Kotlin property name rather than the JSON key.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "pendingArticleID",
        )

    @Volatile
    private var constructorRef: Constructor<RequestCrawlResponse>? = null

    override fun fromJson(reader: JsonReader): RequestCrawlResponse {
        var article: Article? = null
        var pendingArticleID: String? = null
        // Bit 0 tracks article and bit 1 tracks pendingArticleID; an explicit JSON null still
        // clears its bit and is passed on as null.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    article = this.articleAdapter.fromJson(reader)
                    // 'article' is present in the JSON. Unset the corresponding bit in the mask.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    pendingArticleID = this.stringAdapter.fromJson(reader)
                    // 'pendingArticleID' is present in the JSON. Unset the corresponding bit in the mask.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                -1 -> {
                    // selectName does not consume an unknown name, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: input with only pending_article_id gives 0xFFFFFFFD, not 0xFFFFFFFC, so bit 0
        // stays set and article takes its default.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            // All parameters with default values are present, delegate to the primary constructor.
            RequestCrawlResponse(
                article = article,
                pendingArticleID = pendingArticleID,
            )
        } else {
            // One or more defaulted parameters are missing, use the synthetic constructor
            // to support default values.
            val localConstructor: Constructor<RequestCrawlResponse> =
                this.constructorRef ?: RequestCrawlResponse::class.java
                    .getDeclaredConstructor(
                        Article::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The final null occupies the DEFAULT_CONSTRUCTOR_MARKER parameter of the synthetic
            // constructor.
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            localConstructor.newInstance(
                article,
                pendingArticleID,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RequestCrawlResponse?,
    ) {
        // Null values must be handled by wrapping this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are always written, even when their values are null.
        writer.beginObject()
        writer.name("article")
        this.articleAdapter.toJson(writer, value_.article)

        writer.name("pending_article_id")
        this.stringAdapter.toJson(writer, value_.pendingArticleID)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RequestCrawlResponse)"
}
