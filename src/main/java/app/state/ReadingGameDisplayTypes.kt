package app.state

import ai.zalvilix.wire.models.ReadingGameUpdateMessage
import common.LazyFactory
import enums.ReadingGameMessageDisplayType
import io.sentry.f2_2

object ReadingGameDisplayTypes {

  @JvmField
  val firstLookup = LazyFactory.create(IdIndexedEnums.FIRST_KIND)

  @JvmField
  val displayTypeLookup = LazyFactory.create(IdIndexedEnums.SECOND_KIND)

  @JvmField
  val thirdLookup = LazyFactory.create(IdIndexedEnums.THIRD_KIND)

  fun toDisplayType(message: ReadingGameUpdateMessage): ReadingGameMessageDisplayType? {
    // An unmapped wire value is reported through f2_2.a without throwing, and null is returned, so
    // callers must handle null.
    return displayTypeLookup.value[message.displayType]
      ?: f2_2.a(
        RuntimeException(
          "Unknown mapping: ${
            "Unknown ReadingGameMessageDisplayType: ${message.displayType}"
          }"
        )
      ).let { null }
  }
}
