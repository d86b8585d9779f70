/*
 * Builds one modifier chain from the stored modifier, shape, color, elevation, border and shadow
 * elevation, then emits a layout group carrying it and runs the stored content inside. A value
 * read from the composer through l() is passed with color and elevation into vh.b_2.c0, and that
 * result feeds the chain. When the flag test at the top passes, only U() runs and nothing is
 * built.
 */
package app.ui.content

class DecorationBoxLambda(
    @JvmField val modifier: s5.q_2,
    @JvmField val shape: x5.p0_2,
    @JvmField val color: Long,
    @JvmField val elevation: Float,
    @JvmField val changed: Int,
    @JvmField val border: l4.v_2?,
    @JvmField val shadowElevation: Float,
    @JvmField val content: Function2<Any?, Any?, Any?>,
) : dl.m_2(2), Function2<Any?, Any?, Any?> {

    override fun j(o: Any?, o1: Any?): Any? {
        val composer = o as h5.m_2
        val composerImpl = composer as h5.y_2
        // Bits 0, 1 and 3 of the second argument are tested. Only when they equal 2 and B() is
        // true does U() replace the whole body; for example, flags 2 or 6 qualify.
        if (((o1 as Number).toInt() and 0xb) == 2 && composerImpl.B()) {
            composerImpl.U()
        } else {
            val overlayLocal = z1_2.a
            val overlay = composerImpl.l(overlayLocal) as y1_2
            val surfaceModifier = h6.k0_2.a(
                s6.m_2.a(
                    vh.b_2.b0(
                        modifier,
                        shape,
                        vh.b_2.c0(color, overlay, elevation, composer, changed shr 6 and 0xe),
                        border,
                        shadowElevation
                    ),
                    false,
                    f_2.G
                ),
                Unit,
                j5_2(2, null)
            )
            // Lays out the content in a box placed on the surface modifier.
            composerImpl.a0(733328855)
            val measurePolicy = p4.s_2.c(s5.a_2.v, true, composer)
            composerImpl.a0(-1323940314)
            val compositeKeyHash = pd.c_2.y1(composer)
            val localMap = composerImpl.o()
            val nodeFactory = m6.l_2.b
            val skippableUpdate = androidx.compose.ui.layout.a_2.o(surfaceModifier)
            // The group is emitted only when the composer's a field is an h5.e_2; otherwise W1()
            // runs and a NullPointerException ends the call.
            if (composerImpl.a !is h5.e_2) {
                pd.c_2.W1()
                throw NullPointerException()
            }
            composerImpl.d0()
            // A set M flag creates a node from nodeFactory; otherwise n0() is called instead.
            if (composerImpl.M) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.n0()
            }
            pd.c_2.i3(composer, measurePolicy, m6.l_2.f)
            pd.c_2.i3(composer, localMap, m6.l_2.e)
            val setCompositeKeyHash = m6.l_2.i
            // The key hash is written when M is set, or when E() returns a hash other than the one
            // computed above.
            if (composerImpl.M || composerImpl.E() != compositeKeyHash) {
                unnamed.a_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            skippableUpdate.I(unnamed.a_2.g(composer, "composer", composer), composer, 0)
            composerImpl.a0(2058660585)
            // `changed shr 18 and 0xe` passes bits 19 to 21 of changed as the content's flags; for
            // example, changed = 0x80000 gives 2.
            content.j(composer, changed shr 18 and 0xe)
            unnamed.a_2.y(composerImpl, false, true, false, false)
        }
        return Unit
    }
}
