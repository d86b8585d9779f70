/*
 * Wraps a ComposeView as a SectionViewHolder and passes 0 as the second argument.
 */
package app.feed3

import androidx.compose.ui.platform.ComposeView
import app.feed.SectionViewHolder

class ComposeViewHolder4(val view: ComposeView) : SectionViewHolder(view, 0)
