/*
 * Wraps a ComposeView as a section holder, passing 0 to the base and exposing the view.
 */
package app.feed3

import androidx.compose.ui.platform.ComposeView
import app.feed.SectionViewHolder
import app.session2.UserSession

/** ViewHolder exposing the backing [composeView]. */
class ComposeViewHolder2(
    view: ComposeView,
    val userSession: UserSession,
) : SectionViewHolder(view, 0) {
    val composeView: ComposeView = view
}
