/*
 * Keeps a CompositeStyle delegate next to a ComposeView inside a SectionViewHolder, passing 0.
 */
package app.feed3

import androidx.compose.ui.platform.ComposeView
import app.feed.CompositeStyle
import app.feed.SectionViewHolder

class DelegatingComposeViewHolder(val view: ComposeView, val delegate: CompositeStyle) : SectionViewHolder(view, 0)
