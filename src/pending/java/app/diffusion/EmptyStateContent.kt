/*
 * Supplies composables for the image generation list. renderItem draws a thumbnail for kind 0 and
 * a separator for any other kind. renderEmpty shows the magic button image with the empty-state
 * title and subtitle. The companion holds one shared instance per kind.
 */
package app.diffusion

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui3.TextBlock

// -- list items --

internal class EmptyStateContent(private val kind: Int) {

    @Composable
    fun renderItem(scope: LazyItemScope) {
        when (kind) {
            0 -> Thumbnail(modifier = androidx.compose.foundation.lazy.a_2.c(scope))
            else -> app.ui3.separator()
        }
    }

    @Composable
    fun renderEmpty(scope: ColumnScope) {
        // Neither kind nor scope is read here, so all three instances draw the same empty state.
        TextBlock(
            imageRes = painterResource(R.drawable.magic_button),
            title = stringResource(R.string.image_generation_empty_state_title),
            subtitle = stringResource(R.string.image_generation_empty_state_subtitle),
        )
    }

    companion object {
        val thumbnailItem = EmptyStateContent(0)
        val separatorItem = EmptyStateContent(1)
        val emptyState = EmptyStateContent(2)
    }
}
