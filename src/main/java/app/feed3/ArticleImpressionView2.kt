/*
 * Wires a ScrollEscapeView into HScrollHolder, passing session and tracker through and always
 * tagging it as an ARTICLE post.
 */
package app.feed3

import app.enums.PostKind
import app.feed.ImpressionTracker
import ui.scroll.ScrollEscapeView
import app.session2.UserSession

class ArticleImpressionView2(
    val articleView: ScrollEscapeView,
    userSession: UserSession,
    impressionTracker: ImpressionTracker
) : HScrollHolder(
    articleView,
    userSession,
    impressionTracker,
    PostKind.ARTICLE
)
