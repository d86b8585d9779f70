/*
 * Five fields must be present in the JSON. experiments and profile_completion default to null, so
 * Moshi leaves them null when their keys are absent. nux_steps_needed is read as a list of
 * OnboardingStep values.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Experiments
import ai.zalvilix.wire.models.ProfileCompletion
import ai.zalvilix.wire.models.SelfProfile
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.enums.OnboardingStep

@JsonClass(generateAdapter = true)
data class ConfirmAuthResponse(
  val user: SelfProfile,
  val token: String,
  @Json(name = "new_user") val newUser: Boolean,
  @Json(name = "nux_steps_needed") val nuxStepsNeeded: List<OnboardingStep>,
  val experiments: Experiments? = null,
  @Json(name = "show_contacts_screen") val showContactsScreen: Boolean,
  @Json(name = "profile_completion") val profileCompletion: ProfileCompletion? = null
)
