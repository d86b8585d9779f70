/*
 * Reads and writes UpdateHomeLocationResponse as JSON, using a bit mask to track which defaulted
 * parameters appeared so the constructor default applies only to missing ones. When the key is
 * present the plain constructor is used; otherwise a reflective defaults constructor is looked up
 * once and cached in a volatile field.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UpdateHomeLocationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateHomeLocationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("weather_card")

  private val weatherCardAdapter: JsonAdapter<WeatherCard?> = moshi.adapter(WeatherCard::class.java,
      emptySet(), "weatherCard")

  @Volatile
  private var constructorRef: Constructor<UpdateHomeLocationResponse>? = null

  public override fun fromJson(reader: JsonReader): UpdateHomeLocationResponse {
    // Bit 0 starts set, meaning weather_card has not been seen yet; clearing it marks the value as
    // supplied, even when that value is JSON null.
    var `mask0` = -1
    var weatherCard: WeatherCard? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          weatherCard = weatherCardAdapter.fromJson(reader)
          `mask0` = `mask0` and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with weather_card present, mask0 is -1 with bit 0 cleared, which equals 0xfffffffe,
    // so the direct constructor call runs.
    if (`mask0` == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UpdateHomeLocationResponse(
          weatherCard = weatherCard
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<UpdateHomeLocationResponse> = this.constructorRef ?:
        UpdateHomeLocationResponse::class.java.getDeclaredConstructor(WeatherCard::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Several threads may fill this volatile cache at once, which only repeats the same lookup
        // and stores an equivalent constructor.
        this.constructorRef = it }
    return localConstructor.newInstance(
        weatherCard,
        `mask0`,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateHomeLocationResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("weather_card")
    weatherCardAdapter.toJson(writer, value_.weatherCard)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(UpdateHomeLocationResponse)"
}
