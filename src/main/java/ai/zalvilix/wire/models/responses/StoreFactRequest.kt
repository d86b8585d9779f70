package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for storing a fact.
 */
@JsonClass(generateAdapter = true)
data class StoreFactRequest(
    val fact: String,
    val namespace: String,
    @Json(name = "json_value") val jsonValue: String,
)
