/*
 * Adapts a ComposeView to SectionViewHolder, passing 0 as its second constructor argument.
 */
package app.feed3

import androidx.compose.ui.platform.ComposeView
import app.feed.SectionViewHolder

class ComposeViewHolder3(val view: ComposeView) : SectionViewHolder(view, 0)
