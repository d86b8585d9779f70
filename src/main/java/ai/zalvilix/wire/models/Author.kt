/*
 * Describes an author record bound to JSON by a generated adapter. id, name, publisher_ids and
 * show_in_app have no default, so each must be supplied. Every other property falls back to null
 * when its key is absent. Json annotations map the Kotlin names to snake_case keys, and several
 * properties hold other model types.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Author(
  public val id: String,
  public val name: String,
  @Json(name = "publisher_ids") public val publisherIDs: List<String>,
  @Json(name = "show_in_app") public val showInApp: Boolean,
  public val description: String? = null,
  @Json(name = "profile_small_url") public val profileSmallURL: String? = null,
  @Json(name = "profile_medium_url") public val profileMediumURL: String? = null,
  @Json(name = "profile_large_url") public val profileLargeURL: String? = null,
  @Json(name = "user_id") public val userID: String? = null,
  @Json(name = "follow_status") public val followStatus: WriterFollowStatus? = null,
  public val chaining: WriterChaining? = null,
  public val profile: WriterProfile? = null,
  @Json(name = "search_profile") public val searchProfile: SearchProfile? = null,
  @Json(name = "featured_biography") public val featuredBiography: String? = null,
  @Json(name = "read_count") public val readCount: Long? = null,
  @Json(name = "email_domains") public val emailDomains: List<String>? = null,
)
