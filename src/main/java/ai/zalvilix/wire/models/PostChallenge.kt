/*
 * Describes a post challenge as read from or written to JSON, mapping snake_case keys to Kotlin
 * properties. Only postCount and examplePostImageURLs have defaults, both null, so only those two
 * keys may be absent from the input.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.enums.MediaType2
import app.enums.TrendingType

/**
 * With generateAdapter set to true, Moshi pairs this class with PostChallengeJsonAdapter instead
 * of reflection.
 */
@JsonClass(generateAdapter = true)
data class PostChallenge(
    val id: String,
    val title: String,
    val subtitle: String,
    @Json(name = "button_cta") val buttonCta: String,
    @Json(name = "post_type") val postType: MediaType2,
    @Json(name = "post_text_prefill") val postTextPrefill: String,
    val hashtag: String,
    @Json(name = "post_count") val postCount: Long? = null,
    @Json(name = "has_participated") val hasParticipated: Boolean,
    @Json(name = "show_place_picker") val showPlacePicker: Boolean,
    @Json(name = "show_poll") val showPoll: Boolean,
    @Json(name = "facepile_user_ids") val facepileUserIDs: List<String>,
    @Json(name = "example_post_image_urls") val examplePostImageURLs: List<String>? = null,
    @Json(name = "display_type") val displayType: TrendingType,
)
