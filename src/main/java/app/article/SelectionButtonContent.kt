/*
 * Holds the content shown inside one selection-toolbar button. Three shared instances exist, and
 * calling an instance inside a row draws a highlight label, a comment label or a share icon
 * depending on its index.
 */
package app.article

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * The index picks the content at composition time; there is no check on its range.
 */
class SelectionButtonContent(index: Int) {
    companion object {
        val HIGHLIGHT = SelectionButtonContent(0)
        val COMMENT = SelectionButtonContent(1)
        val SHARE = SelectionButtonContent(2)
    }

    private val index = index

    @Composable
    operator fun invoke(scope: RowScope) {
        // Index 0 draws the highlight text and 1 draws the comment text; 2 and any other value
        // fall to the share icon.
        when (index) {
            0 -> {
                Text(
                    text = stringResource(R.string.article_selection_toolbar_highlight),
                )
            }
            1 -> {
                Text(
                    text = stringResource(R.string.article_selection_toolbar_comment),
                )
            }
            else -> {
                // The share button has no visible text, so its content description is the only
                // label screen readers get.
                Icon(
                    painter = painterResource(R.drawable.swoosh_filled_small),
                    contentDescription = stringResource(R.string.article_selection_toolbar_share_content_description),
                )
            }
        }
    }
}
