/*
 * Wraps one Survey under the JSON key survey.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveySection(
    val survey: Survey
)
