package app.feed

import ai.zalvilix.wire.webview.readeractivity.ReaderActivity
import androidx.compose.ui.platform.ComposeView
import app.runtime.ComponentContainer
import appbar.OffsetChangedListener
import com.google.android.material.appbar.AppBarLayout
import io.ktor.utils.io.o_2
import kotlin.math.min
import kotlin.math.pow

/**
 * kind 0 expects a ComponentContainer target and any other kind a ReaderActivity; a wrong pairing
 * fails the cast.
 */
class AppBarOffsetListener(val kind: Int, val target: Any) : OffsetChangedListener {
  override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
    when (kind) {
      0 -> {
        val binding = target as ComponentContainer
        // Offset is 0 with the bar fully shown and goes negative as it collapses; the fourth power
        // fades fast, e.g. halfway gives 0.5^4 = 0.0625.
        val alpha = 1.0 + i.toDouble() / o_2.j0(44)
        (binding.providerSet as ComposeView).alpha = alpha.pow(4.0).toFloat()
      }
      else -> {
        val activity = target as ReaderActivity
        val alpha = 1.0 + i.toDouble() / appBarLayout.height
        (activity.binding.deferredSet as ComposeView).alpha = alpha.pow(4.0).toFloat()
        // Visible part of the bar, capped at 56, as a fraction of 56
        val toolbarAlpha =
            (
                min(appBarLayout.height + i, o_2.j0(56 as Number).toInt()).toDouble() /
                    o_2.j0(56))
                .pow(4.0)
                .toFloat()
        activity.toolbarAlpha.update(toolbarAlpha)
      }
    }
  }
}
