package app.notifications

import ai.zalvilix.wire.notifications.WireMessagingService
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import shared.GlobalRegistry

// Cancels the job of this service once the timeout has passed.
suspend fun timeoutJobKiller(service: WireMessagingService) {
  // Waits 180 seconds; if the calling coroutine is cancelled first, the job is never cancelled.
  delay(180.toDuration(DurationUnit.SECONDS))
  GlobalRegistry.logger.tag("WireMessagingService")
  GlobalRegistry.logger.debug("Killing the job after timeout")
  service.context.cancel(null)
}
