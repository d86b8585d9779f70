package app.feed3

import androidx.compose.ui.platform.ComposeView
import app.feed.ImpressionTracker
import app.session2.UserSession
import app.enums.PostKind

/**
 * Horizontal scroll holder for articles.
 */
class ArticleImpressionView(
    val composeView: ComposeView,
    val session: UserSession,
    impressionTracker: ImpressionTracker,
) : HScrollHolder(composeView, session, impressionTracker, PostKind.ARTICLE)
