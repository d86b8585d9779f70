/*
 * Wraps a ComposeView and a UserSession as a SectionViewHolder, passing 0 as its second argument.
 */
package app.feed3

import androidx.compose.ui.platform.ComposeView
import app.feed.SectionViewHolder
import app.session2.UserSession

class ComposeViewHolder(
    val view: ComposeView,
    val userSession: UserSession
) : SectionViewHolder(view, 0)
