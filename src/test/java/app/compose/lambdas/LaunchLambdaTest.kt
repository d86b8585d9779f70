/*
 * Checks that LaunchLambda starts its work in the given scope and returns at once. After its delay
 * it writes the value into the long state and calls the callback exactly once.
 */
package app.compose.lambdas

import androidx.compose.runtime.mutableLongStateOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class LaunchLambdaTest {
    @Test
    fun launchesWithoutWaitingThenWritesTheValueAndCallsBackAfterTheDelay() = runBlocking {
        val state = mutableLongStateOf(0L)
        var calls = 0
        coroutineScope {
            // Invoked with the scope as receiver and a continuation that does nothing.
            // coroutineScope waits for the launched child, so the 300 ms delay finishes before the
            // block returns.
            LaunchLambda(300L, 7L, { calls++ }, state, null).invoke(this, Continuation<Unit>(EmptyCoroutineContext) {})
            delay(20L)
            // At 20 ms neither the write nor the callback has happened.
            assertEquals(0L, state.longValue)
            assertEquals(0, calls)
        }
        assertEquals(7L, state.longValue)
        assertEquals(1, calls)
    }
}
