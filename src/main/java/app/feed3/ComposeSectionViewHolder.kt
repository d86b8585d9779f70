package app.feed3

import androidx.compose.ui.platform.ComposeView
import app.feed.SectionViewHolder

/**
 * [SectionViewHolder] that hosts a [ComposeView] for rendering Compose content inside an RV item.
 */
class ComposeSectionViewHolder(val composeView: ComposeView) : SectionViewHolder(composeView, 0)
