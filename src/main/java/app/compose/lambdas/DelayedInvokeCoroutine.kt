package app.compose.lambdas

import androidx.compose.runtime.MutableLongState as j1_2
import kotlinx.coroutines.CoroutineScope as d0_2
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation as a_2

/* synthetic */ class DelayedInvokeCoroutine(
    val delayMillis: Long,
    val targetValue: Long,
    val callback: Function0<Unit>,
    val target: j1_2,
    @Suppress("UNUSED_PARAMETER") continuation: a_2<*>?
) : suspend (d0_2) -> Unit {

    // The compiled state machine (label 0 = first run, 1 = resumed after the delay) is the one
    // Kotlin builds for this suspend body.
    override suspend fun invoke(o: d0_2) {
        // Wait before writing the target value and running the callback
        delay(delayMillis)
        target.longValue = targetValue
        callback.invoke()
    }
}
