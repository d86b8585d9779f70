/*
 * Defines the JSON request body for reporting a subject. It carries the subject ID, subject type
 * and reason, plus optional freeform text that defaults to null.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.enums.EntityType
import app.enums.ReportReason

@JsonClass(generateAdapter = true)
data class SubmitUserReportBody(
    @Json(name = "subject_id") val subjectID: String,
    @Json(name = "subject_type") val subjectType: EntityType,
    val reason: ReportReason,
    @Json(name = "freeform_text") val freeformText: String? = null,
)
