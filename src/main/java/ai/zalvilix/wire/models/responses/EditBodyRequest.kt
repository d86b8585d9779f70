/*
 * Carries one required text string and is marked for a generated Moshi adapter.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EditBodyRequest(val text: String)
