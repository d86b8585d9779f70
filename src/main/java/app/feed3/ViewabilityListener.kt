/*
 * Kind 0 reports articles and any other kind reports user posts. Both branches pass each changed
 * set, with the session's stored list, through HScrollHolder.resolveArticles before reporting.
 */
package app.feed3

import app.feed.FieldSelector
import app.feed.ImpressionTracker
import app.viewtracking.SelectionListener
import app.enums.PostKind

/** Reports viewability changes of a horizontal scroll holder's items to its impression tracker. */
class ViewabilityListener(val owner: HScrollHolder, val kind: Int) : SelectionListener {

    override fun onSelectionChanged(newlyViewable: Set<*>, newlyNotViewable: Set<*>) { when (kind) {

        0 -> with (owner) {
            // Articles go through updateViewability with the id and headline selectors and the
            // ARTICLE kind. A null tracking sends a null source.
            impressionTracker.updateViewability(
                HScrollHolder.resolveArticles(newlyViewable,    userSession.holder.articles),
                HScrollHolder.resolveArticles(newlyNotViewable, userSession.holder.articles),
                FieldSelector.articleId,
                FieldSelector.articleHeadline,
                PostKind.ARTICLE,
                tracking?.source
            )
        }

        else -> with (owner) {
            ImpressionTracker.trackPosts(impressionTracker,
                HScrollHolder.resolveArticles(newlyViewable,    userSession.holder.userPosts),
                HScrollHolder.resolveArticles(newlyNotViewable, userSession.holder.userPosts),
            tracking?.source)
        }
    } }
}
