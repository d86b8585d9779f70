/*
 * Runs a gesture block in a scoped coroutine. A StateUpdateLambda built from state and onResult is
 * passed in, together with the input scope, the function and the default gesture handler.
 */
package app.chart

import androidx.compose.runtime.MutableState
import app.coroutines.runScoped
import app.gestures.GestureBlock
import app.gestures.GestureDefaults
import app.input.InputScope
import app.devsettings.ui.StateUpdateLambda

suspend fun dataLoadCoroutine(
    scope: InputScope,
    function: (Any?) -> Unit,
    state: MutableState<Any?>,
    onResult: (Any?) -> Unit,
) {
    val stateUpdate = StateUpdateLambda(state, onResult, 9)
    runScoped(GestureBlock(scope, null, function, null, null, stateUpdate, GestureDefaults.defaultHandler))
}
