/*
 * Converts WeatherSection to and from a JSON object holding a single weather_card value. Parsing
 * and writing of the card itself go to the WeatherCard adapter that Moshi supplies, while this
 * class only handles the surrounding object and rejects a null or absent card.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.WeatherCard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

internal class WeatherSectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WeatherSection>() {
  private val options: Options = Options.of("weather_card")

  /**
   * Resolved once at construction from the given Moshi instance and reused for every read and
   * write.
   */
  private val weatherCardAdapter: JsonAdapter<WeatherCard> = moshi.adapter(WeatherCard::class.java,
      emptySet(), "weatherCard")

  public override fun fromJson(reader: JsonReader): WeatherSection {
    var weatherCard: WeatherCard? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is the only known key; if weather_card appears twice, the last card read is kept.
      when (reader.selectName(options)) {
        0 -> weatherCard = weatherCardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weatherCard",
            "weather_card", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WeatherSection(
        weatherCard = weatherCard ?: throw Util.missingProperty("weatherCard", "weather_card",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WeatherSection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("weather_card")
    weatherCardAdapter.toJson(writer, value_.weatherCard)
    writer.endObject()
  }

  /**
   * Capacity 36 is 21 prefix characters, 14 for the name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("WeatherSection").append(')')
  }
}
