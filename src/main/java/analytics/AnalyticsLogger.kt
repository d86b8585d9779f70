/*
 * Posts each analytics event to the server as its own request. When a post fails, it appends the
 * event as JSON to a local log file instead. When the whole process goes to the background, it
 * flushes the current file and swaps it for a new one once the file is over a minute old. It then
 * uploads finished log files and deletes each one the server accepts.
 */
package analytics

import ai.zalvilix.wire.logging.AnalyticEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.enums.HorizontalScrollEvent
import app.executor.ApiClient
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.minutes
import app.network.ApiException
import app.network.HttpMethod
import app.session2.UserSession
import shared.GlobalRegistry
import app.support.AppGlobals

class AnalyticsLogger(val userSession: UserSession) {

  var writer = LogFileWriter(AppGlobals.appContext.packageName)

  /**
   * limitedParallelism(1) lets only one launched block run at a time, so appends, flushes and the
   * writer swap never overlap on the IO threads.
   */
  private val eventFlow = CoroutineScope(Dispatchers.IO.limitedParallelism(1))

  private val eventAdapter = AppGlobals.moshi.adapter<AnalyticEvent>(
    AnalyticEvent::class.java,
    emptySet<Annotation>(),
    null
  )

  init {
    ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
      if (event == Lifecycle.Event.ON_STOP) {
        // Flush the current log, start a new one after a minute, and upload finished logs
        eventFlow.launch {
          writer.writer?.flush()
          // Only a file older than one minute is rotated: started at 10,000 ms with now at 75,000
          // ms gives 70,000 < 75,000, so it is closed and replaced.
          if (writer.sessionStartMillis + 1.minutes.inWholeMilliseconds < System.currentTimeMillis()) {
            writer.writer?.let { it.close() }
            writer = LogFileWriter(AppGlobals.appContext.packageName)
          }
          val session = userSession
          val filesDir = File(AppGlobals.appContext.filesDir, "logs")
          filesDir.mkdirs()

          for (logFile in filesDir.listFiles().orEmpty()) {
            // Files still ending in ".log.tmp", as LogFileWriter names them, do not match and are
            // left in place.
            if (logFile.name.endsWith(".log")) {
              GlobalRegistry.lock.info("uploading log file: ${logFile.name}")
              try {
                // Runs synchronously on the scope's single worker; an ApiException skips the
                // delete, so the file stays for a later stop.
                ApiClient.uploadLogFile(session, logFile).executeBlocking()
                GlobalRegistry.lock.info("log file uploaded: ${logFile.name}")
                logFile.delete()
              } catch (e: ApiException) {
                GlobalRegistry.lock.error(e, "log file upload failed: ${logFile.name}")
              }
            }
          }
        }
      }
    })
    LinkedHashSet<Any>()
  }

  fun logNamedEvent(name: String) {
    sendEvent(mapOf<String, Any>(), name)
  }

  fun sendEvent(extras: Any, name: String) {
    // Seconds since the epoch, taken at call time so a logged failure keeps when the event
    // happened.
    val timestamp = System.currentTimeMillis() / 1000
    val apiRequest = ApiClient.newRequest(userSession).also {
      it.method = HttpMethod.POST
      it.setPath("/events/logging")
      val events = arrayOf(mapOf("name" to name, "extras" to extras))
      it.setBody(mapOf("events" to events))
    }.build()
    // On failure the event is kept in the local log file for later upload.
    apiRequest.addCallbacks(
      onError = {
        eventFlow.launch {
          // The event is dropped when the log file failed to open, since writer.writer is then
          // null.
          writer.writer?.appendLine(
            eventAdapter.toJson(AnalyticEvent(name, extras, timestamp))
          )
        }
      }
    )
    apiRequest.enqueue(null)
  }

  fun logEvent(name: HorizontalScrollEvent, event: Any) {
    sendEvent(event, name.value)
  }
}
