package app.viewtracking

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Article
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.content.ContentType
import app.support.ImpressionEvent
import app.feed.SectionViewHolder
import com.google.android.gms.common.api.internal.LifecycleCallback
import com.google.android.gms.common.api.internal.zzd
import com.google.android.material.appbar.AppBarLayout
import java.util.concurrent.Callable

class ViabilityTask(
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val mode: Int,
) : Runnable {

    /**
     * The two lists are scratch buffers reused on every mode-0 run, and they are cleared at the
     * end of each run.
     */
    constructor(tracker: ViewabilityTracker) : this(tracker, ArrayList<View>(), ArrayList<View>(), 0)

    override fun run() {
        when (mode) {
            0 -> {
                val state = target as ViewabilityTracker
                // Cleared first, so trackView can schedule the next pass even while this one runs.
                state.preDrawScheduled = false
                // Collect the views whose viewability flipped since the last pass
                state.viewStates.forEach { entry ->
                    val view = entry.key
                    val info = entry.value
                    val isVisible = ViewVisibility.isViewVisible(view, info.minViewablePercent)
                    // Only state changes are collected. Views whose viewability did not flip since
                    // the last pass are not reported again.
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
                // Views without a list under feed_article_tag are skipped, and list entries that
                // are not Article are dropped.
                state.listener.owner.impressionStore.updateViewability(
                    newlyViewable
                        .mapNotNull { it.getTag(R.id.feed_article_tag) as? List<*> }
                        .flatten()
                        .filterIsInstance<Article>(),
                    newlyNotViewable
                        .mapNotNull { it.getTag(R.id.feed_article_tag) as? List<*> }
                        .flatten()
                        .filterIsInstance<Article>(),
                    ImpressionEvent.VIEWABLE,
                    ImpressionEvent.NOT_VIEWABLE,
                    ContentType.ARTICLE,
                    null,
                )
                newlyViewable.forEach {
                    (it.getTag(R.id.feed_view_holder_tag) as? SectionViewHolder)?.onVisibilityChanged(true)
                }
                newlyNotViewable.forEach {
                    (it.getTag(R.id.feed_view_holder_tag) as? SectionViewHolder)?.onVisibilityChanged(false)
                }
                // Clearing keeps the next pass from re-reporting these views.
                newlyViewable.clear()
                newlyNotViewable.clear()
            }
            1 -> {
                val typeface = second as Typeface?
                val callback = (first as v3.l_2).w as t1.f_2?
                callback?.j2(typeface)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (first as g8.a_2<Any?>).accept(second)
            }
            // Pairs with mode 2. The result is handed back as a mode-2 task on the handler, which
            // calls consumer.accept(result) on that handler's thread.
            3 -> {
                // Run the callable and deliver its result (null on failure) through the handler
                var result: Any? = null
                try {
                    result = (first as Callable<*>).call()
                } catch (e: Exception) {
                }
                val consumer = second as g8.a_2<*>
                (target as Handler).post(ViabilityTask(this, consumer, result, 2))
            }
            // Replays callbacks in order up to the host's level w. w > 0 calls d with the saved
            // bundle (null when nothing is saved), then 2 adds g, 3 adds e and 4 adds h. The order
            // must stay fixed.
            4 -> {
                val host = target as gf.k0_2
                if (host.w > 0) {
                    val callback = first as LifecycleCallback
                    val saved = host.x
                    callback.d(saved?.getBundle(second as String?))
                }
                if ((target as gf.k0_2).w >= 2) {
                    (first as LifecycleCallback).g()
                }
                if (target.w >= 3) {
                    (first as LifecycleCallback).e()
                }
                if (target.w >= 4) {
                    (first as LifecycleCallback).h()
                }
            }
            // Same replay as mode 4, keyed on r0 and s0.
            5 -> {
                val host = target as zzd
                if (host.r0 > 0) {
                    val callback = first as LifecycleCallback
                    val saved = host.s0
                    callback.d(saved?.getBundle(second as String?))
                }
                if ((target as zzd).r0 >= 2) {
                    (first as LifecycleCallback).g()
                }
                if (target.r0 >= 3) {
                    (first as LifecycleCallback).e()
                }
                if (target.r0 >= 4) {
                    (first as LifecycleCallback).h()
                }
            }
            6 -> {
                // Does nothing when no view is given.
                if (second as View? != null) {
                    val scroller = (target as gg.i_2<*>).d
                    if (scroller != null) {
                        // While the scroller still has offset, apply its current Y and pass this
                        // task on again. Once it stops, settle the layout through F.
                        if (scroller.computeScrollOffset()) {
                            @Suppress("UNCHECKED_CAST")
                            val behavior = target as gg.i_2<View>
                            behavior.A(first as CoordinatorLayout, second, behavior.d.currY)
                            h8.h0_2.m(second, this)
                        } else {
                            @Suppress("UNCHECKED_CAST")
                            val behavior = target as AppBarLayout.BaseBehavior<AppBarLayout>
                            val parent = first as CoordinatorLayout
                            val layout = second as AppBarLayout
                            behavior.F(parent, layout)
                            if (layout.G) {
                                layout.g(layout.h(AppBarLayout.BaseBehavior.C(parent)))
                            }
                        }
                    }
                }
            }
            else -> {
                (target as hg.a_2).h(first as View, second as FrameLayout)
            }
        }
    }
}
