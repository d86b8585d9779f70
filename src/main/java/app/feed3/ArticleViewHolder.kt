/*
 * A horizontal-scroll holder that is always created with the ARTICLE post kind and passes its
 * view, session and impression tracker straight to HScrollHolder.
 */
package app.feed3

import app.enums.PostKind
import app.feed.ImpressionTracker
import app.session2.UserSession
import ui.scroll.ScrollEscapeView

class ArticleViewHolder(
    val view: ScrollEscapeView,
    userSession: UserSession,
    impressionTracker: ImpressionTracker
) : HScrollHolder(view, userSession, impressionTracker, PostKind.ARTICLE)
