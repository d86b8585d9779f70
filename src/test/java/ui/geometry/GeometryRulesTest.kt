/*
 * Checks the project's packed corner-radius helpers, RoundRect and MutableRect against Compose's
 * geometry classes and fixed expected values. pack puts a radius's x in the high 32 bits of a Long
 * and y in the low 32. The packed form goes to the project's code and CornerRadius objects go to
 * Compose, and both must then print, hash and measure alike.
 */
package ui.geometry

import androidx.compose.ui.geometry.CornerRadius
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The project's packed geometry helpers must agree with Compose's own geometry classes. */
class GeometryRulesTest {

    /**
     * The mask stops a negative y's sign bit from filling the high half when it is widened to
     * Long. Raw bits keep 0.0 and -0.0 apart, so pack(-0f, 0f) differs from pack(0f, 0f).
     */
    private fun pack(x: Float, y: Float): Long =
        (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)

    @Test
    fun cornerRadiusUnpacksAndDescribesLikeCompose() {
        val circular = pack(2f, 2f)
        val elliptical = pack(1.5f, 2.25f)
        assertEquals(1.5f, CornerRadiusHelper.getRadiusX(elliptical))
        assertEquals(2.25f, CornerRadiusHelper.getRadiusY(elliptical))
        assertEquals(0L, CornerRadiusHelper.packedZero)
        // Equal x and y give the short circular form, and the next two lines check that Compose
        // prints the same text.
        assertEquals("CornerRadius.circular(2.0)", CornerRadiusHelper.describeRadius(circular))
        assertEquals(CornerRadius(1.5f, 2.25f).toString(), CornerRadiusHelper.describeRadius(elliptical))
        assertEquals(CornerRadius(2f, 2f).toString(), CornerRadiusHelper.describeRadius(circular))
        // raw bits: 0.0 and -0.0 differ
        assertFalse(CornerRadiusHelper.areEqual(pack(0f, 0f), pack(-0f, 0f)))
    }

    /**
     * Builds the project's RoundRect from packed radii and Compose's from CornerRadius objects,
     * using the same edges and the corner order top-left, top-right, bottom-right, bottom-left.
     */
    private fun both(l: Float, t: Float, r: Float, b: Float, tl: CornerRadius, tr: CornerRadius, br: CornerRadius, bl: CornerRadius) =
        Pair(
            RoundRect(l, t, r, b, pack(tl.x, tl.y), pack(tr.x, tr.y), pack(br.x, br.y), pack(bl.x, bl.y)),
            androidx.compose.ui.geometry.RoundRect(l, t, r, b, tl, tr, br, bl),
        )

    @Test
    fun roundRectToStringHashAndEqualsMatchCompose() {
        val c = CornerRadius(3f, 3f)
        val e = CornerRadius(1f, 4f)
        val cases = listOf(
            both(0f, 0f, 10f, 20f, c, c, c, c),            // radius=
            both(1.25f, 2f, 30f, 40f, e, e, e, e),         // x=, y=
            both(-5f, 0f, 5f, 7.5f, c, e, c, CornerRadius.Zero), // every corner named
        )
        for ((mine, compose) in cases) {
            assertEquals(compose.toString(), mine.toString())
            assertEquals(compose.hashCode(), mine.hashCode())
            assertEquals(compose.width, mine.width)
            assertEquals(compose.height, mine.height)
        }
        assertTrue(cases[0].first.toString().endsWith("radius=3.0)"))
        assertTrue(cases[1].first.toString().endsWith("x=1.0, y=4.0)"))
        val a = cases[2].first
        // Equality needs the same edges and each corner in its place, so swapping the two bottom
        // corners or moving left from -5 to -4 makes the rects unequal.
        assertEquals(a, RoundRect(-5f, 0f, 5f, 7.5f, a.topLeft, a.topRight, a.bottomRight, a.bottomLeft))
        assertNotEquals(a, RoundRect(-5f, 0f, 5f, 7.5f, a.topLeft, a.topRight, a.bottomLeft, a.bottomRight))
        assertNotEquals(a, RoundRect(-4f, 0f, 5f, 7.5f, a.topLeft, a.topRight, a.bottomRight, a.bottomLeft))
        // height is not clamped
        assertEquals(-10f, RoundRect(0f, 10f, 1f, 0f, 0L, 0L, 0L, 0L).height)
    }

    @Test
    fun mutableRectIntersectsAndReportsEmpty() {
        val r = MutableRect().apply { left = 0f; top = 0f; right = 10f; bottom = 10f }
        // The result keeps the larger left and top and the smaller right and bottom, so 0..10
        // meets 5..20 at 5..10.
        r.intersect(5f, 5f, 20f, 20f)
        assertEquals("MutableRect(5.0, 5.0, 10.0, 10.0)", r.toString())
        assertFalse(r.isEmpty)
        r.intersect(12f, 0f, 30f, 30f) // disjoint: left 12 > right 10
        assertTrue(r.isEmpty)
        val line = MutableRect().apply { left = 1f; top = 1f; right = 1f; bottom = 5f }
        assertTrue(line.isEmpty) // zero width counts as empty
    }
}
