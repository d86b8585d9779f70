package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass

/**
 * Basic publisher info used in the `publisher` list of the settings response.
 * Has only `id` and `title`.
 */
@JsonClass(generateAdapter = true)
public data class PublisherSettingItem(
  val `id`: String,
  val title: String,
)
