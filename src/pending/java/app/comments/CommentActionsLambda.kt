/*
 * Provides two composable bodies behind one class: a comment actions menu and a single clickable
 * icon-and-text row. Each public constructor fixes the variant and fills only the fields its body
 * reads, leaving the rest null. The non-null assertions in invoke therefore hold only when the
 * variant matches the constructor used.
 */
package app.comments

import actions.MenuItemAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import theme.LocalTypography

// Two composable bodies share this class; [variant] selects which one runs.
class CommentActionsLambda private constructor(
  val variant: Int,
  val showBorder: Boolean,
  val onClick: () -> Unit,
  val firstCallback: (() -> Unit)?,
  val secondCallback: (() -> Unit)?,
  val thirdCallback: (() -> Unit)?,
  val stateHolder: MutableState<Boolean>?,
  val modifier: Modifier?,
  val padding: PaddingValues?,
  val icon: ImageVector?,
  val text: String?,
) {
  /**
   * Row form, variant 1; the menu callbacks and stateHolder stay null.
   */
  constructor(
    modifier: Modifier,
    showBorder: Boolean,
    onClick: () -> Unit,
    padding: PaddingValues,
    icon: ImageVector,
    text: String,
  ) : this(1, showBorder, onClick, null, null, null, null, modifier, padding, icon, text)

  /**
   * Menu form, variant 0; modifier, padding, icon and text stay null.
   */
  constructor(
    showBorder: Boolean,
    onClick: () -> Unit,
    firstCallback: () -> Unit,
    secondCallback: () -> Unit,
    thirdCallback: () -> Unit,
    stateHolder: MutableState<Boolean>,
  ) : this(0, showBorder, onClick, firstCallback, secondCallback, thirdCallback, stateHolder, null, null, null, null)

  @Composable
  operator fun invoke() {
    when (this.variant) {
      0 -> {
        // Each callback is wrapped with the shared stateHolder and its own tag from 1 to 4.
        // remember is keyed on the callback only, so a new stateHolder with an unchanged callback
        // keeps the old wrapper.
        val onClick =
          remember(this.onClick) { MenuItemAction(
            this.onClick,
            this.stateHolder!!,
            1
          ) }
        val onFirstCallback =
          remember(this.firstCallback) { MenuItemAction(
            this.firstCallback!!,
            this.stateHolder!!,
            2
          ) }
        val onSecondCallback =
          remember(this.secondCallback) { MenuItemAction(
            this.secondCallback!!,
            this.stateHolder!!,
            3
          ) }
        val onThirdCallback =
          remember(this.thirdCallback) { MenuItemAction(
            this.thirdCallback!!,
            this.stateHolder!!,
            4
          ) }
        // The wrappers map by position: onClick to showDelete, firstCallback to showReport,
        // secondCallback to onEdit and thirdCallback to onReplyEdit. showBorder becomes isReply.
        CommentComposables.CommentActionsMenu(
          isReply = this.showBorder,
          showDelete = onClick,
          showReport = onFirstCallback,
          onEdit = onSecondCallback,
          onReplyEdit = onThirdCallback
        )
      }
      else -> {
        // Here showBorder enables the click. Padding is applied after clickable, so the padded
        // area is part of the click target.
        val rowModifier = this.modifier!!
          .clickable(enabled = this.showBorder, onClick = this.onClick)
          .padding(this.padding!!)
        val icon = this.icon!!
        val text = this.text!!
        Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
          Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(24.dp))
          Spacer(Modifier.width(12.dp))
          // Weight 1f gives the text the width left after the 24 dp icon and the 12 dp spacer.
          Text(text, modifier = Modifier.weight(1f), style = LocalTypography.current.label)
        }
      }
    }
  }
}
