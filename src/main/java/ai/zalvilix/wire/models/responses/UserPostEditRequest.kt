/*
 * Holds the body of a user post edit: title, text_annotations and image_ids must be given, while
 * text, place and category_id default to null.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.AnnotatedRange
import ai.zalvilix.wire.models.PlaceResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPostEditRequest(
    val title: String,
    val text: String? = null,
    @Json(name = "text_annotations") val textAnnotations: List<AnnotatedRange>,
    @Json(name = "image_ids") val imageIDs: List<String>,
    val place: PlaceResult? = null,
    @Json(name = "category_id") val categoryID: Long? = null
)
