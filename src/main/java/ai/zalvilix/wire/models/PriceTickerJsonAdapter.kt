/*
 * Maps PriceTicker to and from a JSON object holding a required string "id" and a required
 * "symbols" array. The array goes through a Moshi adapter for List<PriceSymbol>, which decodes
 * each element with the adapter Moshi resolves for PriceSymbol. Unknown keys are skipped when
 * reading.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PriceTickerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PriceTicker>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "symbols")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Types.newParameterizedType keeps the PriceSymbol element type in the lookup, which a plain
   * List::class.java lookup would lose.
   */
  private val symbolsAdapter: JsonAdapter<List<PriceSymbol>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PriceSymbol::class.java),
      emptySet(), "symbols")

  public override fun fromJson(reader: JsonReader): PriceTicker {
    var id: String? = null
    var symbols: List<PriceSymbol>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // An empty array yields an empty list and is accepted. Only a null value, or a key missing
        // at the end, throws.
        1 -> symbols = symbolsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbols",
            "symbols", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PriceTicker(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      symbols = symbols ?: throw Util.missingProperty("symbols", "symbols", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PriceTicker?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("symbols")
    symbolsAdapter.toJson(writer, value_.symbols)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(PriceTicker)"
}
