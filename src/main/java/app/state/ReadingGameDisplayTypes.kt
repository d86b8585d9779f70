package app.state

import ai.zalvilix.wire.models.ReadingGameUpdateMessage
import app.enums.ToastType as ReadingGameMessageDisplayType
import io.sentry.Sentry

object ReadingGameDisplayTypes {

  @JvmField
  val firstLookup = lazy { IdIndexedEnums.FIRST_KIND.invoke() as Map<*, *> }

  @JvmField
  val displayTypeLookup = lazy { IdIndexedEnums.SECOND_KIND.invoke() as Map<Long, ReadingGameMessageDisplayType> }

  @JvmField
  val thirdLookup = lazy { IdIndexedEnums.THIRD_KIND.invoke() as Map<*, *> }

  fun toDisplayType(message: ReadingGameUpdateMessage): ReadingGameMessageDisplayType? {
    // An unmapped wire value is reported to Sentry without throwing, and null is returned, so
    // callers must handle null.
    return displayTypeLookup.value[message.displayType]
      ?: Sentry.captureException(
        RuntimeException(
          "Unknown mapping: ${
            "Unknown ReadingGameMessageDisplayType: ${message.displayType}"
          }"
        )
      ).let { null }
  }
}
