/*
 * Adapts plain composable lambdas to the receiver lambdas that lazy-list items and
 * AnimatedVisibility expect; each wrapper ignores its scope and just calls content.
 */
package app.notifications2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal fun itemContent(content: @Composable () -> Unit): @Composable LazyItemScope.() -> Unit = {
    content()
}

internal fun animatedVisibilityContent(content: @Composable () -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
    content()
}
