/*
 * Converts PriceSymbol to and from a JSON object with four required keys: "title", "price" and
 * "change" as strings, and "color" as a StatusColor. One String adapter serves all three text
 * fields, and the color goes through the adapter that the Moshi instance provides for StatusColor.
 * Reading takes keys in any order and skips unknown ones. Writing emits the four keys in a fixed
 * order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.enums.StatusColor

public class PriceSymbolJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PriceSymbol>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "price", "change",
      "color")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val colorAdapter: JsonAdapter<StatusColor> = moshi.adapter(StatusColor::class.java,
      emptySet(), "color")

  public override fun fromJson(reader: JsonReader): PriceSymbol {
    var title: String? = null
    var price: String? = null
    var change: String? = null
    var color: StatusColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each index follows the order of the names in options, so reordering that list changes
      // which field each branch fills. A repeated key overwrites the value read earlier.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        2 -> change = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("change",
            "change", reader)
        3 -> color = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit JSON null already threw unexpectedNull while the key was read. A key that never
    // appeared throws missingProperty here, so the two failures can be told apart.
    return PriceSymbol(
      title = title ?: throw Util.missingProperty("title", "title", reader),
      price = price ?: throw Util.missingProperty("price", "price", reader),
      change = change ?: throw Util.missingProperty("change", "change", reader),
      color = color ?: throw Util.missingProperty("color", "color", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PriceSymbol?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("price")
    stringAdapter.toJson(writer, value_.price)
    writer.name("change")
    stringAdapter.toJson(writer, value_.change)
    writer.name("color")
    colorAdapter.toJson(writer, value_.color)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(PriceSymbol)"
}
