/*
 * Pins IndexedScaleFunction's behaviour for each mode. On an Int it multiplies, or multiplies and
 * negates. On a measurable it runs an intrinsic query. On an IntPair it subtracts from the first
 * value. It throws ClassCastException when the input type does not fit the mode. Intrinsics puts a
 * different thousand in each query's answer, so any wrong dispatch shows up in the result. The
 * last test checks the shape of the switch map array for LegacySafeLinkPolicy.
 */
package app.compose

import androidx.compose.ui.layout.IntrinsicMeasurable
import app.compose.lambdas.IndexedScaleFunction
import app.grid.IntPair
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class IndexedScaleRulesTest {

    /** Answers each intrinsic query with its own code plus the size it was asked with. */
    private class Intrinsics : IntrinsicMeasurable {
        override val parentData: Any? = null
        override fun minIntrinsicWidth(height: Int) = 1000 + height
        override fun maxIntrinsicWidth(height: Int) = 2000 + height
        override fun minIntrinsicHeight(width: Int) = 3000 + width
        override fun maxIntrinsicHeight(width: Int) = 4000 + width
    }

    @Test
    fun modesZeroAndOneScaleAndNegateWithIntWrap() {
        assertEquals(15, IndexedScaleFunction(3, 0).invoke(5))
        assertEquals(-15, IndexedScaleFunction(3, 1).invoke(5))
        // Int multiplication wraps instead of widening
        assertEquals(-2, IndexedScaleFunction(2, 0).invoke(Int.MAX_VALUE))
    }

    @Test
    fun intrinsicModesQueryTheMatchingMeasurementWithTheFactor() {
        val q = Intrinsics()
        // Mode 2 calls minIntrinsicWidth with 7, giving 1000 + 7. Modes 3, 4 and 5 give max width,
        // min height and max height.
        val expected = mapOf(2 to 1007, 3 to 2007, 4 to 3007, 5 to 4007)
        for ((mode, value) in expected) {
            assertEquals("mode $mode", value, IndexedScaleFunction(7, mode).invoke(q))
            // Modes 6 to 9 must answer exactly as modes 2 to 5 do.
            assertEquals("mode ${mode + 4}", value, IndexedScaleFunction(7, mode + 4).invoke(q))
        }
    }

    @Test
    fun otherModesSubtractFromTheFirstOfAPairAndRejectOtherInputs() {
        // Modes 10 and 42 both take the pair path: 10 − 4 = 6 and 0 − 4 = −4. The pair's second
        // value is ignored.
        assertEquals(6, IndexedScaleFunction(4, 10).invoke(IntPair(10, 99)))
        assertEquals(-4, IndexedScaleFunction(4, 42).invoke(IntPair(0, 0)))
        // A plain Int where a pair is needed, or a String where mode 0 needs an Int, fails the
        // cast inside invoke.
        assertThrows(ClassCastException::class.java) { IndexedScaleFunction(4, 10).invoke(5) }
        assertThrows(ClassCastException::class.java) { IndexedScaleFunction(4, 0).invoke("5") }
    }

    @Test
    fun pushSwitchMapMarksOnlyTheFirstSlot() {
        val map = PushSwitchMapping.`$SwitchMap$app$compose$LegacySafeLinkPolicy`
        // One entry per constant. Index 0 holds 1 and every other entry holds 0.
        assertEquals(LegacySafeLinkPolicy.values().size, map.size)
        assertEquals(1, map[0])
        assertEquals(map.size - 1, map.count { it == 0 })
    }
}
