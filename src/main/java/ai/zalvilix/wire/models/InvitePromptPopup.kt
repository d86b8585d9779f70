/*
 * Carries one referral URL, mapped to the JSON member referral_url.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvitePromptPopup(
	@Json(name = "referral_url")
	val referralURL: String
)
