/*
 * Holds the optional auth_data object of a reply; it is null when absent.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStartedResponse(
    @Json(name = "auth_data")
    val authData: AuthData? = null
)
