package rows

import androidx.compose.ui.platform.ComposeView
import app.feed.SectionViewHolder

/** A feed row that is just a ComposeView, its content set at bind time. */
class SimpleComposeViewHolder(val composeView: ComposeView) : SectionViewHolder(composeView)
