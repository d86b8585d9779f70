/*
 * Converts CategoryPopupConfig to and from a JSON object with a single categories key, and hands
 * each element to the Category adapter that Moshi resolves.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

public class CategoryPopupConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CategoryPopupConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categories")

  private val categoriesAdapter: JsonAdapter<List<Category>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(), "categories")

  /**
   * If the categories key is repeated, the last list read is kept.
   */
  override fun fromJson(reader: JsonReader): CategoryPopupConfig {
    var categories: List<Category>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null list throws here, and unknown keys are skipped, so extra fields in the payload
        // are ignored.
        0 -> categories = categoriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories", "categories", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No parameter has a default, so the plain constructor is used and an absent categories key
    // throws.
    return CategoryPopupConfig(
      categories = categories ?: throw Util.missingProperty("categories", "categories", reader),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: CategoryPopupConfig?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    categoriesAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CategoryPopupConfig)"
}
