/*
 * Describes the JSON body for creating a user post: client_id, title, text_annotations and
 * image_ids must be present, while every other property defaults to null and may be left out of
 * the input.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.AnnotatedRange
import ai.zalvilix.wire.models.PlaceResult
import app.enums.PromoPlacement
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator pairs this class with UserPostCreateRequestJsonAdapter, which applies the
 * null defaults for absent keys.
 */
@JsonClass(generateAdapter = true)
data class UserPostCreateRequest(
    @Json(name = "client_id")
    val clientID: String,
    val title: String,
    val text: String? = null,
    @Json(name = "text_annotations")
    val textAnnotations: List<AnnotatedRange>,
    @Json(name = "image_ids")
    val imageIDs: List<String>,
    @Json(name = "video_id")
    val videoID: String? = null,
    @Json(name = "article_id")
    val articleID: String? = null,
    val place: PlaceResult? = null,
    @Json(name = "category_id")
    val categoryID: Long? = null,
    val poll: CreatePollRequest? = null,
    val url: String? = null,
    val source: PromoPlacement? = null
)
