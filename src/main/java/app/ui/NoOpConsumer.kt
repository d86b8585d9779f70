/*
 * A shared pointer-input handler that accepts each PointerInputChange and does nothing with it.
 */
package app.ui

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Lambda

object NoOpConsumer : Lambda<Unit>(1), Function1<PointerInputChange, Unit> {
    override fun invoke(it: PointerInputChange) {}
}
