/*
 * Reads and writes ArticleGroupSectionItem as a JSON object with two string keys, article_id and
 * article_group_id, using one shared String adapter for both. fromJson accepts the keys in any
 * order and skips unknown ones. It requires both keys to be present and non-null before
 * constructing the item. toJson always emits both keys in a fixed order.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class ArticleGroupSectionItemJsonAdapter(moshi: Moshi) :
		JsonAdapter<ArticleGroupSectionItem>() {
	private val options: Options = Options.of("article_id", "article_group_id")
	/**
	 * One adapter serves both fields because both are non-null String; the articleID argument only
	 * describes this lookup in error messages.
	 */
	private val stringAdapter: JsonAdapter<String> =
			moshi.adapter(String::class.java, emptySet(), "articleID")

	override fun toString(): String = buildString(45) {
		append("GeneratedJsonAdapter(")
		.append("ArticleGroupSectionItem")
		.append(')')
	}

	override fun fromJson(reader: JsonReader): ArticleGroupSectionItem {
		var articleID: String? = null
		var articleGroupID: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> articleID = stringAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("articleID", "article_id", reader)
				1 -> articleGroupID = stringAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("articleGroupID", "article_group_id", reader)
				-1 -> {
				  // Unknown name, skip it.
				  reader.skipName()
				  reader.skipValue()
				}
			}
		}
		reader.endObject()
		// An absent key throws missingProperty here, after the object is fully consumed; a key
		// present with a null value was already rejected inside the loop.
		return ArticleGroupSectionItem(articleID ?: throw Util.missingProperty("articleID", "article_id",
				reader), articleGroupID ?: throw Util.missingProperty("articleGroupID", "article_group_id",
				reader))
	}

	override fun toJson(writer: JsonWriter, value: ArticleGroupSectionItem?) {
		if (value == null) {
		  throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("article_id")
		stringAdapter.toJson(writer, value.articleID)
		writer.name("article_group_id")
		stringAdapter.toJson(writer, value.articleGroupID)
		writer.endObject()
	}
}
