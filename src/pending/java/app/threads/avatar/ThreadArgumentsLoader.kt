package app.threads.avatar

import ai.zalvilix.wire.threads.groups.ThreadManagerFragment
import androidx.core.os.BundleCompat

/**
 * [mode] 0 reads the fragment's [ThreadParams] from its arguments; else resets
 * `uploadingState` to false.
 */
internal class ThreadArgumentsLoader(
  private val mode: Int,
  private val fragment: ThreadManagerFragment
) : () -> Any {

  override fun invoke(): Any =
    when (mode) {
      // This throws if the arguments are missing or if "params" holds no ThreadParams.
      0 -> BundleCompat.getParcelable(fragment.requireArguments(), "params", ThreadParams::class.java)!!
      else -> {
        fragment.uploadingState.value = false
        // Unit is returned because the lambda's type must return Any.
        Unit
      }
    }
}
