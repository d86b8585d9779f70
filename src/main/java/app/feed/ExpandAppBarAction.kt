package app.feed

import ai.zalvilix.wire.feed.HomeFragment
import com.google.android.material.appbar.AppBarLayout

class ExpandAppBarAction(val fragment: HomeFragment) {
  fun execute() {
    // Returns to the first tab before the app bar call.
    fragment.selectTab(0)
    (fragment.binding!!.componentFactory as AppBarLayout).f(true, true, true)
  }
}
