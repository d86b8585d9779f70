package app.feed

import ai.zalvilix.wire.feed.HomeFragment
import scope.CoroutineScopes

class ExpandAppBarLaunch(val fragment: HomeFragment) {
  fun execute() {
    val lifecycleScope = fragment.viewLifecycleOwner
    // Scoped to the view lifecycle owner, so the action follows the view's lifetime.
    CoroutineScopes.scopeOf(lifecycleScope).launchWhenActive { ExpandAppBarAction(fragment).execute() }
  }
}
