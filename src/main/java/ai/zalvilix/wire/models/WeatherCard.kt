/*
 * Holds one location's weather summary; unit defaults to null when absent, and snake_case keys map
 * to these properties.
 */
package ai.zalvilix.wire.models

import app.enums.TempUnit
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherCard(
    val location: String,
    val unit: TempUnit? = null,
    @Json(name = "current_temperture") val currentTemperture: Double,
    @Json(name = "current_weather") val currentWeather: Weather,
    @Json(name = "min_temperture") val minTemperture: Double,
    @Json(name = "max_temperture") val maxTemperture: Double
)
