/*
 * Runs ExpandAppBarAction in the fragment's view lifecycle scope, held back until that lifecycle
 * is at least started.
 */
package app.feed

import ai.zalvilix.wire.feed.HomeFragment
import androidx.lifecycle.lifecycleScope

class ExpandAppBarLaunch(val fragment: HomeFragment) {
  fun execute() {
    val lifecycleScope = fragment.viewLifecycleOwner
    lifecycleScope.lifecycleScope.launchWhenStarted { ExpandAppBarAction(fragment).execute() }
  }
}
