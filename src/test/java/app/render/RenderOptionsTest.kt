package app.render

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class RenderOptionsTest {

    @Test
    fun defaultIsBuiltFromAllDefaultsBase() {
        val d = RenderOptions.DEFAULT
        val base = d.parent!!
        // mask 1023: every field takes its default, parent is cleared before the receivers read it
        assertTrue(base.hasDefaultName && base.hasDefaultType && base.isNoinline)
        assertFalse(base.isInline || base.isReified || base.isCrossinline || base.isVararg)
        assertNull(base.parent)
        assertNull(base.receiver)
        assertNull(base.extensionReceiver)
        // mask 988: bits 1, 2 and 0x20 clear, so the name flags keep false and parent stays base
        assertFalse(d.hasDefaultName || d.hasDefaultType)
        assertTrue(d.isNoinline)
        assertSame(base, d.receiver)
        assertSame(base, d.extensionReceiver)
    }

    @Test
    fun maskBitsReplaceOnlyTheirOwnArguments() {
        val p = RenderOptions.DEFAULT
        val r = RenderOptions(false, false, false, false, false, null, false, null, null, false, 1023)
        val e = RenderOptions(false, false, false, false, false, null, false, null, null, false, 1023)
        // mask 0 keeps every argument
        val kept = RenderOptions(false, false, true, true, true, p, false, r, e, true, 0)
        assertFalse(kept.hasDefaultName || kept.hasDefaultType || kept.isNoinline)
        assertTrue(kept.isInline && kept.isReified && kept.isCrossinline && kept.isVararg)
        assertSame(p, kept.parent)
        assertSame(r, kept.receiver)
        assertSame(e, kept.extensionReceiver)
        // 0x4 | 0x8 | 0x10 | 0x200 turn the given true flags off
        val cleared = RenderOptions(false, false, true, true, true, p, false, r, e, true, 0x21C)
        assertFalse(cleared.isInline || cleared.isReified || cleared.isCrossinline || cleared.isVararg)
        // 0x80 alone copies parent into receiver; with 0x20 as well the receiver becomes null
        assertSame(p, RenderOptions(false, false, false, false, false, p, false, r, e, false, 0x80).receiver)
        val both = RenderOptions(false, false, false, false, false, p, false, r, e, false, 0xA0)
        assertNull(both.parent)
        assertNull(both.receiver)
        assertEquals(e, both.extensionReceiver)
    }
}
