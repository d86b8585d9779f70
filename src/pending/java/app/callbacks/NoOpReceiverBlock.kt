/*
 * Accepts a ReceiverEvent and does nothing with it, for callers that need a block but no handling.
 */
package app.callbacks

import app.events.ReceiverEvent
import app.reading.ui.LambdaBase

class NoOpReceiverBlock(
    arity: Int
) : LambdaBase(arity), Function1<ReceiverEvent, Unit> {

    companion object {
        @JvmField
        val INSTANCE = NoOpReceiverBlock(1)
    }

    override fun invoke(p1: ReceiverEvent) {
    }
}
