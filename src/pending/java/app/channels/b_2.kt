package app.channels

import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import app.article2.o2_2

/**
 * Iterator over channel x. v holds the value fetched by hasNext() until next() takes it, and w is
 * the waiter while suspended.
 */
class b_2<E>(@JvmField val x: g_2<E>) : o2_2 {
    @JvmField
    var w: sn.h_2<Boolean>? = null

    @JvmField
    var v: Any? = i_2.p

    suspend fun hasNext(): Boolean {
        val channel = x
        var segment = g_2.D.get(channel) as ChannelSegment<E>
        while (true) {
            // After y() reports true, v becomes i_2.l so a later next() throws x.p(), and a
            // non-null o() is thrown here instead of returning false.
            if (channel.y()) {
                v = i_2.l
                channel.o().let {
                    if (it != null) {
                        throw it
                    }
                }
                return false
            }
            // Each attempt claims its own index. With i_2.b = 4, index 10 maps to segment 2, cell
            // 2.
            val globalIndex = g_2.z.getAndIncrement(channel)
            val id = globalIndex / i_2.b
            val i = (globalIndex % i_2.b).toInt()
            val s: ChannelSegment<E>
            if (segment.x != id) {
                // A null segment means this index is unusable, so the loop claims a fresh one.
                s = channel.n(id, segment) ?: continue
            } else {
                s = segment
            }
            val result = channel.I(s, i, globalIndex, null)
            when {
                result === i_2.m -> error("unreachable")
                result === i_2.o -> {
                    // The cell was skipped. The segment is kept so the next index starts from it.
                    if (globalIndex < channel.t()) s.a()
                    segment = s
                }
                // No element yet, so park on this same cell.
                result === i_2.n -> return suspendHasNext(s, i, globalIndex)
                else -> {
                    s.a()
                    v = result
                    return true
                }
            }
        }
    }

    // Registers this iterator as the waiter of the cell and retries until an element, a close or a suspension.
    private suspend fun suspendHasNext(s: ChannelSegment<E>, i: Int, globalIndex: Long): Boolean = suspendCoroutineUninterceptedOrReturn { cont ->
        val c = `in`.w_2.K(cont.intercepted())
        try {
            // w is set before I() so the cell can reach this iterator. An i_2.m result means it is
            // registered, and the coroutine stays suspended.
            w = c
            val result = app.compose2.I(s, i, globalIndex, this)
            if (result === i_2.m) {
                b(s, i)
                return@suspendCoroutineUninterceptedOrReturn c.x()
            }
            val onUndelivered = x.w
            if (result === i_2.o) {
                if (globalIndex < x.t()) s.a()
                var segment = g_2.D.get(x) as ChannelSegment<E>
                while (true) {
                    // w is cleared before resuming so a stale waiter is never reused.
                    if (x.y()) {
                        val waiter = w!!
                        w = null
                        v = i_2.l
                        val cause = x.o()
                        if (cause == null) {
                            waiter.resume(false)
                        } else {
                            waiter.resumeWithException(cause)
                        }
                        return@suspendCoroutineUninterceptedOrReturn c.x()
                    }
                    val retryIndex = g_2.z.getAndIncrement(x)
                    val id = retryIndex / i_2.b
                    val index = (retryIndex % i_2.b).toInt()
                    val retrySegment: ChannelSegment<E>
                    if (segment.x != id) {
                        retrySegment = x.n(id, segment) ?: continue
                    } else {
                        retrySegment = segment
                    }
                    val retryResult = app.compose2.I(retrySegment, index, retryIndex, this)
                    if (retryResult === i_2.m) {
                        b(retrySegment, index)
                        return@suspendCoroutineUninterceptedOrReturn c.x()
                    }
                    if (retryResult === i_2.o) {
                        if (retryIndex < x.t()) retrySegment.a()
                        segment = retrySegment
                        continue
                    }
                    // Retries pass this iterator as the waiter, so i_2.n is treated as a broken
                    // state.
                    if (retryResult === i_2.n) {
                        error("unexpected")
                    }
                    retrySegment.a()
                    v = retryResult
                    w = null
                    // The handler from K0 is built only when x.w is non-null. Otherwise null is
                    // passed.
                    c.l(true, onUndelivered?.let { t1.f_2.K0(it, retryResult, c.z) })
                    return@suspendCoroutineUninterceptedOrReturn c.x()
                }
            } else {
                s.a()
                v = result
                w = null
                c.l(true, onUndelivered?.let { t1.f_2.K0(it, result, c.z) })
            }
        } catch (e: Throwable) {
            // Any throw calls G() and then propagates unchanged.
            app.main.G()
            throw e
        }
        c.x()
    }

    /**
     * This does nothing while no waiter is registered.
     */
    override fun b(segment: xn.t_2<*>, index: Int) {
        w?.b(segment, index)
    }

    /**
     * Each call must follow a hasNext() that returned true. Resetting v makes a second next()
     * fail.
     */
    fun next(): E {
        val result = v
        if (result === i_2.p) {
            error("`hasNext()` has not been invoked")
        }
        v = i_2.p
        if (result === i_2.l) throw x.p()
        return result as E
    }
}
