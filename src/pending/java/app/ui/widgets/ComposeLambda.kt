package app.ui.widgets

import ai.zalvilix.wire.R
import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import app.article.ReaderModeOption
import app.article.TldrShowing
import app.ui.compose.TldrShownEffect
import app.article.TldrState
import app.ui.content.DropdownContent
import app.ui.menu.MenuAction
import app.feed2.SheetCallback
import app.ui.theme.AppTextStyles
import app.ui.theme.ThemeColors2
import app.ui.theme.ThemeLocals
import app.gallery.ToggleStateAction
import app.ui.content.d4_2
import app.ui.content.j2_2
import app.ui.content.w7_2
import h5.t3_2

class ComposeLambda : dl.m_2, cl.l_2 {

    @JvmField
    val kind: Int

    /**
     * Holds different things per kind: the painter (kind 0), the dismiss or edit callback (menus),
     * the outer modifier (kind 3) or the offset mapper a7.q_2 (selection). A wrong type fails with
     * ClassCastException at the cast inside I, not at construction.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val isOwner: Boolean

    /**
     * Text for kind 0, share or report callback for the menus, first menu callback for kind 3, and
     * the a5.t0_2 selection manager otherwise. secondary and tertiary are reused the same way:
     * tint and text style, dislike or delete callback and report callback or expanded holder,
     * scroll state and second callback, text field value and listener.
     */
    @JvmField
    val extra: Any?

    @JvmField
    val tertiary: Any?

    constructor(painter: a6.c_2?, colorFilterSource: x5.s_2?, isVisible: Boolean, text: String?, textStyle: u6.f0_2?) : super(3) {
        // The only constructor that fixes kind itself, always to 0; the other two take kind as an
        // argument.
        kind = 0
        this.primary = painter
        this.secondary = colorFilterSource
        this.isOwner = isVisible
        this.extra = text
        this.tertiary = textStyle
    }

    /**
     * Stores every argument unchanged. The parameter order differs from the field order, so
     * isOwner is second here but first in the next constructor.
     */
    constructor(primary: Any?, isOwner: Boolean, secondary: Any?, extra: Any?, tertiary: Any?, kind: Int) : super(3) {
        this.kind = kind
        this.primary = primary
        this.isOwner = isOwner
        this.secondary = secondary
        this.extra = extra
        this.tertiary = tertiary
    }

    /**
     * Typed variant for callback-based kinds: primary and extra must be Function0 and secondary a
     * pk.b_2, while tertiary stays untyped.
     */
    constructor(isOwner: Boolean, primary: Function0<*>?, secondary: pk.b_2?, extra: Function0<*>?, tertiary: Any?, kind: Int) : super(3) {
        this.kind = kind
        this.isOwner = isOwner
        this.primary = primary
        this.secondary = secondary
        this.extra = extra
        this.tertiary = tertiary
    }

    /**
     * For the composable kinds arg1 is a p4.b1_2 scope, p4.z_2 scope or TldrState, arg2 the
     * composer and arg3 the changed flags as a Number, and the result is Unit. For any other kind
     * arg1 and arg2 are start and end offsets, arg3 says whether they are already in the field's
     * own coordinates, and the result is a Boolean.
     */
    override fun I(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // Base modifier that starts every modifier chain built below, spacers included.
        val modifier = s5.n_2.c
        when (kind) {
            0 -> {
                val scope = arg1 as p4.b1_2
                val composer = arg2 as h5.m_2
                val changed = (arg3 as Number).toInt()
                val composerImpl = composer as h5.y_2
                // If changed and 0xe is 0, dirty becomes changed or 4 when composerImpl.f(scope)
                // is true and changed or 2 when false. Any nonzero value in those bits keeps
                // changed as given. Example: changed 16 with f false gives 18.
                val dirty = if ((changed and 0xe) == 0) changed or (if (composerImpl.f(scope)) 4 else 2) else changed
                // Drawing is skipped only when dirty and 0x5b equals 18 and B() is true; then U()
                // runs instead of any content. With dirty 18 the mask keeps 18 and B() decides.
                // With dirty 20 it yields 16 (20 and 91), so the content is always drawn.
                if ((dirty and 0x5b) == 18 && composerImpl.B()) {
                    composerImpl.U()
                } else {
                    composerImpl.a0(-2008120330)
                    val painter = primary as a6.c_2?
                    if (painter != null) {
                        // A null secondary leaves colorFilter null for the image call below.
                        val tint = secondary as x5.s_2?
                        val colorFilter: x5.t_2?
                        if (tint != null) {
                            val color = tint.a
                            // API 29 and up build the filter through x5.l_2.a.a. Older releases
                            // construct a PorterDuffColorFilter from the converted colour and a
                            // mode from the same value 5, so both paths start from the same
                            // inputs.
                            val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) x5.l_2.a.a(color, 5)
                            else PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.s(color),
                                androidx.compose.ui.graphics.a_2.u(5))
                            colorFilter = x5.t_2(filter)
                        } else {
                            colorFilter = null
                        }
                        // The icon box is the base modifier passed through a_2.t with 4, then
                        // sized 24 by d_2.o. The same chain appears again in the trailing element
                        // at the end of this branch.
                        androidx.compose.foundation.a_2.c(painter, null,
                            androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.a_2.t(modifier,
                                4f, 0.0f, 2), 24f), null, null, 0.0f, colorFilter, composerImpl, 440, 56)
                        // Runs only inside the painter check, so a row without a painter emits
                        // neither the icon nor this jh.a_2.R-based element.
                        androidx.compose.foundation.layout.a_2.f(jh.a_2.R(scope, modifier), composerImpl, 0)
                    }
                    composerImpl.t(false)
                    composerImpl.a0(-2008119901)
                    // isOwner adds a d4_2.b element whose modifier is sized 16 and whose colour is
                    // read from the composition local b5.m0_2.a as an x5.s_2. It is followed by an
                    // element built with d_2.s and 12.
                    if (isOwner) {
                        d4_2.b(0.0f, 0, 6, 28, (composerImpl.l(b5.m0_2.a) as x5.s_2).a, 0L, composerImpl,
                            androidx.compose.foundation.layout.d_2.o(modifier, 16f))
                        androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.s(modifier, 12f),
                            composerImpl, 6)
                    }
                    composerImpl.t(false)
                    // The text is emitted on every non-skipped pass, with or without painter or
                    // isOwner. extra may be null because it is cast to String?.
                    w7_2.b(extra as String?, null, 0L, 0L, null, null, null, 0L, null, f7.l_2(3), 0L, 0, false, 0, 0,
                        null, tertiary as u6.f0_2?, composerImpl, 0, 0, 65022)
                    // Repeats the leading icon's two elements with the same modifiers but no
                    // content, so when a painter exists the text has matching elements on both
                    // sides.
                    if (painter != null) {
                        androidx.compose.foundation.layout.a_2.f(jh.a_2.R(scope, modifier), composerImpl, 0)
                        androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.a_2.t(modifier,
                            4f, 0.0f, 2), 24f), composerImpl, 6)
                    }
                }
                return Unit
            }
            // Kinds 1 and 2 share one entry point; dropdownMenuItems reads kind again to choose
            // which list to build.
            1 -> {
                dropdownMenuItems(arg1 as p4.z_2, arg2 as h5.m_2, (arg3 as Number).toInt())
                return Unit
            }
            2 -> {
                dropdownMenuItems(arg1 as p4.z_2, arg2 as h5.m_2, (arg3 as Number).toInt())
                return Unit
            }
            3 -> {
                // The state is compared by identity with the ReaderModeOption constants and by an
                // is-check on TldrShowing, choosing one of four outputs.
                val tldrState = arg1 as TldrState
                val composer = arg2 as h5.m_2
                val changed = (arg3 as Number).toInt()
                val composerImpl = composer as h5.y_2
                val dirty = if ((changed and 0xe) == 0) changed or (if (composerImpl.f(tldrState)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && composerImpl.B()) {
                    composerImpl.U()
                } else {
                    // Used for both the animation box and the menu-anchor box.
                    val center = s5.a_2.v
                    // The SECOND option plays an animation in a 120-sized box built on the
                    // modifier from primary. The raw resource switches between dark and light by
                    // the Boolean from foundation.a_2.r.
                    if (tldrState == ReaderModeOption.SECOND) {
                        composerImpl.a0(444743536)
                        val animationRes = if (androidx.compose.foundation.a_2.r(composerImpl)) R.raw.tldr_main_dark
                        else R.raw.tldr_main_light
                        val compositionResult = kh.b_2.R1(bd.q_2(animationRes), composerImpl)
                        // primary must be an s5.q_2 modifier here; after sizing to 120, x5.j0_2.a
                        // is applied through ui.draw.a_2.b.
                        val boxModifier = androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.f(primary as s5.q_2,
                            120f), x5.j0_2.a)
                        composerImpl.a0(733328855)
                        val boxPolicy = p4.s_2.c(center, false, composerImpl)
                        composerImpl.a0(-1323940314)
                        val keyHash = pd.c_2.y1(composerImpl)
                        val localMap = composerImpl.o()
                        val nodeConstructor = m6.l_2.b
                        val boxContent = androidx.compose.ui.layout.a_2.o(boxModifier)
                        // Every layout node below repeats this sequence. First check that
                        // composerImpl.a is an h5.e_2, otherwise W1 runs and a
                        // NullPointerException is thrown. Then call d0 and create the node with n
                        // when M is true, or call n0 otherwise. Set the measure policy and locals
                        // via i3, update the key hash, then emit the content.
                        if (composerImpl.a !is h5.e_2) {
                            pd.c_2.W1()
                            throw NullPointerException()
                        }
                        composerImpl.d0()
                        if (composerImpl.M) {
                            composerImpl.n(nodeConstructor)
                        } else {
                            composerImpl.n0()
                        }
                        pd.c_2.i3(composerImpl, boxPolicy, m6.l_2.f)
                        pd.c_2.i3(composerImpl, localMap, m6.l_2.e)
                        val setKeyHash = m6.l_2.i
                        // The hash update runs only when M is true or E() differs from keyHash.
                        // Example: a pass with M false and E() equal to keyHash skips
                        // unnamed.a_2.u.
                        if (composerImpl.M || composerImpl.E() != keyHash) {
                            unnamed.a_2.u(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        boxContent.I(unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 0)
                        composerImpl.a0(2058660585)
                        // compositionResult.value is read and cast to xc.j_2 on every pass. It
                        // goes to mf.a_2.R with a full-size modifier from d_2.d(1.0) and content
                        // scale k6.k_2.c.
                        val composition = compositionResult.value as xc.j_2
                        val contentScale = k6.k_2.c
                        mf.a_2.R(composition, androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), false, false, 0.0f,
                            Int.MAX_VALUE, false, false, false, null, false, false, null, contentScale, false, false,
                            null, null, composerImpl, 1572920, 196608, 1015740)
                        unnamed.a_2.y(composerImpl, false, true, false, false)
                        composerImpl.t(false)
                    } else if (tldrState is TldrShowing) {
                        composerImpl.a0(444744230)
                        val context = composerImpl.l(n6.n0_2.b) as Context
                        // All four slots must hold the kind-3 types here. The scroll state and
                        // both Function1 callbacks are only passed on to DropdownContent; the
                        // scroll state also goes to TldrShownEffect.
                        val columnModifier = primary as s5.q_2
                        val scrollState = secondary as r.n_2
                        val menuCallback = extra as Function1<*, *>
                        val secondMenuCallback = tertiary as Function1<*, *>
                        composerImpl.a0(-483455358)
                        val verticalArrangement = p4.l_2.c
                        val horizontalAlignment = s5.a_2.H
                        val columnPolicy = p4.y_2.a(verticalArrangement, horizontalAlignment, composerImpl)
                        composerImpl.a0(-1323940314)
                        val columnKeyHash = pd.c_2.y1(composerImpl)
                        val columnLocals = composerImpl.o()
                        val nodeConstructor = m6.l_2.b
                        val columnContent = androidx.compose.ui.layout.a_2.o(columnModifier)
                        // Computed once and reused by the card, header, menu box and disclaimer
                        // nodes instead of reading composerImpl.a again.
                        val validApplier = composerImpl.a is h5.e_2
                        if (!validApplier) {
                            pd.c_2.W1()
                            throw NullPointerException()
                        }
                        composerImpl.d0()
                        if (composerImpl.M) {
                            composerImpl.n(nodeConstructor)
                        } else {
                            composerImpl.n0()
                        }
                        val setMeasurePolicy = m6.l_2.f
                        pd.c_2.i3(composerImpl, columnPolicy, setMeasurePolicy)
                        val setLocals = m6.l_2.e
                        pd.c_2.i3(composerImpl, columnLocals, setLocals)
                        val setKeyHash = m6.l_2.i
                        if (composerImpl.M || composerImpl.E() != columnKeyHash) {
                            unnamed.a_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                        }
                        columnContent.I(unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 0)
                        composerImpl.a0(2058660585)
                        // Card colours come from io.ktor.utils.io.o_2.B0(), not from
                        // ThemeLocals.colors, which the disclaimer row reads further down.
                        val colors = io.ktor.utils.io.o_2.B0()
                        val padding = 16f
                        val cardShape = x4.h_2.b(padding)
                        val cardModifier = androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.a_2.f(modifier,
                            colors.surface, cardShape), padding)
                        composerImpl.a0(-483455358)
                        val cardPolicy = p4.y_2.a(verticalArrangement, horizontalAlignment, composerImpl)
                        composerImpl.a0(-1323940314)
                        val cardKeyHash = pd.c_2.y1(composerImpl)
                        val cardLocals = composerImpl.o()
                        val cardContent = androidx.compose.ui.layout.a_2.o(cardModifier)
                        if (!validApplier) {
                            pd.c_2.W1()
                            throw NullPointerException()
                        }
                        composerImpl.d0()
                        if (composerImpl.M) {
                            composerImpl.n(nodeConstructor)
                        } else {
                            composerImpl.n0()
                        }
                        pd.c_2.i3(composerImpl, cardPolicy, setMeasurePolicy)
                        pd.c_2.i3(composerImpl, cardLocals, setLocals)
                        if (composerImpl.M || composerImpl.E() != cardKeyHash) {
                            unnamed.a_2.u(cardKeyHash, composerImpl, cardKeyHash, setKeyHash)
                        }
                        cardContent.I(unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 0)
                        composerImpl.a0(2058660585)
                        // Header row at full width (d_2.e with 1.0) using arrangement p4.l_2.g and
                        // alignment s5.a_2.F. It holds the title and the menu anchor.
                        val headerArrangement = p4.l_2.g
                        val rowAlignment = s5.a_2.F
                        val headerModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                        composerImpl.a0(693286680)
                        val headerPolicy = p4.a1_2.a(headerArrangement, rowAlignment, composerImpl)
                        composerImpl.a0(-1323940314)
                        val headerKeyHash = pd.c_2.y1(composerImpl)
                        val headerLocals = composerImpl.o()
                        val headerContent = androidx.compose.ui.layout.a_2.o(headerModifier)
                        if (!validApplier) {
                            pd.c_2.W1()
                            throw NullPointerException()
                        }
                        composerImpl.d0()
                        if (composerImpl.M) {
                            composerImpl.n(nodeConstructor)
                        } else {
                            composerImpl.n0()
                        }
                        pd.c_2.i3(composerImpl, headerPolicy, setMeasurePolicy)
                        pd.c_2.i3(composerImpl, headerLocals, setLocals)
                        if (composerImpl.M || composerImpl.E() != headerKeyHash) {
                            unnamed.a_2.u(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
                        }
                        headerContent.I(unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 0)
                        composerImpl.a0(2058660585)
                        // The section title uses the typography title style and colour x5.s_2.e,
                        // the same colour used for the body text and the more icon.
                        val title = tldrState.section.title
                        val typographyLocal = ThemeLocals.typography
                        val titleStyle = (composerImpl.l(typographyLocal) as AppTextStyles).title
                        val textColor = x5.s_2.e
                        w7_2.b(title, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            titleStyle, composerImpl, 384, 0, 65530)
                        composerImpl.a0(1786763800)
                        // The expanded flag is created as false with policy t3_2.a only when E()
                        // returns the sentinel h5.l_2.v, and is then stored with l0. Otherwise the
                        // object returned by E() is cast to h5.k1_2 and used. The open action, the
                        // dismiss action and DropdownContent all share this one holder.
                        var rememberedExpanded = composerImpl.E()
                        val empty = h5.l_2.v
                        if (rememberedExpanded === empty) {
                            rememberedExpanded = pd.c_2.r2(false, t3_2.a)
                            composerImpl.l0(rememberedExpanded)
                        }
                        val menuExpanded = rememberedExpanded as h5.k1_2
                        composerImpl.t(false)
                        val iconSize = 24f
                        val menuBoxModifier = androidx.compose.foundation.layout.d_2.o(modifier, iconSize)
                        composerImpl.a0(733328855)
                        val menuBoxPolicy = p4.s_2.c(center, false, composerImpl)
                        composerImpl.a0(-1323940314)
                        val menuBoxKeyHash = pd.c_2.y1(composerImpl)
                        val menuBoxLocals = composerImpl.o()
                        val menuBoxContent = androidx.compose.ui.layout.a_2.o(menuBoxModifier)
                        if (!validApplier) {
                            pd.c_2.W1()
                            throw NullPointerException()
                        }
                        composerImpl.d0()
                        if (composerImpl.M) {
                            composerImpl.n(nodeConstructor)
                        } else {
                            composerImpl.n0()
                        }
                        pd.c_2.i3(composerImpl, menuBoxPolicy, setMeasurePolicy)
                        pd.c_2.i3(composerImpl, menuBoxLocals, setLocals)
                        if (composerImpl.M || composerImpl.E() != menuBoxKeyHash) {
                            unnamed.a_2.u(menuBoxKeyHash, composerImpl, menuBoxKeyHash, setKeyHash)
                        }
                        menuBoxContent.I(unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 0)
                        composerImpl.a0(2058660585)
                        val moreIcon = h6.v_2.m0(R.drawable.more_vertical, composerImpl)
                        val moreIconModifier = androidx.compose.foundation.layout.d_2.o(modifier, iconSize)
                        composerImpl.a0(1911689138)
                        // The open and dismiss actions are both ToggleStateAction over the same
                        // menuExpanded holder and differ only in the integer passed, 5 or 6. Each
                        // is created only when its own E() call returns the sentinel.
                        var rememberedOpen = composerImpl.E()
                        if (rememberedOpen === empty) {
                            rememberedOpen = ToggleStateAction(menuExpanded, 5)
                            composerImpl.l0(rememberedOpen)
                        }
                        val onOpenMenu = rememberedOpen as Function0<*>
                        composerImpl.t(false)
                        // The more icon gets its click handling through mf.a_2.F2 with onOpenMenu,
                        // and is drawn in textColor like the title.
                        j2_2.a(3128, 0, textColor, composerImpl, mf.a_2.F2(moreIconModifier, 0.0f, null, null, onOpenMenu, 119),
                            moreIcon, null)
                        // The current expanded value is read on this pass. It is passed to
                        // e2.u_2.d together with onDismissMenu and a p4.t0_2 of zero on all four
                        // sides.
                        val expanded = menuExpanded.value as Boolean
                        composerImpl.a0(1911689351)
                        var rememberedDismiss = composerImpl.E()
                        if (rememberedDismiss === empty) {
                            rememberedDismiss = ToggleStateAction(menuExpanded, 6)
                            composerImpl.l0(rememberedDismiss)
                        }
                        val onDismissMenu = rememberedDismiss as Function0<*>
                        composerImpl.t(false)
                        val noPadding = 0f
                        // The menu items come from DropdownContent built with kind 4. It receives
                        // the scroll state, both callbacks, the expanded holder, the Context read
                        // from n6.n0_2.b, and the state itself.
                        e2.u_2.d(expanded, onDismissMenu, 0L, 0L, p4.t0_2(noPadding, noPadding, noPadding, noPadding), 0.0f,
                            0.0f, false, t1.f_2.h1(composerImpl, 107810075,
                                DropdownContent(scrollState, menuCallback, menuExpanded, context, tldrState, secondMenuCallback, 4)),
                            composerImpl, 100687920, 236)
                        // The two closing calls finish the menu box and then the header row, in
                        // reverse order of opening.
                        unnamed.a_2.y(composerImpl, false, true, false, false)
                        unnamed.a_2.y(composerImpl, false, true, false, false)
                        val spacing = 8f
                        androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.f(modifier, spacing),
                            composerImpl, 6)
                        // Compared by exact string equality, so any other value, including a
                        // different letter case, falls back to a single text block.
                        if (tldrState.section.format == "bullets") {
                            composerImpl.a0(-1660024266)
                            var index = 0
                            // Each line of the text is shown as its own bullet, separated by a spacer
                            for (item in kotlin.text.y_2.M(tldrState.text, arrayOf("\n"))) {
                                // index counts pieces so that an 8-sized spacer goes before every
                                // piece except the first. Example: text with two newlines yields
                                // three pieces, three text calls and two spacers.
                                val nextIndex = index + 1
                                if (index < 0) {
                                    qk.a0_2.m()
                                    throw NullPointerException()
                                }
                                val line = item as String
                                composerImpl.a0(-1660024147)
                                if (index != 0) {
                                    androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.f(modifier,
                                        spacing), composerImpl, 6)
                                }
                                composerImpl.t(false)
                                // The body style is read from ThemeLocals.typography again for
                                // each piece.
                                val bodyStyle = (composerImpl.l(ThemeLocals.typography) as AppTextStyles).body
                                w7_2.b(line, null, x5.s_2.e, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, bodyStyle, composerImpl, 384, 0, 65530)
                                index = nextIndex
                            }
                            composerImpl.t(false)
                        } else {
                            // Any non-bullet format passes the whole tldrState.text string,
                            // unchanged, to one text call.
                            composerImpl.a0(-1660023857)
                            val text = tldrState.text
                            val bodyStyle = (composerImpl.l(typographyLocal) as AppTextStyles).body
                            w7_2.b(text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                bodyStyle, composerImpl, 384, 0, 65530)
                            composerImpl.t(false)
                        }
                        // Closes the card, so the disclaimer below sits in the outer column after
                        // the card rather than inside it.
                        unnamed.a_2.y(composerImpl, false, true, false, false)
                        composerImpl.a0(444749239)
                        // isOwner adds a spacer and a disclaimer row with the surfaceVariant
                        // background, shape x4.h_2.b(16) and padding 16. The row holds an alert
                        // icon in the surface colour, a 16 gap and the tldr_disclaimer string.
                        if (isOwner) {
                            androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.f(modifier,
                                spacing), composerImpl, 6)
                            val colorsLocal = ThemeLocals.colors
                            val disclaimerModifier = androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.a_2.f(modifier,
                                (composerImpl.l(colorsLocal) as ThemeColors2).surfaceVariant, x4.h_2.b(padding)), padding)
                            composerImpl.a0(693286680)
                            val disclaimerPolicy = p4.a1_2.a(p4.l_2.a, rowAlignment, composerImpl)
                            composerImpl.a0(-1323940314)
                            val disclaimerKeyHash = pd.c_2.y1(composerImpl)
                            val disclaimerLocals = composerImpl.o()
                            val rowConstructor = m6.l_2.b
                            val disclaimerContent = androidx.compose.ui.layout.a_2.o(disclaimerModifier)
                            if (!validApplier) {
                                pd.c_2.W1()
                                throw NullPointerException()
                            }
                            composerImpl.d0()
                            if (composerImpl.M) {
                                composerImpl.n(rowConstructor)
                            } else {
                                composerImpl.n0()
                            }
                            pd.c_2.i3(composerImpl, disclaimerPolicy, m6.l_2.f)
                            pd.c_2.i3(composerImpl, disclaimerLocals, m6.l_2.e)
                            val rowSetKeyHash = m6.l_2.i
                            if (composerImpl.M || composerImpl.E() != disclaimerKeyHash) {
                                unnamed.a_2.u(disclaimerKeyHash, composerImpl, disclaimerKeyHash, rowSetKeyHash)
                            }
                            disclaimerContent.I(unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 0)
                            composerImpl.a0(2058660585)
                            val alertIcon = h6.v_2.m0(R.drawable.alert_circle, composerImpl)
                            j2_2.a(440, 0, (composerImpl.l(colorsLocal) as ThemeColors2).surface, composerImpl,
                                androidx.compose.foundation.layout.d_2.o(modifier, iconSize), alertIcon, null)
                            androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.s(modifier,
                                padding), composerImpl, 6)
                            val disclaimer = h6.v_2.y0(R.string.tldr_disclaimer, composerImpl)
                            val bodyStyle = (composerImpl.l(ThemeLocals.typography) as AppTextStyles).body
                            w7_2.b(disclaimer, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                bodyStyle, composerImpl, 0, 0, 65534)
                            unnamed.a_2.y(composerImpl, false, true, false, false)
                            // Emitted only in the isOwner branch and keyed on Unit, a key that is
                            // equal on every pass. When isOwner is false, TldrShownEffect is not
                            // emitted at all.
                            h5.u0_2.e(Unit, TldrShownEffect(scrollState, null), composerImpl)
                        }
                        unnamed.a_2.y(composerImpl, false, false, true, false)
                        composerImpl.t(false)
                        composerImpl.t(false)
                    } else if (tldrState == ReaderModeOption.FIRST) {
                        composerImpl.a0(444750719)
                        composerImpl.t(false)
                    } else {
                        composerImpl.a0(444750744)
                        composerImpl.t(false)
                    }
                }
                return Unit
            }
            else -> {
                // Applies a new selection to the text field; returns whether it was applied
                var start = (arg1 as Number).toInt()
                // true comes back only when the selection is new and in range and the new value
                // has been sent through tertiary's listener. Every other path returns false.
                var end = (arg2 as Number).toInt()
                val relativeToOriginal = arg3 as Boolean
                // With arg3 false, both offsets are converted by primary's b before any check, so
                // every comparison below uses the converted values.
                if (!relativeToOriginal) {
                    start = (primary as a7.q_2).b(start)
                }
                if (!relativeToOriginal) {
                    end = (primary as a7.q_2).b(end)
                }
                // Without isOwner nothing is read or changed and false is returned.
                if (isOwner) {
                    val textFieldValue = secondary as a7.f0_2
                    val selection = textFieldValue.b
                    // The stored selection packs start in the high 32 bits and end in the low 32
                    // bits of a Long. Example: (3L shl 32) or 7 is start 3, end 7. A request for
                    // 3..7 skips this block and returns false with no side effects.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Reversed ranges are accepted: start 6, end 2 is checked as 2..6 while
                        // keeping its original order in the new value.
                        val min = if (start > end) end else start
                        val noneHandle = y4.j0_2.None
                        if (min >= 0) {
                            val max = if (start < end) end else start
                            val annotatedText = textFieldValue.a
                            // max may equal the text length. For a 5-character text, 2..5 passes
                            // and 2..6 fails.
                            if (max <= annotatedText.v.length) {
                                if (!relativeToOriginal && start != end) {
                                    (extra as a5.t0_2).g()
                                } else {
                                    // A collapsed range, or offsets given in field coordinates,
                                    // clears fieldState.k when fieldState exists and sets the
                                    // handle to None. A non-empty range that went through
                                    // conversion calls extra's g instead.
                                    val selectionManager = extra as a5.t0_2
                                    val fieldState = selectionManager.d
                                    if (fieldState != null) {
                                        fieldState.k = false
                                    }
                                    selectionManager.l(noneHandle)
                                }
                                (tertiary as y4.z1_2).r.invoke(a7.f0_2(annotatedText, b6.b_2.d(start, end), 4))
                                // The new value keeps the annotated text, takes its range from
                                // b6.b_2.d(start, end) and passes 4 as the last argument. It is
                                // delivered only through tertiary.r.
                                return true
                            }
                        }
                        // Out-of-range requests, such as a negative min or max past the text end,
                        // land here. The handle state is cleared as in the collapsed case, but no
                        // new value is sent.
                        val selectionManager = extra as a5.t0_2
                        val fieldState = selectionManager.d
                        if (fieldState != null) {
                            fieldState.k = false
                        }
                        selectionManager.l(noneHandle)
                    }
                }
                return false
            }
        }
    }

    /**
     * Kind 1 builds dislike, share and report items. Every other kind builds edit and delete for
     * owners, or a single report item otherwise. Each item's click action is rebuilt only when its
     * dependencies report a change or E() returns the sentinel.
     */
    fun dropdownMenuItems(scope: p4.z_2, composer: h5.m_2, changed: Int) {
        val empty = h5.l_2.v
        when (kind) {
            1 -> {
                // Skipping needs changed and 0x51 to equal 16 and B() to be true. Example: changed
                // 16 gives 16 and 81 = 16, so B() decides; changed 17 gives 17, and the items
                // always render.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                // isOwner flips the first item: thumbs_up with remove_dislike when set,
                // thumbs_down with dislike otherwise. The same flag is also passed into
                // SheetCallback.
                val dislikeIcon = h6.v_2.m0(if (isOwner) R.drawable.thumbs_up else R.drawable.thumbs_down, composer)
                val dislikeLabel = h6.v_2.y0(if (isOwner) R.string.remove_dislike else R.string.dislike, composer)
                val composerImpl = composer as h5.y_2
                composerImpl.a0(-166388921)
                val onDismiss = primary as Function0<*>
                val dismissChanged = composerImpl.h(onDismiss)
                val onDislike = secondary as Function1<*, *>
                // Kotlin's Boolean or evaluates both sides, so h and g run for every dependency on
                // every pass, not just until the first true.
                val dislikeInvalid = dismissChanged or composerImpl.h(onDislike) or composerImpl.g(isOwner)
                var rememberedDislike = composerImpl.E()
                // A change reported for onDismiss, onDislike or isOwner rebuilds the
                // SheetCallback. Otherwise the object returned by E() is used as is.
                if (dislikeInvalid || rememberedDislike === empty) {
                    rememberedDislike = SheetCallback(onDismiss, onDislike, isOwner, 1)
                    composerImpl.l0(rememberedDislike)
                }
                val onDislikeClick = rememberedDislike as Function0<*>
                composerImpl.t(false)
                // Passes 0L for both colours and 28 as the last mask. The delete item below
                // instead passes the error colours and 16.
                t1.f_2.z(dislikeIcon, dislikeLabel, 0L, 0L, false, onDislikeClick, composer, 8, 28)
                val shareIcon = h6.v_2.m0(R.drawable.share_2, composer)
                val shareLabel = h6.v_2.y0(R.string.share, composer)
                composerImpl.a0(-166388664)
                val shareDismissChanged = composerImpl.h(onDismiss)
                val onShare = extra as Function0<*>
                val shareInvalid = shareDismissChanged or composerImpl.h(onShare)
                var rememberedShare = composerImpl.E()
                // Share and report each wrap onDismiss with their own callback in MenuAction,
                // kinds 0 and 1. Each is rebuilt when either of its two callbacks reports a
                // change.
                if (shareInvalid || rememberedShare === empty) {
                    rememberedShare = MenuAction(onDismiss, onShare, 0)
                    composerImpl.l0(rememberedShare)
                }
                val onShareClick = rememberedShare as Function0<*>
                composerImpl.t(false)
                t1.f_2.z(shareIcon, shareLabel, 0L, 0L, false, onShareClick, composer, 8, 28)
                val reportIcon = h6.v_2.m0(R.drawable.flag, composer)
                val reportLabel = h6.v_2.y0(R.string.report, composer)
                composerImpl.a0(-166388429)
                val reportDismissChanged = composerImpl.h(onDismiss)
                val onReport = tertiary as Function0<*>
                val reportInvalid = reportDismissChanged or composerImpl.h(onReport)
                var rememberedReport = composerImpl.E()
                if (reportInvalid || rememberedReport === empty) {
                    rememberedReport = MenuAction(onDismiss, onReport, 1)
                    composerImpl.l0(rememberedReport)
                }
                val onReportClick = rememberedReport as Function0<*>
                composerImpl.t(false)
                t1.f_2.z(reportIcon, reportLabel, 0L, 0L, false, onReportClick, composer, 8, 28)
                return
            }
            else -> {
                // Same skip rule as the kind-1 list.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val composerImpl = composer as h5.y_2
                composerImpl.a0(945284236)
                // tertiary must be the h5.k1_2 holder. onCloseMenu wraps it and is built only when
                // E() returns the sentinel, not when a dependency changes.
                val menuExpanded = tertiary as h5.k1_2
                var rememberedClose = composerImpl.E()
                if (rememberedClose === empty) {
                    rememberedClose = ToggleStateAction(menuExpanded, 2)
                    composerImpl.l0(rememberedClose)
                }
                val onCloseMenu = rememberedClose as Function0<*>
                composerImpl.t(false)
                // isOwner picks edit plus delete, versus a single report item. Each click action
                // pairs its callback with onCloseMenu in MenuAction, using kinds 2, 3 and 4.
                if (isOwner) {
                    composerImpl.a0(945284289)
                    val editIcon = h6.v_2.m0(R.drawable.edit_2, composerImpl)
                    val editLabel = h6.v_2.y0(R.string.edit_post, composerImpl)
                    composerImpl.a0(945284477)
                    val onEdit = primary as Function0<*>
                    val editChanged = composerImpl.h(onEdit)
                    var rememberedEdit = composerImpl.E()
                    if (editChanged || rememberedEdit === empty) {
                        rememberedEdit = MenuAction(onEdit, onCloseMenu, 2)
                        composerImpl.l0(rememberedEdit)
                    }
                    val onEditClick = rememberedEdit as Function0<*>
                    composerImpl.t(false)
                    t1.f_2.z(editIcon, editLabel, 0L, 0L, false, onEditClick, composerImpl, 8, 28)
                    val deleteIcon = h6.v_2.m0(R.drawable.trash, composerImpl)
                    val deleteLabel = h6.v_2.y0(R.string.delete_post, composerImpl)
                    val colorsLocal = ThemeLocals.colors
                    // Icon and label both use the theme's error colour, read twice from
                    // ThemeLocals.colors.
                    val iconColor = (composerImpl.l(colorsLocal) as ThemeColors2).error
                    val labelColor = (composerImpl.l(colorsLocal) as ThemeColors2).error
                    composerImpl.a0(945284902)
                    val onDelete = secondary as Function0<*>
                    val deleteChanged = composerImpl.h(onDelete)
                    var rememberedDelete = composerImpl.E()
                    if (deleteChanged || rememberedDelete === empty) {
                        rememberedDelete = MenuAction(onDelete, onCloseMenu, 3)
                        composerImpl.l0(rememberedDelete)
                    }
                    val onDeleteClick = rememberedDelete as Function0<*>
                    composerImpl.t(false)
                    t1.f_2.z(deleteIcon, deleteLabel, iconColor, labelColor, false, onDeleteClick, composerImpl, 8, 16)
                    composerImpl.t(false)
                } else {
                    composerImpl.a0(945285041)
                    val reportIcon = h6.v_2.m0(R.drawable.flag, composerImpl)
                    // This report item uses the user_content_post_details_menu_report string, not
                    // the plain report string of the kind-1 list.
                    val reportLabel = h6.v_2.y0(R.string.user_content_post_details_menu_report, composerImpl)
                    composerImpl.a0(945285255)
                    val onReport = extra as Function0<*>
                    val reportChanged = composerImpl.h(onReport)
                    var rememberedReport = composerImpl.E()
                    if (reportChanged || rememberedReport === empty) {
                        rememberedReport = MenuAction(onReport, onCloseMenu, 4)
                        composerImpl.l0(rememberedReport)
                    }
                    val onReportClick = rememberedReport as Function0<*>
                    composerImpl.t(false)
                    t1.f_2.z(reportIcon, reportLabel, 0L, 0L, false, onReportClick, composerImpl, 8, 28)
                    composerImpl.t(false)
                }
                return
            }
        }
    }
}
