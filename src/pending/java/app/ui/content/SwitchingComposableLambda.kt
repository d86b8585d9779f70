/*
 * One composable callback class covers id values 0 to 11 plus a fallback branch. Each branch casts
 * the same item, wrapper and element fields to different types. j unpacks the composer and the int
 * flags and hands them to render, which dispatches on id. Branches 0, 1, 2, 7 and 8 first test the
 * changed flags and may return after U(). The other branches call straight through, passing
 * element, adjusted by t1.f_2.S2 or by setting bit 0, as the callee's flags.
 */
package app.ui.content

import java.util.concurrent.atomic.AtomicReference

@Suppress("UNCHECKED_CAST")
class SwitchingComposableLambda(
    @JvmField val item: Any?,
    @JvmField val wrapper: Any?,
    @JvmField val element: Int,
    @JvmField val id: Int,
) : dl.m_2(2), Function2<Any?, Any?, Any?> {

    fun render(composer: h5.m_2, changed: Int) {
        when (id) {
            0 -> {
                // Only when bits 0, 1 and 3 of changed equal 2 (for example changed = 2 or 6) and
                // B() is true does this branch call U() and return early. The same test opens
                // branches 1, 2, 7 and 8.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                // `element shr 15 and 0x70 or 8` moves bits 19 to 21 of element into bits 4 to 6
                // and always sets bit 3; for example, element = 0x100000 gives 0x28.
                t1.f_2.u(
                    arrayOf<h5.z1_2>(n4_2.a.b(item as a2_2)),
                    wrapper as Function2<Any?, Any?, Any?>,
                    composer,
                    element shr 15 and 0x70 or 8
                )
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val block = item as cl.l_2
                // A null wrapper makes !! throw a NullPointerException before block is invoked.
                val value = (wrapper as y4_2?)!!
                block.I(value, composer, element shr 3 and 0x70)
            }
            2 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                (item as cl.l_2).I(wrapper as List<*>, composer, element shr 9 and 0x70 or 8)
            }
            // S2 receives element with bit 0 already set. Branch 5 instead passes element
            // unchanged to S2 and sets bit 0 on the result.
            3 -> w7_2.a(item as u6.f0_2, wrapper as Function2<Any?, Any?, Any?>, composer, t1.f_2.S2(element or 1))
            4 -> {
                // copyOf hands the callee a new array rather than the stored one.
                val providedValues = item as Array<h5.z1_2>
                t1.f_2.u(
                    providedValues.copyOf(),
                    wrapper as Function2<Any?, Any?, Any?>,
                    composer,
                    t1.f_2.S2(element or 1)
                )
            }
            5 -> (item as o5.a_2).a(wrapper, composer, t1.f_2.S2(element) or 1)
            6 -> n6.n0_2.a(item as n6.v_2, wrapper as Function2<Any?, Any?, Any?>, composer, t1.f_2.S2(element or 1))
            7 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                // vb.c_2.f runs with the owner before its two references are filled below.
                val owner = item as vb.c_2
                vb.c_2.f(owner, composer, 8)
                val composerImpl = composer as h5.y_2
                composerImpl.a0(-1197173186)
                // Store the first values seen; later values never replace them.
                val firstRef = owner.x as AtomicReference<Any?>
                val firstValue = composerImpl.l(n6.n0_2.b)
                // The loop retries only while compareAndSet fails and the reference still reads
                // null. It therefore ends as soon as this value or any other non-null value is in
                // place.
                while (!firstRef.compareAndSet(null, firstValue) && firstRef.get() == null) {
                }
                val secondRef = owner.y as AtomicReference<Any?>
                val secondValue = composerImpl.l(n6.n0_2.d)
                while (!secondRef.compareAndSet(null, secondValue) && secondRef.get() == null) {
                }
                composerImpl.a0(-3686930)
                val ownerChanged = composerImpl.f(owner)
                var remembered = composerImpl.E()
                // The provided-values list is rebuilt from the owner and stored with l0 when
                // f(owner) reports a change or E() returns h5.l_2.v; otherwise the value from E()
                // is reused as is.
                if (ownerChanged || remembered == h5.l_2.v) {
                    remembered = qk.a0_2.h(
                        arrayOf<h5.z1_2>(n6.n0_2.d.b(owner), b9.b_2.a.b(owner), n6.n0_2.e.b(owner))
                    )
                    composerImpl.l0(remembered)
                }
                // These two t(false) calls pair with the two a0 calls made earlier in this branch.
                composerImpl.t(false)
                val list = remembered as List<h5.z1_2>
                composerImpl.t(false)
                // The remembered list becomes an array, and copyOf makes a further copy before it
                // is passed on.
                val providedValues = (list as Collection<h5.z1_2>).toTypedArray()
                t1.f_2.u(
                    providedValues.copyOf(),
                    t1.f_2.h1(composer, 149857323, c0.b4_2(wrapper as Function2<Any?, Any?, Any?>, element, 10)),
                    composer,
                    56
                )
            }
            8 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                (item as cl.l_2).I(wrapper as cc.c_2, composer, element shr 3 and 0x70 or 8)
            }
            // Unlike most branches, element gets bit 0 set but does not pass through S2.
            9 -> androidx.lifecycle.u1_2.j(item as bc.c_2, wrapper as Function1<Any?, Any?>, composer, element or 1)
            10 -> pd.c_2.e3(item as p5.e_2, wrapper as Set<*>, composer, t1.f_2.S2(element or 1))
            11 -> (item as on.g_2).c(wrapper as s5.q_2, composer, t1.f_2.S2(element or 1))
            else -> (item as vi.b_2).a(wrapper as vi.j0_2, composer, t1.f_2.S2(element or 1))
        }
    }

    /**
     * The second argument must be a Number; its int value becomes changed, and Unit is returned.
     */
    override fun j(o: Any?, o1: Any?): Any? {
        render(o as h5.m_2, (o1 as Number).toInt())
        return Unit
    }
}
