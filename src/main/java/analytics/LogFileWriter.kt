/*
 * Opens a new buffered log file under filesDir/logs, named by process and a random UUID, and
 * records its creation time so AnalyticsLogger can decide when to replace it.
 */
package analytics

import java.io.File
import java.util.UUID
import shared.GlobalRegistry
import app.support.AppGlobals

class LogFileWriter(
  processName: String
) {

  val sessionStartMillis = System.currentTimeMillis()

  val writer = run {
    val checksum = UUID.randomUUID().toString()
    try {
      File(AppGlobals.appContext.filesDir, "logs").also { it.mkdirs() }
        .resolve("$processName:$checksum.log.tmp")
        .also { it.createNewFile() }
        .writer()
        .buffered()
    } catch (e: Exception) {
      // Any failure leaves writer null, and callers use writer?. and skip writing.
      GlobalRegistry.lock.error(e)
      null
    }
  }
}
