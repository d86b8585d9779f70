/*
 * Bundles a receiver, a content value and two int masks with an id, and when invoked with a
 * composer and an int it dispatches on id to one of 24 rendering branches. All four constructors
 * fill the same five fields. The id alone picks the branch and fixes how receiver and content are
 * cast, so a wrapper built with a given id must hold values of the types that branch expects, or
 * the casts throw.
 */
package app.feed3

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.NuxTopic
import ai.zalvilix.wire.models.StreakStats
import ai.zalvilix.wire.profile.self.EditProfileFragment
import ai.zalvilix.wire.social.EmojiPickerFragment
import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment

class ComposableLambdaWrapper : dl.m_2, Function2<Any?, Any?, Any?> {

    /**
     * Selects the render branch: 0 through 22 each have their own case, and any other value takes
     * the else branch, which lays out flags boxes.
     */
    @JvmField
    val id: Int
    /**
     * Cast to a different type in each branch; in branches 5, 9 and 16 to 21 it is the object
     * whose method is called.
     */
    @JvmField
    val receiver: Any?
    @JvmField
    val content: Any?
    @JvmField
    val flags: Int
    /**
     * Where flags is passed plain, changed is the value combined with 1 and sent through S2;
     * elsewhere it is passed as is, except that 18, 21 and the else branch take bits from it by
     * shifting.
     */
    @JvmField
    val changed: Int

    /**
     * The first three constructors differ only in parameter order and store each argument in the
     * field of the same name; this one accepts content only as pk.b_2.
     */
    constructor(flags: Int, receiver: Any?, content: pk.b_2?, changed: Int, id: Int) : super(2) {
        this.id = id
        this.receiver = receiver
        this.content = content
        this.flags = flags
        this.changed = changed
    }

    constructor(receiver: Any?, flags: Int, content: Any?, changed: Int, id: Int) : super(2) {
        this.id = id
        this.receiver = receiver

        this.flags = flags
        this.content = content
        this.changed = changed
    }

    constructor(receiver: Any?, content: Any?, flags: Int, changed: Int, id: Int) : super(2) {
        this.id = id
        this.receiver = receiver

        this.content = content
        this.flags = flags
        this.changed = changed
    }

    /**
     * Always builds branch 14 and stores the arguments crosswise: modifier goes to content and
     * content to receiver. Branch 14 casts them back that way and calls a3.n_2.c with content
     * first.
     */
    constructor(modifier: s5.q_2?, content: cl.l_2?, flags: Int, changed: Int) : super(2) {
        this.id = 14
        this.content = modifier
        this.receiver = content
        this.flags = flags
        this.changed = changed
    }

    /**
     * m is the composer passed to every callee; i is read only by branches 18, 21 and else, for
     * the skip test.
     */
    fun render(m: h5.m_2?, i: Int) {
        when (id) {
            // Most branches follow this pattern: receiver and content are cast to the callee's
            // types, then come the composer, 1 or flags through S2, and changed unchanged. A wrong
            // type throws ClassCastException, while the nullable casts let null through.
            0 -> s3_2.f(
                receiver as o5_2?,
                content as s5.q_2?,
                m,
                t1.f_2.S2(1 or flags),
                changed
            )
            1 -> mf.a_2.W0(
                receiver as StreakStats?,
                content as s5.q_2?,
                m,
                t1.f_2.S2(1 or flags),
                changed
            )
            2 -> mf.a_2.I0(
                receiver as u0.m0_2?,
                content as s5.q_2?,
                m,
                t1.f_2.S2(1 or flags),
                changed
            )
            3 -> sn.e0_2.f(
                receiver as b5.a5_2?,
                content as s5.q_2?,
                m,
                t1.f_2.S2(1 or flags),
                changed
            )
            4 -> f1.l0_2.b(
                receiver as List<*>?,
                content as s5.q_2?,
                m,
                t1.f_2.S2(1 or flags),
                changed
            )
            // Here receiver must be a non-null EditProfileFragment, and the mask roles swap: flags
            // is a plain argument and 1 or changed goes through S2. Branches 9, 11, 15 to 17, 19
            // and 20 do the same.
            5 -> (receiver as EditProfileFragment).D0(
                flags,
                content as Function0<*>?,
                m,
                t1.f_2.S2(1 or changed)
            )
            6 -> mf.a_2.m(
                receiver as p4.z_2?,
                content as s5.q_2?,
                m,
                t1.f_2.S2(1 or flags),
                changed
            )
            7 -> mf.a_2.S0(
                receiver as String?,
                content as Function0<*>?,
                m,
                t1.f_2.S2(1 or flags),
                changed
            )
            8 -> dl.k_2.c(
                receiver as Article?,
                content as s5.q_2?,
                m,
                t1.f_2.S2(1 or flags),
                changed
            )
            9 -> (receiver as EmojiPickerFragment).D0(
                content as List<*>?,
                flags,
                m,
                t1.f_2.S2(1 or changed)
            )
            10 -> ArticleCommentsFragment.L0(
                receiver as ArticleCommentsFragment?,
                content as v5.l_2?,
                m,
                t1.f_2.S2(1 or flags),
                changed
            )
            11 -> io.ktor.utils.io.o_2.i(
                flags,
                receiver as List<*>?,
                content as Function0<*>?,
                m,
                t1.f_2.S2(1 or changed)
            )
            12 -> wo.a_2.P(
                receiver as NuxTopic?,
                content as s5.q_2?,
                m,
                t1.f_2.S2(1 or flags),
                changed
            )
            13 -> kh.b_2.I(
                receiver as Function1<*, *>?,
                content as s5.q_2?,
                m,
                t1.f_2.S2(1 or flags),
                changed
            )
            14 -> a3.n_2.c(
                content as s5.q_2?,
                receiver as cl.l_2?,
                m,
                t1.f_2.S2(1 or flags),
                changed
            )
            15 -> kh.b_2.X(
                receiver as u6.f0_2?,
                flags,
                content as Function0<*>?,
                m,
                t1.f_2.S2(1 or changed)
            )
            16 -> (receiver as q4.k_2).e(flags, content, m, t1.f_2.S2(1 or changed))
            17 -> (receiver as r4.o_2).e(flags, content, m, t1.f_2.S2(1 or changed))
            // Only this branch sends changed through a shuffle instead of S2. It swaps the
            // three-bit groups at bits 1–3 and 7–9 and sets 0x40. For changed = 0x82: (0x82 shr 6
            // and 0xe) = 2 and (0x82 shl 6 and 0x380) = 0x80, giving 0xC2.
            18 -> {
                // Skip when the composer reports nothing changed
                if ((i and 0xb) == 2) {
                    // The skip test passes when, of bits 0, 1 and 3 of i, only bit 1 is set. If
                    // B() then returns true, U() is called and nothing renders. For i = 3, i and
                    // 0xb is 3, so the branch always renders. m must be an h5.y_2 here.
                    val composerImpl = m as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                (receiver as s4.z_2).e(
                    flags, content, m,
                    (changed shr 6 and 0xe) or 0x40 or (changed shl 6 and 0x380)
                )
            }
            19 -> (receiver as t4.j_2).e(flags, content, m, t1.f_2.S2(1 or changed))
            20 -> (receiver as u4.s_2).e(flags, content, m, t1.f_2.S2(1 or changed))
            // Builds a padding modifier whose third value is receiver.m0(flags) and invokes
            // content with it. changed shr 6 and 0x70 moves bits 10–12 down to bits 4–6, so 0x1C00
            // becomes 0x70.
            21 -> {
                if ((i and 0xb) == 2) {
                    val composerImpl = m as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val padding = androidx.compose.foundation.layout.a_2.e(
                    0.0f, 0.0f, (receiver as k6.h1_2).m0(flags), 7
                )
                (content as cl.l_2).I(padding, m, changed shr 6 and 0x70)
            }
            22 -> t1.f_2.Z(
                receiver as b6.l0_2?, content as Map<*, *>?, m, t1.f_2.S2(1 or flags),
                changed
            )
            else -> {
                // Same skip test as branches 18 and 21, checked once before any box is emitted.
                if ((i and 0xb) == 2) {
                    val composerImpl = m as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                // Emits one padded box per index and renders the content into it
                for (index in 0 until flags) {
                    // Rebuilt on every pass from receiver, which may be null through the nullable
                    // cast; with flags of zero or less the loop emits nothing.
                    val modifier = androidx.compose.foundation.layout.a_2.q(s5.n_2.c, receiver as p4.t0_2?)
                    val itemContent = content as cl.l_2
                    val composerImpl = m as h5.y_2
                    composerImpl.a0(733328855)
                    val measurePolicy = p4.s_2.c(s5.a_2.v, false, composerImpl)
                    composerImpl.a0(-1323940314)
                    val density = composerImpl.l(n6.f1_2.e) as g7.b_2
                    val layoutDirection = composerImpl.l(n6.f1_2.k) as g7.k_2
                    val viewConfiguration = composerImpl.l(n6.f1_2.p) as n6.s2_2
                    val factory = m6.l_2.b
                    val skippableContent = androidx.compose.ui.layout.a_2.n(modifier)
                    // The composer's a must be an h5.e_2; otherwise W1 is called and a
                    // NullPointerException is thrown before any node is started.
                    if (composerImpl.a !is h5.e_2) {
                        pd.c_2.W1()
                        throw NullPointerException()
                    }
                    composerImpl.d0()
                    if (composerImpl.M) {
                        composerImpl.n(factory)
                    } else {
                        composerImpl.n0()
                    }
                    // x is held false while the four i3 calls write the measure policy, density,
                    // layout direction and view configuration read above, then set to whether y is
                    // non-negative.
                    composerImpl.x = false
                    pd.c_2.i3(composerImpl, measurePolicy, m6.l_2.f)
                    pd.c_2.i3(composerImpl, density, m6.l_2.d)
                    pd.c_2.i3(composerImpl, layoutDirection, m6.l_2.g)
                    pd.c_2.i3(composerImpl, viewConfiguration, m6.l_2.h)
                    composerImpl.x = composerImpl.y >= 0
                    unnamed.a_2.w(
                        0, skippableContent,
                        unnamed.a_2.h(composerImpl, "composer", composerImpl),
                        composerImpl, 2058660585
                    )
                    // Each box's content gets its loop index as first argument, with changed bits
                    // 10–12 shifted to 4–6 as in branch 21.
                    itemContent.I(index, composerImpl, changed shr 6 and 0x70)
                    // These four closing calls end each iteration; TopicItemsContent ends its box
                    // with the same false, true, false, false sequence through unnamed.a_2.y.
                    composerImpl.t(false)
                    composerImpl.t(true)
                    composerImpl.t(false)
                    composerImpl.t(false)
                }
            }
        }
    }

    /**
     * Lets the wrapper serve as a Function2. p1 must be a composer or null, and p2 must be a
     * non-null Number whose int value becomes i. The result is render's Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any =
        render(p1 as h5.m_2?, (p2 as Number).toInt())
}
