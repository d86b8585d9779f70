package app.ui

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import app.ui.content.AlwaysTrueLambda
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tooltip show/dismiss coroutines (first read, turns, repeats) and the sheet-state check lambda. */
// Robolectric: the compose runtime touches android.os.Build, which a plain JVM run would leave broken for later tests
@RunWith(RobolectricTestRunner::class)
class UiKitRulesTest {
    // writes go through an applied snapshot, so snapshotFlow sees them without touching the global one
    private fun <T> MutableState<T>.set(v: T) = Snapshot.withMutableSnapshot { value = v }
    private suspend fun settle() = repeat(5) { yield() }

    @Test
    fun dismissFiresOnFirstFalseReadAndOnEachTurnToFalseOnly() = runBlocking {
        val visible = mutableStateOf(false)
        var calls = 0
        val job = launch { TooltipDismissCoroutine(visible) { calls++ } }
        settle()
        assertEquals(1, calls)
        visible.set(true); settle()
        assertEquals(1, calls)
        visible.set(false); settle()
        assertEquals(2, calls)
        visible.set(false); settle()
        assertEquals(2, calls)
        job.cancel()
    }

    @Test
    fun visibilityFiresOnEachTurnToTrueAndNotOnAFirstFalse() = runBlocking {
        val visible = mutableStateOf(false)
        var calls = 0
        val job = launch { TooltipVisibilityCoroutine(visible) { calls++ } }
        settle()
        assertEquals(0, calls)
        visible.set(true); settle()
        assertEquals(1, calls)
        visible.set(false); settle()
        visible.set(true); settle()
        assertEquals(2, calls)
        job.cancel()
    }

    @Test
    fun sheetValueCheckAcceptsSheetValuesAndRejectsOthers() {
        assertEquals(true, AlwaysTrueLambda.INSTANCE.invoke(ModalBottomSheetValue.Expanded))
        assertThrows(ClassCastException::class.java) { AlwaysTrueLambda.INSTANCE.invoke("Expanded") }
    }
}
