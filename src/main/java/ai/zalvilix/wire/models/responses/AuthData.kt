/*
 * Holds the token, onboarding steps, user profile and experiments from an auth response;
 * nux_steps_needed maps to nuxStepsNeeded, and every field is required.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Experiments
import ai.zalvilix.wire.models.SelfProfile
import app.enums.OnboardingStep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthData(
    val token: String,

    @Json(name = "nux_steps_needed")
    val nuxStepsNeeded: List<OnboardingStep>,

    val user: SelfProfile,
    val experiments: Experiments,
)
