/*
 * Carries one required email string and is marked for a generated Moshi adapter.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EmailRequestCodeRequest(val email: String)
