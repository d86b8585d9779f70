/*
 * Maps ArticleGroupSection to a JSON object whose only known key is items, a list that a
 * Moshi-resolved List<ArticleGroupSectionItem> adapter handles element by element. Other keys are
 * skipped. A missing or null items fails reading, so an empty section must arrive as an empty
 * array.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.Types

internal class ArticleGroupSectionJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleGroupSection>() {
	private val options: Options = Options.of("items")
	/**
	 * Types.newParameterizedType keeps the element type, so Moshi picks the
	 * ArticleGroupSectionItem adapter for each entry rather than reading list elements as untyped
	 * values.
	 */
	private val itemsAdapter: JsonAdapter<List<ArticleGroupSectionItem>> =
      moshi.adapter<List<ArticleGroupSectionItem>>(Types.newParameterizedType(List::class.java, ArticleGroupSectionItem::class.java),
      emptySet(), "items")

	override fun toString(): String = buildString(41) {
		append("GeneratedJsonAdapter(")
		.append("ArticleGroupSection")
		.append(')')
	}

	override fun fromJson(reader: JsonReader): ArticleGroupSection {
		var items: List<ArticleGroupSectionItem>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
						reader)
				-1 -> {
				  // Unknown name, skip it.
				  reader.skipName()
				  reader.skipValue()
				}
			}
		}
		reader.endObject()
		return ArticleGroupSection(items ?: throw Util.missingProperty("items", "items", reader))
	}

	override fun toJson(writer: JsonWriter, value: ArticleGroupSection?) {
		if (value == null) {
		  throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("items")
		itemsAdapter.toJson(writer, value.items)
		writer.endObject()
	}
}
