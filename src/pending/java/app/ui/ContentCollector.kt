/*
 * A suspending pointer-input block that runs tap detection in the given scope, passing a
 * TapCallback built from value and block.
 */
package app.ui

import gestures.detectTaps
import pointer.PointerScope
import runtime.MutableState
import taps.TapCallback

class ContentCollector(
    val value: MutableState,
    val block: Function1<*, *>
) : suspend (PointerScope) -> Unit {

    override suspend fun invoke(scope: PointerScope) {
        scope.detectTaps(onTap = TapCallback(value, block, 4))
    }
}
