package app.feed3

import androidx.compose.ui.platform.ComposeView
import app.feed.SectionViewHolder

/** Holder whose root view is a [ComposeView]. */
class ComposeViewRoot(val composeView: ComposeView) : SectionViewHolder(composeView, 0)
