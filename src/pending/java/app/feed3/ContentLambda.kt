/*
 * Packs up to four captured values plus a flags word and a case number into one two-argument
 * function object, so many composable bodies can share a single class. The secondary constructors
 * fix the case number and put their arguments into the first to fourth slots in the order the
 * matching branch later reads them. A call through the generic Function2 invoke converts the
 * second argument to Int and dispatches on caseIndex. Each branch casts the slots to the types it
 * needs. Cases 0 and 10 lay out a row and a fading box inline, and most others forward the slots
 * to another composable function.
 */
package app.feed3

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.models.responses.TopicCarouselTrainerSection
import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import app.article2.AccountScreensKt
import app.articles.ArticleCardsKt
import app.inbox.MessageRowModel
import app.compose2.ComposeExtensionsKt
import app.hosts.ExpandableHostFragment
import app.posts.PostComposablesKt
import app.state.CountMap
import app.styles.ColorSpec
import app.ui2.ArticleComposablesKt

/**
 * Several composable lambda bodies sharing one class; [caseIndex] selects the body.
 */
class ContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val flags: Int,
    val caseIndex: Int
) : dl.m_2(2), Function2<Any?, Any?, Any?> {

    /**
     * Fixes caseIndex to 12 and stores onChange in third and content in fourth, which is where
     * case 12 casts them back as Function1 and cl.l_2.
     */
    constructor(
        options: bc.d_2,
        state: bc.c_2,
        onChange: Function1<*, *>,
        flags: Int,
        content: cl.l_2
    ) : this(options, state, onChange, content, flags, 12)

    /**
     * Fixes caseIndex to 2 but stores listState in third and scrollHolder in fourth, the reverse
     * of the parameter order, so case 2 must pass fourth before third to its callee.
     */
    constructor(
        request: ChainingUnitRequest,
        actions: LinkActions,
        scrollHolder: HScrollHolder,
        listState: q4.a0_2,
        flags: Int
    ) : this(request, actions, listState, scrollHolder, flags, 2)

    /**
     * Only reorders arguments: flags moves from second position to the flags slot and content
     * lands in fourth, with the caller choosing caseIndex.
     */
    constructor(
        first: Any?,
        flags: Int,
        second: Any?,
        third: Any?,
        content: cl.l_2,
        caseIndex: Int
    ) : this(first, second, third, content, flags, caseIndex)

    /**
     * Fixes caseIndex to 17 and always puts vi.j0_2.a in first, which case 17 casts back to
     * vi.j0_2.
     */
    constructor(
        key: vi.k0_2,
        flags: Int,
        modifier: s5.q_2,
        content: cl.l_2
    ) : this(vi.j0_2.a, key, modifier, content, flags, 17)

    /**
     * Every branch casts the stored slots unchecked, so an object built with one constructor but
     * another caseIndex throws ClassCastException only at call time. Cases 0, 10, 12, 17 and the
     * else branch share the same early exit. It tests changed against mask 11 (binary 1011) and
     * passes only when bit 1 is set and bits 0 and 3 are clear, for example 2 or 6, but not 3 or
     * 10.
     */
    operator fun invoke(composer: h5.m_2, changed: Int) {
        // Shared base for the modifier chains built inline in cases 0 and 10.
        val modifierCompanion = s5.n_2.c
        when (caseIndex) {
            0 -> {
                // Nothing changed and the composer may skip: keep the previous output.
                if ((changed and 11) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                // Case 0 expects the slots to be a ClickHandler, FeedRowItem, FeedRowState and
                // HScrollHolder in that order.
                val underlay = first as ClickHandler
                val item = second as FeedRowItem
                val extraTile = third as FeedRowState
                val bottomBar = fourth as HScrollHolder
                // Two FeedRowClick handlers are built from the same four values and flags, told
                // apart only by their final index 0 and 1.
                val rowModifier = ComposeExtensionsKt.pressable(
                    modifierCompanion,
                    0.0f,
                    null,
                    FeedRowClick(underlay, item, extraTile, bottomBar, flags, 0),
                    FeedRowClick(underlay, item, extraTile, bottomBar, flags, 1),
                    63
                )
                val composerImpl = composer as h5.y_2
                // Row holding the texts and the optional image
                composerImpl.a0(693286680)
                val rowPolicy = p4.a1_2.a(p4.l_2.a, s5.a_2.F, composerImpl)
                composerImpl.a0(-1323940314)
                val rowKeyHash = pd.c_2.y1(composerImpl)
                val rowLocals = composerImpl.o()
                val nodeFactory = m6.l_2.b
                val rowContent = androidx.compose.ui.layout.a_2.o(rowModifier)
                // Computed once and reused for the column below. Whenever composerImpl.a is not an
                // h5.e_2, W1 is called before any node work.
                val hasApplier = composerImpl.a is h5.e_2
                if (!hasApplier) {
                    pd.c_2.W1()
                }
                composerImpl.d0()
                // When M is set, n receives nodeFactory; otherwise n0 is called. The same branch
                // repeats for the column and in case 10.
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                val setMeasurePolicy = m6.l_2.f
                pd.c_2.i3(composerImpl, rowPolicy, setMeasurePolicy)
                val setLocals = m6.l_2.e
                pd.c_2.i3(composerImpl, rowLocals, setLocals)
                val setKeyHash = m6.l_2.i
                // The key hash is handed to u only when M is set or E returns something other than
                // rowKeyHash. When neither holds, that step is skipped.
                if (composerImpl.M || composerImpl.E() != rowKeyHash) {
                    unnamed.a_2.u(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                rowContent.I(unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.a0(2058660585)
                val rowScope = p4.c1_2.a
                val columnArrangement = p4.l_2.g
                // The weighted modifier takes the row's remaining space, so the optional image and
                // spacers at the end keep their fixed sizes.
                val weightedModifier = jh.a_2.R(rowScope, androidx.compose.foundation.layout.d_2.c(modifierCompanion))
                val smallSpacing = 12f
                // smallSpacing 12 is passed as the second value to s and largeSpacing 16 as the
                // first value to v. Both constants are reused later for the spacer widths after
                // the image branch.
                val paddedModifier = androidx.compose.foundation.layout.a_2.s(weightedModifier, 0f, smallSpacing)
                val largeSpacing = 16f
                val columnModifier = androidx.compose.foundation.layout.a_2.v(
                    paddedModifier,
                    largeSpacing,
                    0.0f,
                    0.0f,
                    0.0f,
                    14
                )
                // Column with title and subtitle
                composerImpl.a0(-483455358)
                val columnPolicy = p4.y_2.a(columnArrangement, s5.a_2.H, composerImpl)
                composerImpl.a0(-1323940314)
                val columnKeyHash = pd.c_2.y1(composerImpl)
                val columnLocals = composerImpl.o()
                val columnContent = androidx.compose.ui.layout.a_2.o(columnModifier)
                if (!hasApplier) {
                    pd.c_2.W1()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composerImpl, columnPolicy, setMeasurePolicy)
                pd.c_2.i3(composerImpl, columnLocals, setLocals)
                if (composerImpl.M || composerImpl.E() != columnKeyHash) {
                    unnamed.a_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                columnContent.I(unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.a0(2058660585)
                // The title colour depends on item.isMuted: secondary_gray when muted, text
                // otherwise. It is set at 15 sp, while the subtitle below always uses
                // secondary_gray at 13 sp.
                b5.w7_2.b(
                    item.title, null,
                    h6.v_2.w(if (item.isMuted) R.color.secondary_gray else R.color.text, composerImpl),
                    ComposeExtensionsKt.textSp(15), null, z6.d0_2.G, null, 0L, null, null, 0L, 2, false, 2, 0,
                    null, null, composerImpl, 199680, 3120, 120786
                )
                b5.w7_2.b(
                    item.subtitle, null, h6.v_2.w(R.color.secondary_gray, composerImpl),
                    ComposeExtensionsKt.textSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composerImpl, 3072, 0, 131058
                )
                unnamed.a_2.y(composerImpl, false, true, false, false)
                composerImpl.a0(-868726431)
                val imageUrl = qk.j0_2.I(item.imageUrls) as String?
                if (imageUrl != null) {
                    // The two branches open with different keys (511738475 and 511739147), so each
                    // branch's content has its own group identity.
                    composerImpl.a0(511738475)
                    androidx.compose.foundation.layout.a_2.f(
                        androidx.compose.foundation.layout.d_2.s(modifierCompanion, 8f),
                        composerImpl,
                        6
                    )
                    // With an image, the row ends with an 8 spacer, the image sized through
                    // d_2.o(68f) with x4.h_2.b(6f) applied, then a 12 spacer. Without one it ends
                    // with a single 16 spacer.
                    androidx.lifecycle.u1_2.c(
                        imageUrl,
                        null,
                        androidx.compose.ui.draw.a_2.b(
                            androidx.compose.foundation.layout.d_2.o(modifierCompanion, 68f),
                            x4.h_2.b(6f)
                        ),
                        k6.k_2.a,
                        composerImpl,
                        1572912,
                        952
                    )
                    androidx.compose.foundation.layout.a_2.f(
                        androidx.compose.foundation.layout.d_2.s(modifierCompanion, smallSpacing),
                        composerImpl,
                        6
                    )
                    composerImpl.t(false)
                } else {
                    composerImpl.a0(511739147)
                    androidx.compose.foundation.layout.a_2.f(
                        androidx.compose.foundation.layout.d_2.s(modifierCompanion, largeSpacing),
                        composerImpl,
                        6
                    )
                    composerImpl.t(false)
                }
                unnamed.a_2.y(composerImpl, false, false, true, false)
                composerImpl.t(false)
            }

            // Cases 1 to 9 forward the four slots, cast to the callee's parameter types, and set
            // bit 0 of flags before passing it through S2. For example, flags 6 becomes S2(7).
            1 -> AccountScreensKt.trainerSection(
                first as q4.a0_2,
                second as TopicCarouselTrainerSection,
                third as CountMap,
                fourth as Function2<*, *, *>,
                composer,
                t1.f_2.S2(flags or 1)
            )

            // fourth and third are swapped here to undo the storage order used by the caseIndex-2
            // constructor.
            2 -> ArticleComposablesKt.showContentSection(
                first as ChainingUnitRequest,
                second as LinkActions,
                fourth as HScrollHolder,
                third as q4.a0_2,
                composer,
                t1.f_2.S2(flags or 1)
            )

            3 -> AccountScreensKt.labeledValue(
                first as Publisher,
                second as Function0<*>,
                third as Function0<*>,
                fourth as Function0<*>,
                composer,
                t1.f_2.S2(flags or 1)
            )

            4 -> ComposeExtensionsKt.rippleClickable(
                first as String,
                second as Function1<*, *>,
                third as Function1<*, *>,
                fourth as ColorSpec,
                composer,
                t1.f_2.S2(flags or 1)
            )

            5 -> ArticleComposablesKt.showSearchField(
                first as String,
                second as Function1<*, *>,
                third as String,
                fourth as String,
                composer,
                t1.f_2.S2(flags or 1)
            )

            6 -> ArticleCommentsFragment.renderContent(
                first as ArticleCommentsFragment,
                second as Article,
                third as Function0<*>,
                fourth as Function2<*, *, *>,
                composer,
                t1.f_2.S2(flags or 1)
            )

            7 -> ArticleCardsKt.ArticleCard(
                first as Article,
                second as Function0<*>,
                third as Function0<*>,
                fourth as Function0<*>,
                composer,
                t1.f_2.S2(flags or 1)
            )

            8 -> ArticleCardsKt.ArticleHeader(
                first as MessageRowModel,
                second as Function0<*>,
                third as Function0<*>,
                fourth as ExpandableHostFragment,
                composer,
                t1.f_2.S2(flags or 1)
            )

            9 -> PostComposablesKt.postActions(
                first as UserContentPost,
                second as Function1<*, *>,
                third as Function1<*, *>,
                fourth as Function0<*>,
                composer,
                t1.f_2.S2(flags or 1)
            )

            10 -> {
                if ((changed and 11) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                // Case 10 reads the transition from first, builds its spec from second, treats
                // third as the state this content belongs to, and uses fourth as the content.
                val transition = first as k4.l1_2
                val transitionSpec = c.i_2(28, second as k4.b0_2)
                // Keeps only bits 1 to 3 of flags; for example, flags 22 (10110) gives 6.
                val transitionFlags = flags and 14
                val composerImpl = composer as h5.y_2
                composerImpl.a0(-1338768149)
                val converter = k4.p1_2.b(dl.f_2.a)
                val shiftedFlags = transitionFlags shl 3
                // transitionFlags occupies only bits 1 to 3, so the shifted value lands in bits 4
                // to 6, which none of 896, 7168 or 57344 cover. For example, 6 shifts to 48 and
                // animationFlags stays 6.
                val animationFlags = transitionFlags or (shiftedFlags and 896) or (shiftedFlags and 7168) or
                    (shiftedFlags and 57344)
                composerImpl.a0(-142660079)
                val currentState = transition.b()
                composerImpl.a0(-438678252)
                // Fully visible only while the state equals the one this content belongs to
                val initialValue = if (currentState == third) 1.0f else 0.0f
                composerImpl.t(false)
                val targetState = transition.c.value
                composerImpl.a0(-438678252)
                // initialValue and targetValue differ only during a change of state. When the
                // current state equals third but the target does not, the float runs from 1.0 to
                // 0.0, and the reverse case gives 0.0 to 1.0.
                val targetValue = if (targetState == third) 1.0f else 0.0f
                composerImpl.t(false)
                val fadeAnimation = kh.b_2.Z0(
                    transition,
                    initialValue,
                    targetValue,
                    transitionSpec.I(transition.c(), composer, (animationFlags shr 3) and 112) as k4.b0_2,
                    converter,
                    "FloatAnimation",
                    composer
                )
                composerImpl.t(false)
                composerImpl.t(false)
                composerImpl.a0(1157296644)
                // The layer block is rebuilt from fadeAnimation by c.h_2 and stored with l0 only
                // when f reports a change or E returns h5.l_2.v. Otherwise the stored block is
                // reused.
                val animationChanged = composerImpl.f(fadeAnimation)
                var layerBlock = composerImpl.E()
                if (animationChanged || layerBlock == h5.l_2.v) {
                    layerBlock = c.h_2(fadeAnimation, 2)
                    composerImpl.l0(layerBlock)
                }
                composerImpl.t(false)
                // The block is applied through a_2.l onto the companion, so the box's own modifier
                // carries the animated value.
                val boxModifier = androidx.compose.ui.graphics.a_2.l(modifierCompanion, layerBlock as Function1<*, *>)
                val content = fourth as cl.l_2
                composerImpl.a0(733328855)
                val boxPolicy = p4.s_2.c(s5.a_2.v, false, composer)
                composerImpl.a0(-1323940314)
                val boxKeyHash = pd.c_2.y1(composer)
                val boxLocals = composerImpl.o()
                val nodeFactory = m6.l_2.b
                val boxContent = androidx.compose.ui.layout.a_2.o(boxModifier)
                if (composerImpl.a !is h5.e_2) {
                    pd.c_2.W1()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composer, boxPolicy, m6.l_2.f)
                pd.c_2.i3(composer, boxLocals, m6.l_2.e)
                val setKeyHash = m6.l_2.i
                if (composerImpl.M || composerImpl.E() != boxKeyHash) {
                    unnamed.a_2.u(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                boxContent.I(unnamed.a_2.g(composer, "composer", composer), composer, 0)
                composerImpl.a0(2058660585)
                // Bits 13 to 15 of flags move down to bits 4 to 6 for the content call; for
                // example, flags 8192 gives 16, and flags 1024 gives 0.
                content.I(third, composer, (flags shr 9) and 112)
                unnamed.a_2.y(composerImpl, false, true, false, false)
            }

            11 -> (first as o5.a_2).d(
                second,
                third,
                fourth,
                composer,
                t1.f_2.S2(flags) or 1
            )

            // Case 12 calls dc.c_2.c with the state only while first's b flag is true. The calls
            // after it run in every case.
            12 -> {
                if ((changed and 11) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val composerImpl = composer as h5.y_2
                composerImpl.a0(1185192617)
                if ((first as bc.d_2).b) {
                    dc.c_2.c(second as bc.c_2, composerImpl, 8)
                }
                composerImpl.t(false)
                val state = second as bc.c_2
                // Bits 7 to 9 of flags become bits 4 to 6, with bit 3 always set. For example,
                // flags 128 gives 16 or 8, which is 24. The content call below does the same from
                // bits 13 to 15.
                androidx.lifecycle.u1_2.j(state, third as Function1<*, *>, composerImpl, ((flags shr 3) and 112) or 8)
                (fourth as cl.l_2).I(state, composerImpl, ((flags shr 9) and 112) or 8)
            }

            // Cases 13 to 15 call a member of the object in first, passing the other three slots
            // cast to its parameter types, with bit 0 of flags set before S2.
            13 -> (first as on.g_2).a(
                second as wd.a_2,
                third as s5.q_2,
                fourth as cl.l_2,
                composer,
                t1.f_2.S2(1 or flags)
            )

            14 -> (first as rd.g_2).a(
                second as wd.a_2,
                third as s5.q_2,
                fourth as cl.l_2,
                composer,
                t1.f_2.S2(1 or flags)
            )

            15 -> (first as rd.j_2).b(
                second as rd.a_2,
                third as Function0<*>,
                fourth as cl.l_2,
                composer,
                t1.f_2.S2(1 or flags)
            )

            // Case 16 forwards all four slots to vi.s_2.a; fourth must be a cl.m_2 here rather
            // than the cl.l_2 used elsewhere.
            16 -> vi.s_2.a(
                first as vi.j0_2,
                second as vi.z_2,
                third as List<*>,
                fourth as cl.m_2,
                composer,
                t1.f_2.S2(1 or flags)
            )

            17 -> {
                if ((changed and 11) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                // The modifier and content are wrapped by h1 under key -2140265079. The last
                // argument keeps bits 4 to 6 of flags and adds 384; for example, flags 80 gives
                // 464.
                vi.l0_2.a(
                    first as vi.j0_2,
                    second as vi.k0_2,
                    t1.f_2.h1(composer, -2140265079, s1.v_2(flags, third as s5.q_2, fourth as cl.l_2)),
                    composer,
                    (flags and 112) or 384
                )
            }

            else -> {
                if ((changed and 11) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                // Any caseIndex not matched above, including negative values and values from 18
                // up, lands here and needs first to be a vi.j0_2 and second a u6.f0_2.
                vi.n0_2.b(first as vi.j0_2, composer).e0(
                    second as u6.f0_2,
                    t1.f_2.h1(composer, 599927538, unnamed.m_2(2, third as s5.q_2, fourth as cl.l_2)),
                    composer,
                    48
                )
            }
        }
    }

    /**
     * changed must be a Number or the cast throws, and the result is always Unit.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as h5.m_2, (changed as Number).toInt())
        return Unit
    }
}
