package app.network

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.util.Pair
import android.view.View
import android.widget.TextView

import com.appsflyer.internal.AFb1tSDK
import com.appsflyer.internal.AFd1oSDK
import com.appsflyer.internal.AFh1nSDK
import com.appsflyer.internal.AFh1pSDK

import app.text.links.ActionClickableSpan
import app.text.links.LinkTouchHandler

import java.util.concurrent.ThreadPoolExecutor

/**
 * Runs one of several deferred tasks, chosen by [kind], on the captured [first], [second] and [third] values.
 */
class TaskRunnable(val first: Any?, val second: Any?, val third: Any?, val kind: Int) :
    Runnable {
    /**
     * Each kind casts first, second and third to fixed types; a mismatch throws
     * ClassCastException.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                (this.first as ApiRequest).let { apiRequest ->
                    apiRequest.execute(this.second as eo.g0_2, (this.third as MainThreadExecutor))
                }
            }
            1 -> {
                val onSuccess = this.second as (Any?) -> Unit
                val onFailure = this.third as () -> Unit
                // A null first value calls onFailure instead of onSuccess.
                if (this.first != null) onSuccess(this.first) else onFailure()
            }
            2 -> {
                val callback = this.first as (String, List<*>) -> Unit
                val query = this.second as String
                val results = this.third as List<*>
                callback(query, results)
            }
            3 -> {
                val textView = this.third as LinkTouchHandler
                (this.first as Array<ActionClickableSpan>)[0].handleClick(this.second as TextView)
                textView.clickSuppressed = true
            }
            4 -> {
                val loader = this.first as ef.j_2
                val callback = this.second as t1.f_2
                val executor = this.third as ThreadPoolExecutor
                try {
                    val config = vh.b_2.F0(loader.a)
                    if (config == null) throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val repoLoader = config.a as r8.w_2
                    // f is written while holding the lock on d.
                    synchronized(repoLoader.d) {
                        repoLoader.f = executor
                    }
                    config.a.a(r8.n_2(callback, executor))
                    return
                } catch (th: Throwable) {
                    // Any failure, including the missing provider, goes to h2 and shuts the
                    // executor down.
                    callback.h2(th)
                    executor.shutdown()
                    return
                }
            }
            5 -> {
                val list = this.first as MutableList<Any>
                val operation = this.second as w8.m1_2
                // The operation runs only if it is still in the list, so a repeat run does
                // nothing.
                if (list.contains(operation)) {
                    list.remove(operation)
                    val view = operation.c.Z
                    operation.a.a(view)
                    return
                }
                return
            }
            6 -> w8.f1_2.g(this.second as View, this.third as Rect)
            7 -> {
                val viewAnimationInfo = this.first as w8.k_2
                val view = this.second as View
                val animationInfo = this.third as w8.g_2
                viewAnimationInfo.a.endViewTransition(view)
                animationInfo.b()
            }
            8 -> {
                val owner = this.first as l9.t0_2
                // third may be null unless the queue is non-empty, where the !! below throws on
                // null.
                val periodId = this.third as r9.x_2?
                val queue = (this.second as rh.k0_2).a3()
                (owner.c as m9.w_2).let { collector ->
                    val player = collector.B!!
                    val tracker = collector.y
                    tracker.b = rh.n0_2.v(queue)
                    if (!queue.isEmpty()) {
                        tracker.e = queue.get(0) as r9.x_2
                        tracker.f = periodId!!
                    }
                    // d is built once and reused on later runs.
                    if (tracker.d == null) {
                        tracker.d = m9.v_2.b(player, tracker.b, tracker.e, tracker.a)
                    }
                    tracker.d((player as l9.e0_2).u())
                }
            }
            9 -> {
                // second is a Pair of an Int index and a nullable r9.x_2.
                val loadData = this.third as r9.t_2
                ((this.second as Pair<*, *>).first as Int).let { index ->
                    (((this.first as io.sentry.u2_2).x as l9.b1_2).h as m9.w_2).m(
                        index,
                        (this.second as Pair<*, *>).second as r9.x_2?,
                        loadData
                    )
                }
            }
            // Same layout as kind 9, but reports the Exception through l instead of m.
            10 -> {
                val exc = this.third as Exception
                ((this.second as Pair<*, *>).first as Int).let { index ->
                    (((this.first as io.sentry.u2_2).x as l9.b1_2).h as m9.w_2).l(
                        index,
                        (this.second as Pair<*, *>).second as r9.x_2?,
                        exc
                    )
                }
            }
            11 -> {
                val format = this.second as e9.v_2?
                val audioRendererEventListener = this.third as l9.g_2?
                val holder = this.first as io.sentry.u2_2
                val listener = holder.x as l9.a0_2
                (listener.v.r as m9.w_2).let {
                    // The same eventTime is passed to both U and the q_2 it posts.
                    val eventTime = it.T()
                    it.U(eventTime, 1009, m9.q_2(eventTime, format, audioRendererEventListener, 1))
                    return
                }
            }
            12 -> (this.second as o9.p_2).l((this.first as o9.o_2).a, (this.first as o9.o_2).b, this.third as Exception)
            13 -> (this.second as r9.b0_2).m((this.first as i5.b_2).w, (this.first as i5.b_2).x as r9.x_2?, this.third as r9.t_2)
            // Same pattern as kind 11 with a different event code and flag.
            15 -> {
                val format2 = this.second as e9.v_2?
                val audioRendererEventListener2 = this.third as l9.g_2?
                val dispatcher = this.first as v9.a0_2
                ((dispatcher.b as l9.a0_2).v.r as m9.w_2).let {
                    val eventTime = it.T()
                    it.U(eventTime, 1017, m9.q_2(eventTime, format2, audioRendererEventListener2, 0))
                    return
                }
            }
            16 -> AFb1tSDK.d(this.first as AFb1tSDK, this.second as Context, this.third as Intent)
            17 -> AFd1oSDK.a(this.first as AFd1oSDK, this.second as Throwable, this.third as String)
            18 -> {
                val runnable = this.third as Runnable
                AFh1nSDK.b(this.first as AFh1nSDK, this.second as AFh1pSDK, runnable)
            }
            else -> {
                // Any kind not listed above, including 14, takes this branch.
                val service = this.first as com.google.firebase.messaging.g_2
                val intent = this.second as Intent
                val completion = this.third as dg.k_2
                try {
                    service.handleIntent(intent)
                } finally {
                    // Completion is signalled even when handleIntent throws.
                    completion.a(null)
                }
            }
        }
    }
}
