/*
 * Defines a parcelable topic record for Moshi JSON; every field is required except the cover photo
 * URL, which defaults to null.
 */
package ai.zalvilix.wire.models

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NuxTopic(
  val id: String,
  @Json(name = "topic_id")
  val topicID: Long,
  val label: String,
  val subtitle: String,
  @Json(name = "cover_photo_url")
  val coverPhotoURL: String? = null
) : Parcelable
