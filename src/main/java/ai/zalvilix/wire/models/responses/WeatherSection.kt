/*
 * Wraps one required WeatherCard, read from and written to the JSON key weather_card.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.WeatherCard
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherSection(
    @Json(name="weather_card") val weatherCard: WeatherCard,
)
