/*
 * Models a JSON object holding a profile, a token, a new-user flag, required onboarding steps and
 * optional experiments.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Experiments
import ai.zalvilix.wire.models.SelfProfile
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.enums.OnboardingStep as NuxStep

/**
 * Experiments defaults to null when its key is absent, while the other four properties have no
 * defaults and are required.
 */
@JsonClass(generateAdapter = true)
data class ConfirmPhoneResponse(
    val user: SelfProfile,
    val token: String,
    @Json(name = "new_user") val newUser: Boolean,
    @Json(name = "nux_steps_needed") val nuxStepsNeeded: List<NuxStep>,
    val experiments: Experiments? = null,
)
