package app.channels

import java.util.concurrent.atomic.AtomicReferenceArray

import kotlin.coroutines.CoroutineContext

import app.article2.o2_2

/**
 * Holds i_2.b cells. z is the owning channel and may be null.
 */
class ChannelSegment<E>(id: Long, prev: ChannelSegment<E>?, @JvmField val z: g_2<E>?, pointers: Int) : xn.t_2<ChannelSegment<E>>(id, prev, pointers) {
    override fun f(): Int = i_2.b

    // Two slots per cell: the element at index * 2 and the state at index * 2 + 1.
    @JvmField
    val A = AtomicReferenceArray<Any?>(i_2.b * 2)

    /**
     * Indices at or above i_2.b mean a send-side cell: i_2.b + 3 becomes cell 3.
     */
    override fun g(index: Int, context: CoroutineContext) {
        var index = index
        val isSendSegment = index >= i_2.b
        if (isSendSegment) index -= i_2.b
        // The element is read before the slot is cleared so it can still reach x.w.
        val element = A[index * 2]
        // Read the current cell state
        var state: Any? = k(index)
        while (true) {
            when {
                // Re-read the state and retry.
                state === i_2.g || state === i_2.f -> { state = k(index); continue }
                state === i_2.j || state === i_2.k -> {
                    this.m(index, null)
                    if (isSendSegment) z!!.w?.let { onUndelivered -> t1.f_2.T0(onUndelivered, element, null)?.let { t1.f_2.K1(context, it) } }
                    return
                }
                // The waiter is replaced by j on the send side and k on the receive side. A failed
                // CAS re-reads the state and loops.
                state is o2_2 || state is x_2 -> {
                    if (j(state, index, if (isSendSegment) i_2.j else i_2.k)) {
                        this.m(index, null)
                        l(index, interruptedReceiver = !isSendSegment)
                        if (isSendSegment) z!!.w?.let { onUndelivered -> t1.f_2.T0(onUndelivered, element, null)?.let { t1.f_2.K1(context, it) } }
                        return
                    } else {
                        state = k(index)
                        continue
                    }
                }
                // These states return without changing the cell.
                state === i_2.i || state === i_2.d -> return
                state === i_2.l -> return
                else -> error("unexpected state: $state")
            }
        }
    }

    /**
     * The state slot sits right after the element slot.
     */
    fun j(expected: Any?, index: Int, value: Any?): Boolean = A.compareAndSet(index * 2 + 1, expected, value)

    fun k(index: Int): Any? = A[index * 2 + 1]

    fun l(index: Int, interruptedReceiver: Boolean) {
        // Passes the absolute index: segment 2, cell 5 with i_2.b = 32 gives 69.
        if (interruptedReceiver) z!!.K(x * i_2.b + index)
        h()
    }

    fun m(index: Int, value: Any?) {
        // Ordered write without a full fence.
        A.lazySet(index * 2, value)
    }

    fun n(index: Int, value: oh.f_2) {
        A[index * 2 + 1] = value
    }
}
