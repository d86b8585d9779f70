/*
 * Checks the index rules of the carousel scroll state holders and of the position updater: stored
 * values, the guard against negative indexes and its exact message, and the window a scroll spec
 * covers for each kind. Each state test follows a good call with a bad one and checks that the bad
 * call changed nothing.
 */
package app.carousel.layout

import app.animation.ValueUpdater
import layout.IndexedStateHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import kotlin.jvm.internal.Ref

class ScrollStateRulesTest {

    @Test
    fun scrollToStoresIndexOffsetAndWindowAndRejectsNegativeIndex() {
        // Both kinds must follow the same scrollTo rules.
        for (kind in listOf(0, 1)) {
            val s = CarouselScrollState(2, 7, kind)
            assertEquals(2, s.currentIndex)
            assertEquals(7, s.targetIndex)
            s.scrollTo(40, -3) // the second value is stored unchecked
            assertEquals(40, s.currentIndex)
            assertEquals(-3, s.targetIndex)
            val e = assertThrows(IllegalArgumentException::class.java) { s.scrollTo(-1, 5) }
            assertEquals("Index should be non-negative (-1)", e.message)
            // The failed call leaves both values as they were, so the check runs before any write.
            assertEquals(40, s.currentIndex)
            assertEquals(-3, s.targetIndex)
        }
        // kind 1 uses a wider window (90, extra 200) than the default (30, extra 100)
        val narrow = CarouselScrollState(0, 0, 0).scrollSpec.value
        val wide = CarouselScrollState(0, 0, 1).scrollSpec.value
        assertEquals(0, narrow.first)
        // A window of 30 plus 100 extra covers 130 indexes starting at 0, so last is 129. For the
        // wide kind, 90 plus 200 gives last 289.
        assertEquals(129, narrow.last) // range end is exclusive
        assertEquals(289, wide.last)
    }

    @Test
    fun recordIndexMovesLeadingSlotAndCounterOnly() {
        val h = IndexedStateHolder(4)
        // Only the leading slot and the counter change. trailingSlots keeps the 4 given to the
        // constructor.
        h.recordIndex(9, 3)
        assertEquals(9, h.leadingSlots.intValue)
        assertEquals(4, h.trailingSlots.intValue)
        assertEquals(3, h.counter.intValue)
        val e = assertThrows(IllegalArgumentException::class.java) { h.recordIndex(-2, 1) }
        assertEquals("Index should be non-negative (-2)", e.message)
        assertEquals(9, h.leadingSlots.intValue)
    }

    @Test
    fun valueUpdaterSubtractsEachDeltaAndReportsTheNewPosition() {
        // Kinds 0, 1 and 5 must all behave the same way here.
        for (kind in listOf(0, 1, 5)) {
            val position = Ref.FloatRef().apply { element = 10f }
            val seen = mutableListOf<Float>()
            val updater = ValueUpdater(position, { v: Float -> seen.add(v); Unit }, kind)
            // Each delta is subtracted: 10 − 2.5 = 7.5, then 7.5 − (−1) = 8.5. The callback sees
            // each new position and the Ref keeps the last one.
            updater.invoke(2.5f)
            // Boxed as Any so that the generic invoke overload runs; it must give the same result
            // as the Float call.
            updater.invoke(-1f as Any)
            assertEquals(listOf(7.5f, 8.5f), seen)
            assertEquals(8.5f, position.element)
        }
    }
}
