package media.extractor

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import com.google.common.collect.ImmutableList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SourceSelectorTest {

    /** A timeline whose periods are just the given uids. */
    private class UidTimeline(vararg val uids: Any) : Timeline() {
        override fun getWindowCount() = 0
        override fun getWindow(windowIndex: Int, window: Window, defaultPositionProjectionUs: Long) = window
        override fun getPeriodCount() = uids.size
        override fun getPeriod(periodIndex: Int, period: Period, setIds: Boolean) = period
        override fun getIndexOfPeriod(uid: Any) = uids.indexOf(uid)
        override fun getUidOfPeriod(periodIndex: Int) = uids[periodIndex]
    }

    @Test
    fun matchesSourceComparesUidAndAdPosition() {
        val content = MediaPeriodId("a", 0L, 2)
        // outside an ad: same uid and the next ad group must equal the one at the position
        assertTrue(SourceSelector.matchesSource(content, "a", false, -1, -1, 2))
        assertFalse(SourceSelector.matchesSource(content, "a", false, -1, -1, 3))
        assertFalse(SourceSelector.matchesSource(content, "b", false, -1, -1, 2))
        assertFalse(SourceSelector.matchesSource(content, null, false, -1, -1, 2))
        // a content period never matches while an ad plays
        assertFalse(SourceSelector.matchesSource(content, "a", true, 0, 0, 2))
        // during an ad both indices must match; an ad period never matches outside an ad
        val ad = MediaPeriodId("a", 1, 0, 0L)
        assertTrue(SourceSelector.matchesSource(ad, "a", true, 1, 0, -1))
        assertFalse(SourceSelector.matchesSource(ad, "a", true, 1, 1, -1))
        assertFalse(SourceSelector.matchesSource(ad, "a", true, 0, 0, -1))
        assertFalse(SourceSelector.matchesSource(ad, "a", false, 1, 0, -1))
    }

    @Test
    fun updateSourcesKeepsOnlyKnownTimelines() {
        val selector = SourceSelector(Timeline.Period())
        val prev = MediaPeriodId("p")
        val next = MediaPeriodId("n")
        val cur = MediaPeriodId("c")
        val first = UidTimeline("p", "n")
        selector.previousSource = prev
        selector.nextSource = next
        selector.currentSource = cur
        selector.updateSources(first)
        // cur is in no timeline and has no earlier one: dropped
        assertEquals(setOf(prev, next), selector.pending.keys)
        assertSame(first, selector.pending[prev])

        // sources missing from the new timeline keep their earlier one; pending is rebuilt
        val second = UidTimeline("c", "p")
        selector.updateSources(second)
        assertEquals(setOf(prev, next, cur), selector.pending.keys)
        assertSame(second, selector.pending[prev])
        assertSame(first, selector.pending[next])
        assertSame(second, selector.pending[cur])

        // with a list, only its entries and the current source are taken
        val other = MediaPeriodId("o")
        selector.sources = ImmutableList.of(other)
        selector.updateSources(UidTimeline("o"))
        assertEquals(setOf(other, cur), selector.pending.keys)
        assertSame(second, selector.pending[cur])
    }
}
