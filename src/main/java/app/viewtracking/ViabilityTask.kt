/*
 * Runnable holding an untyped target, two scratch values and a mode, where only mode 0 does work:
 * one viewability pass for a ViewabilityTracker. That pass finds views whose visibility changed
 * since the last pass, sends the Articles tagged on them to the listener's impression store, and
 * then tells each view's tagged SectionViewHolder its new state.
 */
package app.viewtracking

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Article
import android.view.View
import app.enums.PostKind
import app.feed.FieldSelector
import app.feed.SectionViewHolder

class ViabilityTask(
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val mode: Int,
) : Runnable {

    /**
     * The tracker builds one task with this constructor and reuses it, so these two lists act as
     * scratch buffers shared by every pass.
     */
    constructor(tracker: ViewabilityTracker) : this(tracker, ArrayList<View>(), ArrayList<View>(), 0)

    override fun run() {
        when (mode) {
            0 -> {
                val state = target as ViewabilityTracker
                // Cleared first so that a trackView call during or after this pass can post the
                // next pass.
                state.preDrawScheduled = false
                // Collect the views whose viewability flipped since the last pass
                state.viewStates.forEach { entry ->
                    val view = entry.key
                    val info = entry.value
                    val isVisible = ViewVisibility.isViewVisible(view, info.minViewablePercent)
                    // Only transitions count: a view that was not viewable and now tests visible
                    // goes into the first list once, and a later pass that still finds it visible
                    // adds nothing.
                    if (isVisible && !info.viewable) {
                        @Suppress("UNCHECKED_CAST")
                        (first as ArrayList<View>).add(view)
                        info.viewable = true
                    } else if (!isVisible && info.viewable) {
                        @Suppress("UNCHECKED_CAST")
                        (second as ArrayList<View>).add(view)
                        info.viewable = false
                    }
                }
                @Suppress("UNCHECKED_CAST")
                val newlyViewable = first as ArrayList<View>
                @Suppress("UNCHECKED_CAST")
                val newlyNotViewable = second as ArrayList<View>
                // Views without a List under the article tag are dropped by as?, and non-Article
                // elements by filterIsInstance.
                state.listener.impressionStore.updateViewability(
                    newlyViewable
                        .mapNotNull { it.getTag(R.id.feed_article_tag) as? List<*> }
                        .flatten()
                        .filterIsInstance<Article>(),
                    newlyNotViewable
                        .mapNotNull { it.getTag(R.id.feed_article_tag) as? List<*> }
                        .flatten()
                        .filterIsInstance<Article>(),
                    FieldSelector.articleId,
                    FieldSelector.articleHeadline,
                    PostKind.ARTICLE,
                    null,
                )
                newlyViewable.forEach {
                    (it.getTag(R.id.feed_view_holder_tag) as? SectionViewHolder)?.onVisibilityChanged(true)
                }
                newlyNotViewable.forEach {
                    (it.getTag(R.id.feed_view_holder_tag) as? SectionViewHolder)?.onVisibilityChanged(false)
                }
                // Emptied so the next pass of this same task starts with empty buffers.
                newlyViewable.clear()
                newlyNotViewable.clear()
            }
            // Modes 1 to 7 were library runnables (font, provider, Play services lifecycle and
            // AppBarLayout fling) that the shrinker merged into this class; those libraries run
            // their own copies, and nothing here builds this task with those modes.
            else -> {}
        }
    }
}
