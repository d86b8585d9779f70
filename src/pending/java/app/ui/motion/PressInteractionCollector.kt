package app.ui.motion

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import o4.k_2
import o4.n_2
import o4.o_2
import o4.p_2
import vn.i_2

class PressInteractionCollector(
  val scale: k4.c_2
) : i_2<Any?> {
  /**
   * o_2 shrinks to 0.95, n_2 returns to 1.0, p_2 overshoots then settles, and any other
   * interaction is ignored.
   */
  suspend fun animateScale(interaction: k_2) {
    if (interaction is o_2) {
      suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        k4.c_2.b(scale, 0.95f, null, null, continuation, 14)
      }
      return
    }
    if (interaction !is p_2) {
      if (interaction is n_2) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
          k4.c_2.b(scale, 1.0f, null, null, continuation, 14)
        }
      }
      return
    }
    // Overshoot to 1.05 first, then settle back to 1.0.
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
      k4.c_2.b(scale, 1.05f, null, null, continuation, 14)
    }
    // This call starts only after the 1.05 call resumes the collector, so the two steps never
    // overlap.
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
      k4.c_2.b(scale, 1.0f, null, null, continuation, 14)
    }
  }

  override suspend fun q(value: Any?) {
    animateScale(value as k_2)
  }
}
