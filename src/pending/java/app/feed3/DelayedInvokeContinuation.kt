/*
 * Calls f on state with delayed.v and the fixed value -180.
 */
package app.feed3

suspend fun sn.d0_2.delayedInvoke(state: q4.a0_2, delayed: dl.y_2) {
    state.f(delayed.v, -180)
}
