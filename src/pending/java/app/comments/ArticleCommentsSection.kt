/*
 * Draws a label with two tappable actions, with the layout chosen by kind. Kind 0 is a row with
 * the label and a bullet, an ActionIcon button calling onClick, another bullet, a button calling
 * onLongClick whose icon is sized from the current text size, and a trailing spacer. Kind 1 is
 * kind 0 under the captionMedium style. Kind 2 hands the label and both callbacks to
 * LabelActionsRow, and every other kind passes them to A.
 */
package app.comments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import app.icons.ActionIcon
import app.support.fillRemainingWidth
import app.ui.theme.LocalAppTextStyles
import app.widgets.LabelActionsRow

class ArticleCommentsSection(
    private val label: String,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val changedFlags: Int,
    private val kind: Int
) {

    @Composable
    fun renderContent() = when (kind) {
        0 -> {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(text = this@ArticleCommentsSection.label + " • ")
                IconButton(onClick = this@ArticleCommentsSection.onClick) {
                    // changedFlags is read only here; no other branch uses it.
                    ActionIcon(this@ArticleCommentsSection.changedFlags)
                }
                Text(text = " • ")
                // Icon size follows the current text size
                val textSizePx = with(LocalDensity.current) { LocalTextStyle.current.fontSize.toPx() }
                // The icon size comes from LocalTextStyle, so a surrounding ProvideTextStyle, as
                // in kind 1, also resizes this icon.
                IconButton(onClick = this@ArticleCommentsSection.onLongClick) {
                    TextSizedIcon(textSizePx)
                }
                Spacer(fillRemainingWidth(Modifier))
            }
        }
        1 -> {
            ProvideTextStyle(LocalAppTextStyles.current.captionMedium) {
                // Builds a new kind-0 section with the same fields, so the row and its text-sized
                // icon both pick up captionMedium through LocalTextStyle.
                ArticleCommentsSection(
                    this@ArticleCommentsSection.label,
                    this@ArticleCommentsSection.onClick,
                    this@ArticleCommentsSection.onLongClick,
                    this@ArticleCommentsSection.changedFlags,
                    0
                ).renderContent()
            }
        }
        2 -> {
            LabelActionsRow(
                this@ArticleCommentsSection.label,
                this@ArticleCommentsSection.onClick,
                this@ArticleCommentsSection.onLongClick
            )
        }
        else -> {
            io.ktor.utils.io.A(
                this@ArticleCommentsSection.label,
                this@ArticleCommentsSection.onClick,
                this@ArticleCommentsSection.onLongClick
            )
        }
    }


}
