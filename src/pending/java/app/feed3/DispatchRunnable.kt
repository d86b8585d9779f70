/*
 * Runs one of seven deferred actions picked by kind. It casts target and payload to the types that
 * kind expects and passes argument on as an index or value. Kind 0 advances a ClickbaitHolder's
 * image, kind 1 stores a scroll percent, kind 2 walks a set of waiters, and the remaining kinds
 * forward argument to other objects.
 */
package app.feed3

import app.article.ReadTimeTracker
import android.os.Bundle
import android.util.Pair
import java.util.concurrent.CopyOnWriteArraySet

class DispatchRunnable(
    val target: Any?,
    val argument: Int,
    val payload: Any?,
    val kind: Int,
) : Runnable {

    /**
     * Takes payload before argument and fills the same fields, so both argument orders build the
     * same runnable.
     */
    constructor(target: Any?, payload: Any?, argument: Int, kind: Int) : this(target, argument, payload, kind)

    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as ClickbaitHolder
                val model = payload as ArticleViewModel
                // The image only advances while the holder still shows this model and is visible.
                // scheduleRotation runs either way.
                if (holder.currentItem == model && holder.isVisible) {
                    holder.rotationIndex++
                    val request = rc.i_2(holder.context).apply {
                        // argument indexes imageUrls, so it must be within that list's bounds.
                        c = model.imageUrls[argument]
                        n = vc.a_2(600)
                        d = DrawableImageCallback(holder)
                        b()
                    }.a()
                    holder.imageLoader.b(request)
                }
                holder.scheduleRotation()
            }
            1 -> {
                val tracker = target as ReadTimeTracker
                val extras = payload as Bundle
                // Stores argument as the scroll percent only while the tracker is not visible.
                if (!tracker.isVisible) {
                    tracker.scrollPercent = argument
                }
            }
            2 -> {
                val waiters = target as CopyOnWriteArraySet<h9.n_2>
                val callback = payload as h9.l_2
                for (waiter in waiters) {
                    if (!waiter.d) {
                        // An argument of -1 skips only this call. The remaining steps still run
                        // for that waiter.
                        if (argument != -1) {
                            waiter.b.a(argument)
                        }
                        waiter.c = true
                        callback.invoke(waiter.a)
                    }
                }
            }
            3 -> {
                val session = target as io.sentry.u2_2
                val pair = payload as Pair<Int, r9.x_2>
                val collector = (session.x as l9.b1_2).h as m9.w_2
                collector.u(pair.first, pair.second, argument)
            }
            4 -> {
                val slot = target as o9.o_2
                val media = payload as o9.p_2
                val old = slot.a
                media.M()
                media.u(old, slot.b, argument)
            }
            5 -> {
                val handler = target as eb.a_2
                handler.b.n(argument, payload)
            }
            else -> {
                val first = target as eb.c_2
                first.n(argument, payload)
            }
        }
    }
}
