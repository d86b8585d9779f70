/*
 * Runs the wrapped action after a fixed 150 ms coroutine delay, as a suspend function taking a
 * scope.
 */
package app.inbox

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedAction(
    val action: Function0<*>
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        delay(150L)
        this.action.invoke()
    }
}
