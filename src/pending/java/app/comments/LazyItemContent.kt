/*
 * Renders one fixed lazy-list item chosen by kind. Kind 0 is a separator, kind 1 is a centred
 * empty-state message above an Indicator, and any other kind is a divider caption, both texts
 * taken from string resources. The companion holds one shared instance each for kinds 0 to 2. The
 * LazyItemScope argument is never read.
 */
package app.comments

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.common.CommonComposables
import app.ui.theme.LocalAppTextStyles
import app.ui.theme.LocalThemeColors
import app.ui3.CommentComposables

class LazyItemContent(private val kind: Int) {

    @Composable
    fun renderItem(it: LazyItemScope) = when (kind) {
        0 -> { CommentComposables.separator() }
        1 -> {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The message has 20 dp of padding above it and 40 dp below, before the indicator.
                Text(
                    text = stringResource(R.string.article_comments_list_empty_state_with_related_articles),
                    style = LocalAppTextStyles.current.headlineLarge,
                    color = LocalThemeColors.current.secondaryText,
                    modifier = Modifier.padding(top = 20.dp, bottom = 40.dp),
                    textAlign = TextAlign.Center,
                )
                CommonComposables.Indicator(variant = 0)
            }
        }
        else -> {
            // Reached by kind 2 and by any kind above it, since else catches all of them.
            Text(
                text = stringResource(R.string.article_comments_list_related_articles_divider),
                style = LocalAppTextStyles.current.captionRegular,
            )
        }
    }

    companion object {
        @JvmField
        val headerItem: LazyItemContent = LazyItemContent(0)
        @JvmField
        val emptyStateItem: LazyItemContent = LazyItemContent(1)
        @JvmField
        val dividerItem: LazyItemContent = LazyItemContent(2)
    }

}
