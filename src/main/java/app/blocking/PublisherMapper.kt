package app.blocking

import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.PublisherSettingsResponse

/** Mapping functions handed to the paged list of [NegativePublisherLoader]. */
enum class PublisherMapper : Function1<Any?, Any?> {
  /** Ignores the response. */
  SETTINGS_NOOP,

  /** Maps a response to the labels of its publishers. */
  PUBLISHERS_OF,

  /** The label of a publisher. */
  NAME_OF,

  /** Always yields null. */
  FALLBACK;

  /**
   * Branches are chosen by ordinal, so reordering the constants changes which mapping each one
   * performs.
   */
  override fun invoke(p1: Any?): Any? =
    when (ordinal) {
      0 ->
        {
          // The result is discarded, but the cast still throws ClassCastException for anything
          // other than a PublisherSettingsResponse.
          val unused = p1 as PublisherSettingsResponse
          null
        }
      1 -> (p1 as PublisherSettingsResponse).publishers.map { it.id }
      2 -> (p1 as Publisher).id
      else -> null
    }
}
