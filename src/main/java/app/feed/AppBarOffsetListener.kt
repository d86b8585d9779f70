/*
 * Fades header views as an app bar collapses, using the bar's offset, which runs from 0 down to
 * negative values. Kind 0 fades a home search bar; any other kind fades a reader header and a
 * toolbar.
 */
package app.feed

import ai.zalvilix.wire.webview.readeractivity.ReaderActivity
import databinding.FragmentHomeBinding as ComponentContainer
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.min
import kotlin.math.pow

class AppBarOffsetListener(val kind: Int, val target: Any) : AppBarLayout.OnOffsetChangedListener {
  override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
    when (kind) {
      0 -> {
        val binding = target as ComponentContainer
        // The fourth power makes the fade steep: an offset of minus half of 44 dp gives 0.5, which
        // is drawn as 0.0625.
        val alpha = 1.0 + i.toDouble() / dpToPx(44)
        binding.searchBar.alpha = alpha.pow(4.0).toFloat()
      }
      else -> {
        val activity = target as ReaderActivity
        val alpha = 1.0 + i.toDouble() / appBarLayout.height
        activity.binding.headerBar.alpha = alpha.pow(4.0).toFloat()
        // Visible part of the bar, capped at 56, as a fraction of 56
        val toolbarAlpha =
            (
                min(appBarLayout.height + i, dpToPx(56 as Number).toInt()).toDouble() /
                    dpToPx(56))
                .pow(4.0)
                .toFloat()
        activity.toolbarAlpha.floatValue = toolbarAlpha
      }
    }
  }
}
