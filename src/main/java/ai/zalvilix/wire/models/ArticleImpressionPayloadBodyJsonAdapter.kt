/*
 * Reads and writes ArticleImpressionPayloadBody as a JSON object whose only recognised key is
 * articles. fromJson skips any other key and fails if articles is null or absent. toJson writes
 * the list back through the same list adapter Moshi builds in the constructor.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class ArticleImpressionPayloadBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleImpressionPayloadBody>() {
    private val options: Options = Options.of("articles")

    // Adapter for the parameterized type List<ArticleImpression>
    private val articlesAdapter: JsonAdapter<List<ArticleImpression>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ArticleImpression::class.java),
        emptySet(), "articles")

    override fun fromJson(reader: JsonReader): ArticleImpressionPayloadBody {
        var articles: List<ArticleImpression>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty array is accepted as an empty list; Moshi decodes each element with its
                // adapter for ArticleImpression, so an error in one element aborts the whole body.
                0 -> articles = articlesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("articles", "articles", reader)
            }
        }
        reader.endObject()
        return ArticleImpressionPayloadBody(
            articles = articles ?: throw Util.missingProperty("articles", "articles", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ArticleImpressionPayloadBody?) {
        // Null is rejected here; wrap with nullSafe() to write a null body.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articles")
        articlesAdapter.toJson(writer, value.articles)
        writer.endObject()
    }

    /**
     * Capacity 50 equals the length of the resulting label.
     */
    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("ArticleImpressionPayloadBody").append(')')
        }
}
