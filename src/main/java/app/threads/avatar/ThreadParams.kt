package app.threads.avatar

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Arguments of the thread manager screen, stored under "params". */
@Parcelize
data class ThreadParams(val threadId: String) : Parcelable {

  /**
   * The output reads "Params(threadId=…)" rather than using the class name.
   */
  override fun toString(): String = "Params(threadId=$threadId)"
}
