package app.feed.sections

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.SelfProfile
import ai.zalvilix.wire.models.User
import android.graphics.Rect
import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui.content.a5_2
import app.ui.content.w7_2
import java.util.Date

@JvmField
val sharedInstance = t0_2()

@JvmField
val sharedConfig = h6.a_2(1008)

/**
 * Reports the rectangle of the cursor, in root coordinates, to the platform input service
 * while the field is focused.
 */
fun updateTextInputRect(
    value: a7.f0_2,
    textDelegate: g1_2,
    textLayoutResult: u6.c0_2,
    layoutCoordinates: k6.v_2,
    textInputSession: a7.l0_2,
    isFocused: Boolean,
    offsetMapping: a7.q_2,
) {
    // An unfocused field reports no cursor rectangle and leaves the input service untouched.
    if (!isFocused) return

    val transformedOffset = offsetMapping.c(u6.e0_2.c(value.b))

    // An offset at or past the compared length has no character of its own, so the rectangle of
    // the character before it is used; with length 3 and offset 3 that is offset 2.
    val cursorRect = if (transformedOffset < textLayoutResult.a.a.v.length) {
        textLayoutResult.b(transformedOffset)
    } else if (transformedOffset != 0) {
        textLayoutResult.b(transformedOffset - 1)
    } else {
        // Empty text: a one pixel wide rectangle as high as the default text line
        val bounding = l1_2.b(
            textDelegate.b,
            textDelegate.g,
            textDelegate.h,
        )
        w5.d_2(
            0f,
            0f,
            1f,
            (bounding and 0xffffffffL).toInt().toFloat(),
        )
    }

    val globalLT = layoutCoordinates.M(pd.c_2.r(cursorRect.a, cursorRect.b))
    val decorationBox = t1.f_2.Y(
        pd.c_2.r(w5.c_2.d(globalLT), w5.c_2.e(globalLT)),
        pd.c_2.x(cursorRect.d(), cursorRect.c()),
    )

    if (textInputSession.a()) {
        val legacyTextInputService = textInputSession.b as a7.j0_2
        legacyTextInputService.k = Rect(
            fl.c_2.c(decorationBox.a),
            fl.c_2.c(decorationBox.b),
            fl.c_2.c(decorationBox.c),
            fl.c_2.c(decorationBox.d),
        )
        // The rectangle is only requested on screen while i is empty; a copy is passed so the
        // stored k is not handed out.
        if (legacyTextInputService.i.isEmpty()) {
            val focusedRect = legacyTextInputService.k
            if (focusedRect != null) {
                legacyTextInputService.a.requestRectangleOnScreen(Rect(focusedRect))
            }
        }
    }
}

fun startTextInput(
    textInputService: a7.g0_2,
    value: a7.f0_2,
    editProcessor: a7.i_2,
    imeOptions: a7.n_2,
    onValueChange: z_2,
    onImeActionPerformed: z_2,
): a7.l0_2 {
    // The holder is created empty because the processor must be given it before the session
    // exists; it is filled in once the session is built.
    val currentInputSessionResult = dl.a0_2()

    val processor = u2.u_2(
        editProcessor,
        onValueChange,
        currentInputSessionResult,
        11,
    )

    val platformService = textInputService.a
    val legacyTextInputService = platformService as a7.j0_2
    val pendingRequest = legacyTextInputService.c
    if (pendingRequest != null) {
        pendingRequest.b.c = pendingRequest.a
    }
    // These fields are assigned before StartInput is issued, so the start sees the new value,
    // options and callbacks.
    legacyTextInputService.g = value
    legacyTextInputService.h = imeOptions
    legacyTextInputService.e = processor
    legacyTextInputService.f = onImeActionPerformed
    legacyTextInputService.a(a7.h0_2.StartInput)

    val textInputSession = a7.l0_2(textInputService, platformService)

    textInputService.b.set(textInputSession)

    // Filled last, after the session is also stored in the service's b.
    currentInputSessionResult.v = textInputSession
    return textInputSession
}

/**
 * Only a, b, c, n, o and p are carried over; any other profile fields are not part of the User.
 */
fun SelfProfile.toUser(): User {
    return User(
        id = this.a,
        avatarProperties = this.b,
        displayName = this.c,
        headerUrl = this.n,
        profileUrl = this.o,
        status = this.p,
    )
}

/** A row with a thin vertical bar on its left, followed by [content]. */
fun ContentColumn(
    modifier: s5.q_2?,
    content: Function2<h5.m_2, Int, Unit>?,
    composer: h5.m_2?,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as h5.y_2
    composerImpl.b0(-1106201735)
    val modifierDefaulted = defaults and 1
    var dirty: Int
    var actualModifier: s5.q_2?
    if (modifierDefaulted != 0) {
        // A defaulted modifier is marked with 6, so it never counts as changed; the empty modifier
        // is substituted only when the body runs.
        dirty = changed or 6
        actualModifier = modifier
    } else if ((changed and 0xe) == 0) {
        actualModifier = modifier
        // When the caller left these bits at zero the value is compared: 4 means changed, 2 means
        // the same.
        dirty = changed or (if (composerImpl.f(modifier)) 4 else 2)
    } else {
        actualModifier = modifier
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.h(content)) 32 else 16)
    }
    // Nothing changed and the composer allows skipping
    if ((dirty and 0x5b) == 18 && composerImpl.B()) {
        composerImpl.U()
    } else {
        val emptyModifier = s5.n_2.c
        if (modifierDefaulted != 0) {
            actualModifier = emptyModifier
        }
        val rowModifier = androidx.compose.foundation.layout.a_2.m(actualModifier)
        composerImpl.a0(693286680)
        val rowPolicy = p4.a1_2.a(p4.l_2.a, s5.a_2.E, composerImpl)
        composerImpl.a0(-1323940314)
        val rowKeyHash = pd.c_2.y1(composerImpl)
        val rowLocals = composerImpl.o()
        val nodeFactory = m6.l_2.b
        val rowContent = androidx.compose.ui.layout.a_2.o(rowModifier)
        // Both nodes need an h5.e_2 applier; with any other, W1 is called and a
        // NullPointerException is thrown.
        val hasApplier = composerImpl.a is h5.e_2
        if (!hasApplier) {
            pd.c_2.W1()
            throw NullPointerException()
        }
        composerImpl.d0()
        // While M is set a new node is created from nodeFactory; otherwise the existing node is
        // reused.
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
        // The key hash is written only on a new node or when the stored one differs.
        if (composerImpl.M || composerImpl.E() != rowKeyHash) {
            unnamed.a_2.u(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        unnamed.a_2.w(0, rowContent, unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 2058660585)

        // Box holding the vertical bar
        val barAlignment = s5.a_2.z
        val barBoxModifier = androidx.compose.foundation.layout.d_2.s(emptyModifier, 4f)
        composerImpl.a0(733328855)
        val boxPolicy = p4.s_2.c(barAlignment, false, composerImpl)
        composerImpl.a0(-1323940314)
        val boxKeyHash = pd.c_2.y1(composerImpl)
        val boxLocals = composerImpl.o()
        val boxContent = androidx.compose.ui.layout.a_2.o(barBoxModifier)
        if (!hasApplier) {
            pd.c_2.W1()
            throw NullPointerException()
        }
        composerImpl.d0()
        if (composerImpl.M) {
            composerImpl.n(nodeFactory)
        } else {
            composerImpl.n0()
        }
        pd.c_2.i3(composerImpl, boxPolicy, setMeasurePolicy)
        pd.c_2.i3(composerImpl, boxLocals, setLocals)
        if (composerImpl.M || composerImpl.E() != boxKeyHash) {
            unnamed.a_2.u(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        unnamed.a_2.w(0, boxContent, unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
        p4.s_2.a(
            androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.d_2.s(
                    androidx.compose.foundation.a_2.f(
                        emptyModifier,
                        (composerImpl.l(j2.e_2.a) as j2.g_2).d,
                        x5.j0_2.a,
                    ),
                    1f,
                ),
            ),
            composerImpl,
            0,
        )
        composerImpl.t(false)
        unnamed.a_2.x(composerImpl, true, false, false)

        androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.s(emptyModifier, 8f), composerImpl, 6)
        // (dirty shr 3) and 0xe moves the content bits (0x70) into the first slot, e.g. 0x20
        // becomes 4.
        unnamed.a_2.v((dirty shr 3) and 0xe, content, composerImpl, false, true)
        composerImpl.t(false)
        composerImpl.t(false)
    }
    // The restart lambda keeps the caller's own changed and defaults, not dirty, so a
    // recomposition repeats the same call.
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = g.e0_2(actualModifier, content, changed, defaults, 0)
    }
}

/** A small dot followed by the formatted [date]. */
fun DateLabel(
    date: Date?,
    modifier: s5.q_2?,
    composer: h5.m_2?,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as h5.y_2
    composerImpl.b0(-1221347985)
    val emptyModifier = s5.n_2.c
    // Bit 2 of defaults means the modifier argument was not supplied.
    val actualModifier = if ((defaults and 2) != 0) {
        emptyModifier
    } else {
        modifier
    }
    val verticalAlignment = s5.a_2.F
    composerImpl.a0(693286680)
    val rowPolicy = p4.a1_2.a(p4.l_2.a, verticalAlignment, composerImpl)
    composerImpl.a0(-1323940314)
    val rowKeyHash = pd.c_2.y1(composerImpl)
    val rowLocals = composerImpl.o()
    val nodeFactory = m6.l_2.b
    val rowContent = androidx.compose.ui.layout.a_2.o(actualModifier)
    // The masks cancel the constants: ((x | 0x180) shl 3) and 0x70, shifted left by 9, only
    // touches bits above 0x1c00, so rowChanged is always 6 and the row content receives 0.
    val rowChanged = (((((((changed shr 3) and 0xe) or 0x180) shl 3) and 0x70) shl 9) and 0x1c00) or 6
    if (composerImpl.a !is h5.e_2) {
        pd.c_2.W1()
        throw NullPointerException()
    }
    composerImpl.d0()
    if (composerImpl.M) {
        composerImpl.n(nodeFactory)
    } else {
        composerImpl.n0()
    }
    pd.c_2.i3(composerImpl, rowPolicy, m6.l_2.f)
    pd.c_2.i3(composerImpl, rowLocals, m6.l_2.e)
    val setKeyHash = m6.l_2.i
    if (composerImpl.M || composerImpl.E() != rowKeyHash) {
        unnamed.a_2.u(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
    }
    unnamed.a_2.w((rowChanged shr 3) and 0x70, rowContent, unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
    val colorsLocal = j2.e_2.a
    p4.s_2.a(
        androidx.compose.foundation.layout.d_2.o(
            androidx.compose.foundation.a_2.f(emptyModifier, (composerImpl.l(colorsLocal) as j2.g_2).d, x4.h_2.a),
            4f,
        ),
        composerImpl,
        0,
    )
    androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.s(emptyModifier, 8f), composerImpl, 6)
    val dateText = kh.b_2.f2(date, composerImpl)
    composerImpl.l(j2.e_2.c)
    val textStyle = j2.i_2.v
    w7_2.b(
        dateText, null, (composerImpl.l(colorsLocal) as j2.g_2).d, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
        null, textStyle, composerImpl, 0, 0, 65530,
    )
    val scope = unnamed.a_2.f(composerImpl, false, true, false, false)
    if (scope != null) {
        scope.d = g.f0_2(date, actualModifier, changed, defaults, 0)
    }
}

/** The list of blocked phrases above a button for adding another one. */
fun BlockedPhrasesSection(
    blockedPhrases: List<String>,
    onClickDelete: (String) -> Unit,
    onClickAddPhrase: () -> Unit,
    modifier: s5.q_2?,
    scrollState: q4.a0_2?,
    composer: h5.m_2?,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as h5.y_2
    composerImpl.b0(-1769048240)
    val emptyModifier = s5.n_2.c
    val actualModifier = if ((defaults and 8) != 0) {
        emptyModifier
    } else {
        modifier
    }
    val actualScrollState: q4.a0_2?
    val dirty: Int
    if ((defaults and 0x10) != 0) {
        actualScrollState = t1.f_2.q2(composerImpl)
        // A defaulted scrollState was not supplied by the caller, so its change bits (0xe000, the
        // fifth parameter) are cleared.
        dirty = changed and 0xe000.inv()
    } else {
        actualScrollState = scrollState
        dirty = changed
    }
    // Moves each parameter's three change bits down three slots, e.g. modifier bits 0x1c00 become
    // 0xe and scrollState bits 0xe000 become 0x70.
    val modifierChanged = dirty shr 9
    composerImpl.a0(-483455358)
    val columnPolicy = p4.y_2.a(p4.l_2.c, s5.a_2.H, composerImpl)
    composerImpl.a0(-1323940314)
    val columnKeyHash = pd.c_2.y1(composerImpl)
    val columnLocals = composerImpl.o()
    val nodeFactory = m6.l_2.b
    val columnContent = androidx.compose.ui.layout.a_2.o(actualModifier)
    // As with DateLabel, columnChanged is always 6 whatever modifierChanged holds, so
    // (columnChanged shr 3) and 0x70 passes 0.
    val columnChanged = (((((modifierChanged and 0xe) shl 3) and 0x70) shl 9) and 0x1c00) or 6
    if (composerImpl.a !is h5.e_2) {
        pd.c_2.W1()
        throw NullPointerException()
    }
    composerImpl.d0()
    if (composerImpl.M) {
        composerImpl.n(nodeFactory)
    } else {
        composerImpl.n0()
    }
    pd.c_2.i3(composerImpl, columnPolicy, m6.l_2.f)
    pd.c_2.i3(composerImpl, columnLocals, m6.l_2.e)
    val setKeyHash = m6.l_2.i
    if (composerImpl.M || composerImpl.E() != columnKeyHash) {
        unnamed.a_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
    }
    unnamed.a_2.w((columnChanged shr 3) and 0x70, columnContent, unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
    val listModifier = androidx.compose.foundation.layout.d_2.e(emptyModifier, 1.0f)
    if (!(1.0f > 0.0)) {
        val message = com.google.android.material.datepicker.f_2.s(
            "invalid weight ", 1.0f,
            "; must be greater than zero",
        )
        throw IllegalArgumentException(message.toString())
    }
    t1.f_2.G(
        listModifier.o(LayoutWeightElement(1.0f, true)), actualScrollState, null, false, null, null, null, false,
        a0.e2_2(blockedPhrases, onClickDelete), composerImpl, modifierChanged and 0x70, 252,
    )
    // (dirty shr 3) and 0x70 moves the onClickAddPhrase bits (0x380) into the slot of the second
    // argument.
    d2.c_2.a(
        h6.v_2.y0(R.string.blocked_phrases_add_phrase, composerImpl), onClickAddPhrase,
        kh.b_2.W1(androidx.compose.foundation.layout.d_2.e(emptyModifier, 1.0f), 0.0f, 0.0f, 3), false, false, null, null,
        null, null, null, null, null, 0.0f, composerImpl, (dirty shr 3) and 0x70, 0, 8184,
    )
    val scope = unnamed.a_2.f(composerImpl, false, true, false, false)
    if (scope != null) {
        scope.d = g.l_2(blockedPhrases, onClickDelete, onClickAddPhrase, actualModifier, actualScrollState, changed, defaults)
    }
}

/** Shows the errors emitted by [viewModel] in [snackbarHostState]. */
fun ErrorMessage(
    viewModel: c1.i_2?,
    snackbarHostState: a5_2?,
    composer: h5.m_2?,
    changed: Int,
) {
    val composerImpl = composer as h5.y_2
    composerImpl.b0(-1886797153)
    // Bits 0xe hold viewModel's state and 0x70 snackbarHostState's; zero means unknown, so the
    // value is compared.
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.f(viewModel)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(snackbarHostState)) 32 else 16)
    }
    if ((dirty and 0x5b) == 18 && composerImpl.B()) {
        composerImpl.U()
    } else {
        val uiString = h6.v_2.y0(R.string.generic_error_message, composerImpl)
        val uiStringNoRetry = h6.v_2.y0(R.string.generic_error_message_no_retry, composerImpl)
        val retryText = h6.v_2.y0(R.string.retry, composerImpl)
        // Reached only when the body runs; a null viewModel throws here.
        val errors = viewModel!!.d
        composerImpl.a0(-532597408)
        // The effect is rebuilt whenever one of its inputs changed
        val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or composerImpl.f(uiStringNoRetry) or
            composerImpl.f(retryText) or composerImpl.f(uiString)
        var effect = composerImpl.E()
        // The cached effect is reused unless an input changed or the slot still holds the empty
        // marker h5.l_2.v.
        if (invalid || effect === h5.l_2.v) {
            effect = c1.j_2(viewModel, snackbarHostState, uiStringNoRetry, retryText, uiString, null)
            composerImpl.l0(effect)
        }
        val block = effect as Function2<*, *, *>
        composerImpl.t(false)
        // errors is passed together with block to u0_2.e.
        h5.u0_2.e(errors, block, composerImpl)
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = x.a_2(viewModel, snackbarHostState, changed, 21)
    }
}
