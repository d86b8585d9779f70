/*
 * Supplies two composable lambdas that take a scope, a composer and change flags, picked by kind.
 * Kind 0 passes the localized retry string to b5.w7_2.b. Any other kind calls wo.a_2.A from a
 * LazyItemScope. Both return Unit.
 */
package app.social.feed

import ai.zalvilix.wire.R
import androidx.compose.foundation.lazy.LazyItemScope

class FeedStateLambda(val kind: Int) : dl.m_2(3), cl.l_2 {
    companion object {
        val RETRY_BUTTON = FeedStateLambda(kind = 0)
        val ITEM_FOOTER = FeedStateLambda(kind = 1)
    }

    override fun I(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any {
        // Both branches mask changed with 0x51 and may skip only when the result is exactly 16:
        // for example, 18 and 81 gives 16, so skipping is possible, while 19 and 81 gives 17, so
        // the content is always composed.
        when (this.kind) {
            0 -> {
                val composer = composerArg as h5.m_2
                // This cast and the one in the other branch only check the scope's type; a scope
                // of the wrong type throws ClassCastException before anything is drawn.
                scope as p4.b1_2
                val changed = (changedArg as Number).toInt()

                // Skip when the inputs are unchanged and the composer allows skipping
                if ((changed and 0x51) == 16 && (composer as h5.y_2).B()) {
                    (composer as h5.y_2).U()
                } else {
                    b5.w7_2.b(
                        h6.v_2.y0(R.string.retry, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070
                    )
                }
            }
            else -> {
                val composer = composerArg as h5.m_2
                scope as LazyItemScope
                val changed = (changedArg as Number).toInt()

                // Skip when the inputs are unchanged and the composer allows skipping
                if ((changed and 0x51) == 16 && (composer as h5.y_2).B()) {
                    (composer as h5.y_2).U()
                } else {
                    wo.a_2.A(0.0f, 0.0f, 0, 15, 0L, composer, null)
                }
            }
        }
        return Unit
    }
}
