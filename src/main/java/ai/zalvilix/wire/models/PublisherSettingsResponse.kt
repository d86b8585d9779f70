package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass

/**
 * `publisher` carries basic info (`id`, `title`) and `publishers` carries
 * full publisher objects including [Publisher.loginUrl].
 */
@JsonClass(generateAdapter = true)
public data class PublisherSettingsResponse(
  val publisher: List<PublisherSettingItem>,
  val publishers: List<Publisher>,
)
