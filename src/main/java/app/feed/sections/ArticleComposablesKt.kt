package app.feed.sections

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Publisher
import app.feed3.ArticleViewModel
import app.feed3.TrendingViewModel
import app.ui.content.h2_2
import app.ui.content.j2_2
import app.ui.content.w7_2
import app.feed3.k6_2
import app.feed3.m6_2

@JvmField
val defaultEmpty = AddSectionRequest()

@JvmField
val PUBLISHERS_SECTION_KEY = h6.a_2(1008)

fun showIconCountLabel(
    changed: Int,
    defaults: Int,
    count: Long,
    composer: h5.m_2,
    modifier: s5.q_2?,
    icon: a6.c_2,
    label: String
) {
    val composerImpl = composer as h5.y_2
    composerImpl.b0(1696476079)
    val emptyModifier = s5.n_2.c
    // Bit 3 of defaults stands for modifier. When it is set, the passed modifier is ignored and
    // the empty one is used. This function has no skip check, so every call runs the whole body.
    val rowModifier = if ((defaults and 8) != 0) {
        emptyModifier
    } else {
        modifier
    }
    val verticalAlignment = s5.a_2.F
    // Row layout node
    composerImpl.a0(693286680)
    val measurePolicy = p4.a1_2.a(p4.l_2.a, verticalAlignment, composerImpl)
    composerImpl.a0(-1323940314)
    val compositeKeyHash = pd.c_2.y1(composerImpl)
    val localMap = composerImpl.o()
    val nodeConstructor = m6.l_2.b
    val skippableContent = androidx.compose.ui.layout.a_2.o(rowModifier)
    // For any changed value this reduces to 6. The even value from the 0xe mask, shifted left by
    // 12, has no bits inside 0x1c00, so the call below always gets 0 as its first argument.
    val contentFlags = ((((((changed shr 9) and 0xe) or 0x180) shl 3) and 0x70) shl 9) and 0x1c00 or 6
    if (composerImpl.a !is h5.e_2) {
        pd.c_2.W1()
    }
    composerImpl.d0()
    if (composerImpl.M) {
        composerImpl.n(nodeConstructor)
    } else {
        composerImpl.n0()
    }
    pd.c_2.i3(composerImpl, measurePolicy, m6.l_2.f)
    pd.c_2.i3(composerImpl, localMap, m6.l_2.e)
    val setCompositeKeyHash = m6.l_2.i
    if (composerImpl.M || composerImpl.E() != compositeKeyHash) {
        unnamed.a_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    unnamed.a_2.w(
        (contentFlags shr 3) and 0x70,
        skippableContent,
        unnamed.a_2.h(composerImpl, "composer", composerImpl),
        composerImpl,
        2058660585
    )
    j2_2.a(440, 8, 0L, composerImpl, androidx.compose.foundation.layout.d_2.o(emptyModifier, 16f), icon, null)
    androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.s(emptyModifier, 8f), composerImpl, 6)
    // Count in its own style, followed by the label
    composerImpl.a0(-2001779894)
    val builder = u6.c_2()
    val typographyLocal = j2.e_2.c
    composerImpl.l(typographyLocal)
    val styleIndex = builder.h(j2.i_2.l.a)
    // Only the count is appended between h and f. f gets the index in finally, so it runs even
    // when appending throws. The space and the label are appended after that range.
    try {
        builder.c(count.toString())
    } finally {
        builder.f(styleIndex)
    }
    builder.c(" ")
    builder.c(label)
    val text = builder.i()
    composerImpl.t(false)
    composerImpl.l(typographyLocal)
    w7_2.c(
        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        j2.i_2.k, composerImpl, 0, 0, 131070
    )
    val scope = unnamed.a_2.f(composerImpl, false, true, false, false)
    if (scope != null) {
        scope.d = f1.e0_2(icon, count, label, rowModifier, changed, defaults)
    }
}

fun showPushPrompt(modifier: s5.q_2?, composer: h5.m_2, changed: Int, defaults: Int) {
    val composerImpl = composer as h5.y_2
    composerImpl.b0(211426428)
    val modifierDefault = defaults and 1
    val dirty: Int
    var contentModifier: s5.q_2?
    if (modifierDefault != 0) {
        // A defaulted modifier puts 6 in the first slot, the same as an argument reported
        // unchanged with bit 2 set.
        dirty = changed or 6
        contentModifier = modifier
    } else if ((changed and 0xe) == 0) {
        contentModifier = modifier
        dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        contentModifier = modifier
        dirty = changed
    }
    // Skip when nothing changed and the composer allows skipping
    if ((dirty and 0xb) == 2 && composerImpl.B()) {
        composerImpl.U()
    } else {
        // The substitution happens after the skip check and before the restart lambda captures
        // contentModifier. On a restart, defaults still has bit 0 set, so the stored value is
        // replaced again.
        if (modifierDefault != 0) {
            contentModifier = s5.n_2.c
        }
        val lottieRes = if (androidx.compose.foundation.a_2.r(composerImpl)) {
            R.raw.push_prompt_dark_lottie
        } else {
            R.raw.push_prompt_light_lottie
        }
        val compositionResult = kh.b_2.R1(bd.q_2(lottieRes), composerImpl)
        val iconDescription = h6.v_2.y0(R.string.nux_push_app_icon_content_description, composerImpl)
        val composition = compositionResult.value as xc.j_2?
        composerImpl.a0(1572855790)
        val descriptionChanged = composerImpl.f(iconDescription)
        var semantics = composerImpl.E()
        // The block is rebuilt and stored with l0 only when the description differs or the read
        // value is h5.l_2.v. Otherwise the earlier block is reused.
        if (descriptionChanged || semantics == h5.l_2.v) {
            semantics = d.y_2(iconDescription, 11)
            composerImpl.l0(semantics)
        }
        @Suppress("UNCHECKED_CAST")
        val semanticsBlock = semantics as Function1<Any?, Unit>
        composerImpl.t(false)
        // 1048572 has bits 0 and 1 clear, matching the composition and the modifier. Every other
        // position holds a placeholder.
        mf.a_2.R(
            composition, s6.m_2.a(contentModifier, false, semanticsBlock), false, false, 0.0f, 0, false, false,
            false, null, false, false, null, null, false, false, null, null, composerImpl, 8, 0, 1048572
        )
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = g.o_2(contentModifier, changed, defaults, 1)
    }
}

fun showTextWithAction(
    text: String,
    onAction: Function0<Unit>,
    modifier: s5.q_2?,
    composer: h5.m_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as h5.y_2
    composerImpl.b0(-1067485773)
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.f(text)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.h(onAction)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    var rowModifier: s5.q_2?
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
        rowModifier = modifier
    } else if ((changed and 0x380) == 0) {
        rowModifier = modifier
        dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
    } else {
        rowModifier = modifier
    }
    // There are three 3-bit slots. 146 is 2 + 16 + 128, the value 2 in each of the text, onAction
    // and modifier slots, with bits 0, 3, 6 and 9 clear. A text slot of 4 gives 4 & 0x2db = 0, so
    // the body runs.
    if ((dirty and 0x2db) == 146 && composerImpl.B()) {
        composerImpl.U()
    } else {
        val emptyModifier = s5.n_2.c
        if (modifierDefault != 0) {
            rowModifier = emptyModifier
        }
        val verticalAlignment = s5.a_2.F
        composerImpl.a0(693286680)
        val measurePolicy = p4.a1_2.a(p4.l_2.a, verticalAlignment, composerImpl)
        composerImpl.a0(-1323940314)
        val compositeKeyHash = pd.c_2.y1(composerImpl)
        val localMap = composerImpl.o()
        val nodeConstructor = m6.l_2.b
        val skippableContent = androidx.compose.ui.layout.a_2.o(rowModifier)
        // As in showIconCountLabel, contentFlags is 6 for any dirty value, so the first argument
        // below is 0.
        val contentFlags = ((((((dirty shr 6) and 0xe) or 0x180) shl 3) and 0x70) shl 9) and 0x1c00 or 6
        if (composerImpl.a !is h5.e_2) {
            pd.c_2.W1()
        }
        composerImpl.d0()
        if (composerImpl.M) {
            composerImpl.n(nodeConstructor)
        } else {
            composerImpl.n0()
        }
        pd.c_2.i3(composerImpl, measurePolicy, m6.l_2.f)
        pd.c_2.i3(composerImpl, localMap, m6.l_2.e)
        val setCompositeKeyHash = m6.l_2.i
        if (composerImpl.M || composerImpl.E() != compositeKeyHash) {
            unnamed.a_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        unnamed.a_2.w(
            (contentFlags shr 3) and 0x70,
            skippableContent,
            unnamed.a_2.h(composerImpl, "composer", composerImpl),
            composerImpl,
            2058660585
        )
        // dirty and 0xe forwards the text slot. The mask 131068 has bits 0 and 1 clear, matching
        // the two real arguments, text and its modifier.
        w7_2.b(
            text, jh.a_2.R(p4.c1_2.a, emptyModifier), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composerImpl, dirty and 0xe, 0, 131068
        )
        androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.s(emptyModifier, 8f), composerImpl, 6)
        // This moves the onAction slot from bits 4-6 down to bits 1-3, because onAction is the
        // first argument here. For example, dirty 32 gives 4.
        h2_2.a(onAction, null, false, null, z0.k_2.a, composerImpl, ((dirty shr 3) and 0xe) or 0x6000, 14)
        unnamed.a_2.y(composerImpl, false, true, false, false)
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = z0.i_2(text, onAction, rowModifier, changed, defaults, 0)
    }
}

fun showPublisherFollow(publisher: Publisher, onAction: Function0<Unit>, composer: h5.m_2, changed: Int) {
    val composerImpl = composer as h5.y_2
    composerImpl.b0(-1536538879)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.f(publisher)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.h(onAction)) 32 else 16)
    }
    // 18 is 2 in the publisher slot plus 16 in the onAction slot. A value of 4 | 16 = 20 masks to
    // 16, so the body runs.
    if ((dirty and 0x5b) == 18 && composerImpl.B()) {
        composerImpl.U()
    } else {
        // (dirty and 0xe) forwards the publisher slot unchanged. 0x180 puts 6 in the third slot,
        // the same value a defaulted argument gets above.
        vh.b_2.z(
            publisher,
            t1.f_2.h1(composerImpl, 1038530376, a0.z1_2(onAction, 1)),
            composerImpl,
            (dirty and 0xe) or 0x180
        )
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = x.a_2(publisher, onAction, changed, 20)
    }
}

fun showCommentCount(commentCount: Int, onAction: Function0<Unit>, composer: h5.m_2, changed: Int) {
    val composerImpl = composer as h5.y_2
    composerImpl.b0(-1638362696)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.d(commentCount)) 4 else 2) or changed
    } else {
        changed
    }
    val checkedDirty = if ((changed and 0x70) == 0) {
        dirty or (if (composerImpl.h(onAction)) 32 else 16)
    } else {
        dirty
    }
    // 18 is 2 for commentCount plus 16 for onAction. A changed count gives 4 | 16, which masks to
    // 16, so the body runs.
    if ((checkedDirty and 0x5b) == 18 && composerImpl.B()) {
        composerImpl.U()
    } else {
        val verticalAlignment = s5.a_2.F
        val emptyModifier = s5.n_2.c
        // onAction is attached to the row modifier, so the icon and the count share one handler
        // instead of each having its own.
        val rowModifier = androidx.compose.foundation.a_2.m(
            androidx.compose.ui.draw.a_2.b(emptyModifier, x4.h_2.b(8)), false, null, null, onAction, 7
        )
        composerImpl.a0(693286680)
        val measurePolicy = p4.a1_2.a(p4.l_2.a, verticalAlignment, composerImpl)
        composerImpl.a0(-1323940314)
        val compositeKeyHash = pd.c_2.y1(composerImpl)
        val localMap = composerImpl.o()
        val nodeConstructor = m6.l_2.b
        val skippableContent = androidx.compose.ui.layout.a_2.o(rowModifier)
        if (composerImpl.a !is h5.e_2) {
            pd.c_2.W1()
        }
        composerImpl.d0()
        if (composerImpl.M) {
            composerImpl.n(nodeConstructor)
        } else {
            composerImpl.n0()
        }
        pd.c_2.i3(composerImpl, measurePolicy, m6.l_2.f)
        pd.c_2.i3(composerImpl, localMap, m6.l_2.e)
        val setCompositeKeyHash = m6.l_2.i
        if (composerImpl.M || composerImpl.E() != compositeKeyHash) {
            unnamed.a_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        unnamed.a_2.w(0, skippableContent, unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
        // Icon sized to the current text style's font size
        composerImpl.a0(190476677)
        val iconSize = (composerImpl.l(n6.f1_2.e) as g7.b_2).K((composerImpl.l(w7_2.a) as u6.f0_2).a.b)
        composerImpl.t(false)
        val commentIcon = h6.v_2.m0(R.drawable.comment, composerImpl)
        j2_2.a(56, 8, 0L, composerImpl, androidx.compose.foundation.layout.d_2.o(emptyModifier, iconSize), commentIcon, null)
        androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.s(emptyModifier, 4f), composerImpl, 6)
        val countText: String
        // Zero uses its own string instead of the plural resource. Any other value, negatives
        // included, goes to the plural with commentCount as both the quantity and the format
        // argument.
        if (commentCount == 0) {
            countText = unnamed.a_2.k(
                composerImpl,
                190477022,
                R.string.article_comments_feed_comment_count_zero_comment,
                composerImpl,
                false
            )
        } else {
            composerImpl.a0(190477133)
            countText = h6.v_2.o0(
                R.plurals.article_comments_feed_comment_count,
                commentCount,
                arrayOf<Any>(commentCount),
                composerImpl
            )
            composerImpl.t(false)
        }
        w7_2.b(
            countText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composerImpl, 0, 0, 131070
        )
        unnamed.a_2.y(composerImpl, false, true, false, false)
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = k6_2(commentCount, onAction, changed, 0)
    }
}

fun showContentSection(
    trendingViewModel: TrendingViewModel,
    viewModel: ArticleViewModel,
    onSearchAction: Function0<Unit>,
    modifier: s5.q_2?,
    composer: h5.m_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as h5.y_2
    composerImpl.b0(2013241871)
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.f(trendingViewModel)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(viewModel)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.h(onSearchAction)) 256 else 128)
    }
    val modifierDefault = defaults and 8
    var contentModifier: s5.q_2?
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
        contentModifier = modifier
    } else if ((changed and 0x1c00) == 0) {
        contentModifier = modifier
        dirty = dirty or (if (composerImpl.f(modifier)) 2048 else 1024)
    } else {
        contentModifier = modifier
    }
    // There are four slots. 1170 is 2 + 16 + 128 + 1024, the value 2 in each one.
    if ((dirty and 0x16db) == 1170 && composerImpl.B()) {
        composerImpl.U()
    } else {
        if (modifierDefault != 0) {
            contentModifier = s5.n_2.c
        }
        composerImpl.l(j2.e_2.c)
        // 48 is 6 in the second slot, the position of the content lambda.
        w7_2.a(
            j2.i_2.k,
            t1.f_2.h1(composerImpl, 1610995456, m6_2(trendingViewModel, contentModifier, viewModel, onSearchAction, 1)),
            composerImpl,
            48
        )
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = unnamed.n_2(trendingViewModel, viewModel, onSearchAction, contentModifier, changed, defaults, 3)
    }
}

fun showHighlightExplanation(composer: h5.m_2, changed: Int) {
    val composerImpl = composer as h5.y_2
    composerImpl.b0(-1426500156)
    // With no parameters, the skip path is taken only when changed is exactly 0.
    if (changed == 0 && composerImpl.B()) {
        composerImpl.U()
    } else {
        val emptyModifier = s5.n_2.c
        composerImpl.a0(1831346120)
        val backgroundColor = h6.v_2.w(
            if (androidx.compose.foundation.a_2.r(composerImpl)) R.color.ios_system_gray_5 else R.color.ios_system_gray_6,
            composerImpl
        )
        composerImpl.t(false)
        val boxModifier = kh.b_2.W1(
            androidx.compose.foundation.a_2.f(emptyModifier, backgroundColor, x4.h_2.b(8)), 0.0f, 0.0f, 3
        )
        // Box layout node
        composerImpl.a0(733328855)
        val measurePolicy = p4.s_2.c(s5.a_2.v, false, composerImpl)
        composerImpl.a0(-1323940314)
        val compositeKeyHash = pd.c_2.y1(composerImpl)
        val localMap = composerImpl.o()
        val nodeConstructor = m6.l_2.b
        val skippableContent = androidx.compose.ui.layout.a_2.o(boxModifier)
        if (composerImpl.a !is h5.e_2) {
            pd.c_2.W1()
        }
        composerImpl.d0()
        if (composerImpl.M) {
            composerImpl.n(nodeConstructor)
        } else {
            composerImpl.n0()
        }
        pd.c_2.i3(composerImpl, measurePolicy, m6.l_2.f)
        pd.c_2.i3(composerImpl, localMap, m6.l_2.e)
        val setCompositeKeyHash = m6.l_2.i
        if (composerImpl.M || composerImpl.E() != compositeKeyHash) {
            unnamed.a_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        unnamed.a_2.w(0, skippableContent, unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
        val explanation = h6.v_2.y0(R.string.highlights_highlight_bottom_sheet_explanation, composerImpl)
        val fontSize = mf.a_2.c2(13)
        // 3072 is 6 in the fourth slot, which is fontSize's position. The mask 131062 clears bits
        // 0 and 3 for explanation and fontSize, and every set bit marks a null or zero
        // placeholder.
        w7_2.b(
            explanation, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composerImpl, 3072, 0, 131062
        )
        unnamed.a_2.y(composerImpl, false, true, false, false)
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = a0.d2_2(changed, 4)
    }
}
