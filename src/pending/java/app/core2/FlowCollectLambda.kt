/*
 * Drains channel k_2 as a d0_2 extension, signalling EmptyMarker for each element. cancelConsumed
 * always runs, with the thrown cause or null.
 */
package app.core2

import app.usercontent.EmptyMarker
import app.article2.d0_2
import types.FlowOperators
import app.channels.k_2

class FlowCollectLambda(
  private val flow: k_2
) {
  suspend fun d0_2.invoke() {
    var cause: Throwable? = null
    try {
      val iterator = flow.iterator()
      while (iterator.a()) {
        iterator.c()
        EmptyMarker.onSignal()
      }
    } catch (e: Throwable) {
      cause = e
      throw e
    } finally {
      FlowOperators.cancelConsumed(flow, cause)
    }
  }
}
