/*
 * Selects the home fragment's first tab and expands its header with animation.
 */
package app.feed

import ai.zalvilix.wire.feed.HomeFragment

class ExpandAppBarAction(val fragment: HomeFragment) {
  fun execute() {
    fragment.selectTab(0)
    fragment.binding!!.header.setExpanded(true, true)
  }
}
