/*
 * Converts ArticleHighlightsResponse to and from a JSON object holding two arrays, highlights and
 * articles, each handled by a list adapter built from the given Moshi. fromJson collects both
 * arrays in either order, ignores unknown keys and checks that both are present only after
 * endObject. toJson writes highlights, then articles. Neither array may be null in either
 * direction.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Highlight
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.Types

internal class ArticleHighlightsResponseJsonAdapter(moshi: Moshi) :
		JsonAdapter<ArticleHighlightsResponse>() {
	/**
	 * Positions in this Options list are the branch numbers of fromJson's when: highlights is 0
	 * and articles is 1.
	 */
	private val options: Options = Options.of("highlights", "articles")
	private val highlightsAdapter: JsonAdapter<List<Highlight>> =
			moshi.adapter<List<Highlight>>(Types.newParameterizedType(List::class.java, Highlight::class.java),
			emptySet(), "highlights")
	private val articlesAdapter: JsonAdapter<List<Article>> =
			moshi.adapter<List<Article>>(Types.newParameterizedType(List::class.java, Article::class.java),
			emptySet(), "articles")

	override fun toString(): String = buildString(47) {
		append("GeneratedJsonAdapter(")
		.append("ArticleHighlightsResponse")
		.append(')')
	}

	override fun fromJson(reader: JsonReader): ArticleHighlightsResponse {
		var highlights: List<Highlight>? = null
		var articles: List<Article>? = null
		reader.beginObject()
		// selectName matches names against the prebuilt Options and returns -1 for any other key,
		// which the last branch discards along with its value.
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> highlights = highlightsAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("highlights", "highlights", reader)
				1 -> articles = articlesAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("articles", "articles", reader)
				-1 -> {
				  // Unknown name, skip it.
				  reader.skipName()
				  reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Both lists are checked left to right, so if both are missing the error names highlights.
		return ArticleHighlightsResponse(highlights ?: throw Util.missingProperty("highlights",
				"highlights", reader), articles ?: throw Util.missingProperty("articles", "articles",
				reader))
	}

	override fun toJson(writer: JsonWriter, value: ArticleHighlightsResponse?) {
		if (value == null) {
		  throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("highlights")
		highlightsAdapter.toJson(writer, value.highlights)
		writer.name("articles")
		articlesAdapter.toJson(writer, value.articles)
		writer.endObject()
	}
}
