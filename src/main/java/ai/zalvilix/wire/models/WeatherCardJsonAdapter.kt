/*
 * Converts between JSON objects and WeatherCard values through Moshi. fromJson reads each key into
 * a nullable local and uses a bit mask to track whether unit appeared. When unit was read, it
 * calls the plain constructor. Otherwise it calls Kotlin's default-argument constructor, found by
 * reflection and cached, so unit takes its declared default. The three temperatures share one
 * Double adapter, and toJson writes all six keys in declaration order.
 */
package ai.zalvilix.wire.models

import app.enums.TempUnit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class WeatherCardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WeatherCard>() {
    /**
     * Index order drives the branches in fromJson: location=0, unit=1, current_temperture=2,
     * current_weather=3, min_temperture=4, max_temperture=5.
     */
    private val options: Options =
        Options.of(
            "location",
            "unit",
            "current_temperture",
            "current_weather",
            "min_temperture",
            "max_temperture",
        )
    private val locationAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "location")
    private val unitAdapter: JsonAdapter<TempUnit> = moshi.adapter(TempUnit::class.java, emptySet(), "unit")
    /**
     * Shared by the current, minimum and maximum temperatures.
     */
    private val temperatureAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType!!,
            emptySet(),
            "currentTemperture",
        )
    private val weatherAdapter: JsonAdapter<Weather> = moshi.adapter(Weather::class.java, emptySet(), "currentWeather")

    /**
     * The reflective lookup runs at most once per thread race; volatile makes a stored constructor
     * visible to other threads, and a duplicate lookup only stores the same constructor again.
     */
    @Volatile
    private var constructorCache: Constructor<WeatherCard>? = null

    override fun fromJson(reader: JsonReader): WeatherCard {
        reader.beginObject()
        var location: String? = null
        var unit: TempUnit? = null
        var currentTemperture: Double? = null
        var minTemperture: Double? = null
        var maxTemperture: Double? = null
        var currentWeather: Weather? = null
        // Every bit starts set, meaning use the default; bit 1 stands for unit, the second
        // constructor parameter.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    location = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location", reader)
                }

                1 -> {
                    // A JSON null is accepted here, since unit is nullable.
                    unit = unitAdapter.fromJson(reader)
                    // unit was read, so its default value must not be applied
                    mask0 = mask0 and -3
                }

                2 -> {
                    currentTemperture = temperatureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentTemperture", "current_temperture", reader)
                }

                3 -> {
                    currentWeather = weatherAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentWeather", "current_weather", reader)
                }

                4 -> {
                    minTemperture = temperatureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minTemperture", "min_temperture", reader)
                }

                5 -> {
                    maxTemperture = temperatureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxTemperture", "max_temperture", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal to -3 exactly when the unit key was read, so every value is known and the plain
        // constructor works.
        if (mask0 == -3) {
            return WeatherCard(
                location = location ?: throw Util.missingProperty("location", "location", reader),
                unit = unit,
                currentTemperture = currentTemperture ?: throw Util.missingProperty("currentTemperture", "current_temperture", reader),
                currentWeather = currentWeather ?: throw Util.missingProperty("currentWeather", "current_weather", reader),
                minTemperture = minTemperture ?: throw Util.missingProperty("minTemperture", "min_temperture", reader),
                maxTemperture = maxTemperture ?: throw Util.missingProperty("maxTemperture", "max_temperture", reader),
            )
        } else {
            // Parameter types follow declaration order, then the int mask and the marker that
            // Kotlin's default-argument constructor takes.
            val localConstructor: Constructor<WeatherCard> =
                constructorCache ?: WeatherCard::class.java.getDeclaredConstructor(
                    String::class.java,
                    TempUnit::class.java,
                    Double::class.javaPrimitiveType,
                    Weather::class.java,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Integer::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorCache = it }
            // unit is null here, and the mask's bit 1 makes the constructor use unit's default
            // instead; other set bits belong to parameters without defaults, so the constructor
            // does not use them.
            return localConstructor.newInstance(
                location ?: throw Util.missingProperty("location", "location", reader),
                unit,
                currentTemperture ?: throw Util.missingProperty("currentTemperture", "current_temperture", reader),
                currentWeather ?: throw Util.missingProperty("currentWeather", "current_weather", reader),
                minTemperture ?: throw Util.missingProperty("minTemperture", "min_temperture", reader),
                maxTemperture ?: throw Util.missingProperty("maxTemperture", "max_temperture", reader),
                mask0,
                null,
            )
        }
    }

    /**
     * Every key is written, unit included, whether or not it was present when read.
     */
    override fun toJson(writer: JsonWriter, value: WeatherCard?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        locationAdapter.toJson(writer, value.location)
        writer.name("unit")
        unitAdapter.toJson(writer, value.unit)
        writer.name("current_temperture")
        temperatureAdapter.toJson(writer, value.currentTemperture)
        writer.name("current_weather")
        weatherAdapter.toJson(writer, value.currentWeather)
        writer.name("min_temperture")
        temperatureAdapter.toJson(writer, value.minTemperture)
        writer.name("max_temperture")
        temperatureAdapter.toJson(writer, value.maxTemperture)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WeatherCard)"
}
