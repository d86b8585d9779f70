package app.feed3

import ai.zalvilix.wire.common.fragment.WireFragment
import app.feed.ImpressionTracker
import app.feed.SectionViewHolder
import app.reading.ui.obtainStateHolder
import app.session2.UserSession

/**
 * Holder of the staggered "posts you may like" row. [bind] keeps the section and the fragment for
 * the row's content (PostSectionComposable, still in src/pending) and logs "<logID>_seen" each time
 * the row comes on screen.
 */
class UserContentPostViewHolder(
    val composeView: ComposeHostView,
    val userSession: UserSession,
    val impressionTracker: ImpressionTracker
) : SectionViewHolder(composeView, 0) {
    var item: PostsYouMayLikeStaggeredSectionViewModel? = null
    var fragment: WireFragment? = null

    fun bind(item: PostsYouMayLikeStaggeredSectionViewModel, fragment: WireFragment) {
        this.item = item
        this.fragment = fragment
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        val section = item?.section
        if (isVisible && section != null) {
            userSession.obtainStateHolder().logNamedEvent(section.logID + "_seen")
        }
    }
}
