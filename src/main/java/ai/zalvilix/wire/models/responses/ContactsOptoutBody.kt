/*
 * Request body that says whether contacts are opted out, sent under "is_opted_out".
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactsOptoutBody(
    @Json(name = "is_opted_out")
    val isOptedOut: Boolean,
)
