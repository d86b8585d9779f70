/*
 * Reads and writes CategoryEntry as a JSON object with a category and a reads count, passing
 * category to the Category adapter obtained from Moshi. Both keys are required. fromJson rejects a
 * present null at once and an absent key after the object ends, and it skips unknown keys.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("PropertyName", "DEPRECATION")
public class CategoryEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryEntry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("category", "reads")

    private val categoryAdapter: JsonAdapter<Category> = moshi.adapter(Category::class.java, emptySet(),
            "category")

    private val readsAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "reads")

    /**
     * With no defaulted parameters there is no mask, and the constructor is called directly. A
     * missing key is reported by missingProperty, and a repeated key keeps the last value.
     */
    override fun fromJson(reader: JsonReader): CategoryEntry {
        var category: Category? = null
        var reads: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> category = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
                    "category", reader)
                1 -> reads = readsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reads", "reads", reader)
            }
        }
        reader.endObject()
        return CategoryEntry(
                category = category ?: throw Util.missingProperty("category", "category", reader),
                reads = reads ?: throw Util.missingProperty("reads", "reads", reader)
        )
    }

    /**
     * Writes category and then reads, and refuses a null entry instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CategoryEntry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        categoryAdapter.toJson(writer, value_.category)
        writer.name("reads")
        readsAdapter.toJson(writer, value_.reads)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CategoryEntry)"
    }
}
