/*
 * Response model whose only field, an optional weather card, defaults to null when the key is
 * absent from JSON.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UpdateHomeLocationResponse(
  @Json(name = "weather_card")
  public val weatherCard: WeatherCard? = null,
)
