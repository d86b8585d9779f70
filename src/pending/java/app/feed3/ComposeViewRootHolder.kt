/*
 * Passes its ComposeView, with a fixed 0, to the a0.i_2 constructor and adds no members.
 */
package app.feed3

import androidx.compose.ui.platform.ComposeView

class ComposeViewRootHolder(view: ComposeView) : a0.i_2(view, 0)
