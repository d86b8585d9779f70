/*
 * Bundles a scroll state, the scope used to animate it, and an optional pending target position.
 */
package app.ui.widgets

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

// ScrollState Holder để trigger auto-scroll
class ScrollStateHolder(
    val scrollState: ScrollState,
    val coroutineScope: CoroutineScope
) {
    var pendingScrollTarget: Int? = null
}
