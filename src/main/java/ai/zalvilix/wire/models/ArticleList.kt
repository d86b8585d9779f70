/*
 * Models a user's named article list for Moshi JSON mapping; snake_case keys map to camelCase
 * properties, and description and cover photo URL default to null when absent.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ArticleList(
	val id: String,
	val user: User,
	@Json(name = "created_at") val createdAt: Date,
	val name: String,
	val description: String? = null,
	@Json(name = "is_private") val isPrivate: Boolean,
	@Json(name = "entry_count") val entryCount: Long,
	@Json(name = "cover_photo_url") val coverPhotoURL: String? = null,
)
