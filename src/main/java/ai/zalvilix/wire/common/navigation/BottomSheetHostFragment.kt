package ai.zalvilix.wire.common.navigation

import ai.zalvilix.wire.R
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.ui.platform.ComposeView
import app.ui.content.h2_2
import app.ui.content.w7_2
import app.runtime.EventBuilder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.widgets.w1_2
import h5.m_2
import h5.y_2
import h6.v_2
import m6.l_2
import outline.ComposeOutlines
import outline.RecomposeBlock
import p4.t0_2
import pd.c_2
import s5.n_2
import s5.q_2
import sheet.ClickDelegate
import sheet.CloseClickAction
import sheet.HeaderBarContent
import sheet.HeaderButtonAction
import app.callbacks3.HostFragmentCallbacks
import sheet.SheetComposables
import sheet.SheetDialog
import app.callbacks3.TextButtonContent
import sheet.TitleSlotContent
import slot.HeaderSlot
import u6.f0_2
import w8.x_2
import x5.j0_2
import x5.s_2
import z6.d0_2

/**
 * A modal bottom sheet that hosts [contentFragment] in its container, below a
 * Compose header bar driven by [sheetViewModel].
 */
class BottomSheetHostFragment(
    /**
     * The fragment placed in this sheet's container.
     * Pass null to keep the container empty.
     */
    val contentFragment: x_2?
) : BottomSheetDialogFragment() {

    /**
     * This is non-null only from a successful e0 until g0 clears it.
     */
    var binding: EventBuilder? = null

    val sheetViewModel = ClickDelegate(this)

    /**
     * Android recreates fragments through this constructor, so a recreated sheet has no
     * contentFragment and its container stays empty.
     */
    constructor() : this(null)

    companion object {
        const val DEFAULT_FLAGS = 0

        /**
         * Composes the header bar: a close button or leading action, the title,
         * and an optional trailing action.
         */
        @JvmStatic
        fun headerBar(fragment: BottomSheetHostFragment, composer: m_2, changed: Int) {
            // This cast throws ClassCastException for any composer that is not y_2.
            val composerImpl = composer as y_2
            composerImpl.b0(557189151)
            val buttonColors = b5.z_2.c(
                0L,
                v_2.w(R.color.text, composerImpl),
                v_2.w(R.color.ios_system_gray_3, composerImpl),
                composerImpl,
                1,
            )
            val buttonTextStyle = f0_2(0L, mf.a_2.c2(17), null, null, 0L, null, 0L, null, null, 16777213)
            val horizontalPadding = w1_2.f
            val defaultPadding = b5.z_2.a
            // The first and third values come from w1_2.f and the second and fourth from b5.z_2.a,
            // so only those two positions change from the default.
            val contentPadding = t0_2(horizontalPadding, defaultPadding.b, horizontalPadding, defaultPadding.d)
            val state = fragment.sheetViewModel
            // With no background, or when the modifier call returns null, the bar keeps the plain
            // companion modifier.
            val background = state.background.value as s_2?
            val companion = n_2.c
            val backgroundModifier: q_2 = if (background != null) {
                androidx.compose.foundation.a_2.f(companion, background.a, j0_2.a) ?: companion
            } else {
                companion
            }
            val barModifier = d_2.h(d_2.e(backgroundModifier, 1.0f), 48.0f, 0.0f, 2)

            // Outer box holding the three header slots
            composerImpl.a0(733328855)
            val topStart = s5.a_2.v
            val measurePolicy = p4.s_2.c(topStart, false, composerImpl)
            composerImpl.a0(-1323940314)
            val compositeKeyHash = c_2.y1(composerImpl)
            val localMap = composerImpl.o()
            val createNode = l_2.b
            val materializer = androidx.compose.ui.layout.a_2.o(barModifier)
            // This is computed once and reused by every slot below. When it is false, c_2.W1()
            // runs and the throw stops composition before any node is created.
            val validApplier = composerImpl.a is h5.e_2
            if (!validApplier) {
                c_2.W1()
                throw NullPointerException()
            }
            composerImpl.d0()
            if (composerImpl.M) {
                composerImpl.n(createNode)
            } else {
                composerImpl.n0()
            }
            val setMeasurePolicy = l_2.f
            c_2.i3(composerImpl, measurePolicy, setMeasurePolicy)
            val setLocalMap = l_2.e
            c_2.i3(composerImpl, localMap, setLocalMap)
            val setCompositeKeyHash = l_2.i
            // This is skipped when M is false and E() already equals the hash from c_2.y1.
            if (composerImpl.M || composerImpl.E() != compositeKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeOutlines.invokeMaterialized(
                0,
                materializer,
                ComposeOutlines.skippableUpdater(composerImpl, "composer", composerImpl),
                composerImpl,
                2058660585,
            )
            val boxScope = b_2.a

            // Leading slot: close button, custom content or text button
            val closeVisible = state.closeVisible.value as Boolean
            val leadingTextState = state.leadingText
            val leadingText = leadingTextState.value as String?
            val leadingContentState = state.leadingContent
            // The close button shows only when closeVisible is true and there is neither leading
            // text nor leading content. An empty leading text still hides it, and the leading
            // branch then draws a text button with an empty label.
            val showClose = closeVisible and
                (leadingText.isNullOrEmpty() && leadingContentState.value as HeaderSlot? == null)
            val leadingAlignment = s5.a_2.y
            // Every branch, including the empty ones, calls a0 with its own key and then t(false),
            // so each path makes the same paired calls.
            if (showClose) {
                composerImpl.a0(-231223882)
                h2_2.a(
                    CloseClickAction(0, fragment),
                    boxScope.a(companion, leadingAlignment),
                    false,
                    null,
                    SheetComposables.closeButtonContent,
                    composerImpl,
                    24576,
                    12,
                )
                composerImpl.t(false)
            } else if (state.leadingVisible.value as Boolean) {
                composerImpl.a0(-231223428)
                val leadingContent = leadingContentState.value as HeaderSlot?
                val leadingLabel = leadingTextState.value as String?
                if (leadingContent != null) {
                    composerImpl.a0(-231223259)
                    val slotModifier = boxScope.a(companion, leadingAlignment)
                    composerImpl.a0(733328855)
                    val slotMeasurePolicy = p4.s_2.c(topStart, false, composerImpl)
                    composerImpl.a0(-1323940314)
                    val slotKeyHash = c_2.y1(composerImpl)
                    val slotLocalMap = composerImpl.o()
                    val slotMaterializer = androidx.compose.ui.layout.a_2.o(slotModifier)
                    if (!validApplier) {
                        c_2.W1()
                        throw NullPointerException()
                    }
                    composerImpl.d0()
                    if (composerImpl.M) {
                        composerImpl.n(createNode)
                    } else {
                        composerImpl.n0()
                    }
                    c_2.i3(composerImpl, slotMeasurePolicy, setMeasurePolicy)
                    c_2.i3(composerImpl, slotLocalMap, setLocalMap)
                    if (composerImpl.M || composerImpl.E() != slotKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(slotKeyHash, composerImpl, slotKeyHash, setCompositeKeyHash)
                    }
                    ComposeOutlines.invokeMaterialized(
                        0,
                        slotMaterializer,
                        ComposeOutlines.skippableUpdater(composerImpl, "composer", composerImpl),
                        composerImpl,
                        2058660585,
                    )
                    leadingContent.Content(boxScope, composerImpl, 6)
                    composerImpl.t(false)
                    ComposeOutlines.endGroups(composerImpl, true, false, false, false)
                } else if (leadingLabel != null) {
                    composerImpl.a0(-231223064)
                    val enabled = state.leadingEnabled.value as Boolean
                    val slotModifier = boxScope.a(companion, leadingAlignment)
                    vh.b_2.K(
                        HeaderButtonAction(fragment, 0),
                        slotModifier,
                        enabled,
                        null,
                        null,
                        buttonColors,
                        contentPadding,
                        t1.f_2.h1(composerImpl, 1594961578, TextButtonContent(leadingLabel, buttonTextStyle, 0)),
                        composerImpl,
                        805306368,
                        120,
                    )
                    composerImpl.t(false)
                } else {
                    composerImpl.a0(-231222585)
                    composerImpl.t(false)
                }
                composerImpl.t(false)
            } else {
                composerImpl.a0(-231222571)
                composerImpl.t(false)
            }

            // Title slot: custom content or plain title text
            @Suppress("UNCHECKED_CAST")
            val titleContent = state.titleContent.value as Function2<*, *, *>?
            val titleAlignment = s5.a_2.z
            if (titleContent != null) {
                composerImpl.a0(-231222481)
                val titleModifier = boxScope.a(companion, titleAlignment)
                composerImpl.a0(733328855)
                val titleMeasurePolicy = p4.s_2.c(topStart, false, composerImpl)
                composerImpl.a0(-1323940314)
                val titleKeyHash = c_2.y1(composerImpl)
                val titleLocalMap = composerImpl.o()
                val titleMaterializer = androidx.compose.ui.layout.a_2.o(titleModifier)
                if (!validApplier) {
                    c_2.W1()
                    throw NullPointerException()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(createNode)
                } else {
                    composerImpl.n0()
                }
                c_2.i3(composerImpl, titleMeasurePolicy, setMeasurePolicy)
                c_2.i3(composerImpl, titleLocalMap, setLocalMap)
                if (composerImpl.M || composerImpl.E() != titleKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(titleKeyHash, composerImpl, titleKeyHash, setCompositeKeyHash)
                }
                titleMaterializer.I(ComposeOutlines.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.a0(2058660585)
                j2.e_2.a(
                    false,
                    null,
                    false,
                    t1.f_2.h1(composerImpl, 504151603, TitleSlotContent(1, titleContent)),
                    composerImpl,
                    3072,
                    7,
                )
                ComposeOutlines.endGroups(composerImpl, false, true, false, false)
                composerImpl.t(false)
            } else {
                composerImpl.a0(-231222023)
                // This is a cast to non-null String, so a null title fails here. The title is used
                // only when titleContent is null.
                val title = state.title.value as String
                val titleModifier = boxScope.a(companion, titleAlignment)
                val fontSize = mf.a_2.c2(17)
                val textColor = v_2.w(R.color.text, composerImpl)
                val fontWeight = d0_2.H
                w7_2.b(
                    title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    f0_2(textColor, fontSize, fontWeight, null, 0L, null, 0L, null, null, 16777208),
                    composerImpl, 0, 0, 65532,
                )
                composerImpl.t(false)
            }

            // Trailing slot: custom content or text button
            composerImpl.a0(-380162083)
            // Unlike the leading slot there is no close fallback. If neither trailingContent nor
            // trailingText is set, the slot stays empty, and content wins over text when both are
            // set.
            if (state.trailingVisible.value as Boolean) {
                val trailingContent = state.trailingContent.value as HeaderSlot?
                val trailingText = state.trailingText.value as String?
                val trailingAlignment = s5.a_2.A
                if (trailingContent != null) {
                    composerImpl.a0(-231221429)
                    val slotModifier = boxScope.a(companion, trailingAlignment)
                    composerImpl.a0(733328855)
                    val slotMeasurePolicy = p4.s_2.c(topStart, false, composerImpl)
                    composerImpl.a0(-1323940314)
                    val slotKeyHash = c_2.y1(composerImpl)
                    val slotLocalMap = composerImpl.o()
                    val slotMaterializer = androidx.compose.ui.layout.a_2.o(slotModifier)
                    if (!validApplier) {
                        c_2.W1()
                        throw NullPointerException()
                    }
                    composerImpl.d0()
                    if (composerImpl.M) {
                        composerImpl.n(createNode)
                    } else {
                        composerImpl.n0()
                    }
                    c_2.i3(composerImpl, slotMeasurePolicy, setMeasurePolicy)
                    c_2.i3(composerImpl, slotLocalMap, setLocalMap)
                    if (composerImpl.M || composerImpl.E() != slotKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(slotKeyHash, composerImpl, slotKeyHash, setCompositeKeyHash)
                    }
                    ComposeOutlines.invokeMaterialized(
                        0,
                        slotMaterializer,
                        ComposeOutlines.skippableUpdater(composerImpl, "composer", composerImpl),
                        composerImpl,
                        2058660585,
                    )
                    trailingContent.Content(boxScope, composerImpl, 6)
                    composerImpl.t(false)
                    ComposeOutlines.endGroups(composerImpl, true, false, false, false)
                } else if (trailingText != null) {
                    composerImpl.a0(-231221234)
                    val enabled = state.trailingEnabled.value as Boolean
                    val slotModifier = boxScope.a(companion, trailingAlignment)
                    vh.b_2.K(
                        HeaderButtonAction(fragment, 1),
                        slotModifier,
                        enabled,
                        null,
                        null,
                        buttonColors,
                        contentPadding,
                        t1.f_2.h1(composerImpl, 447446521, TextButtonContent(trailingText, buttonTextStyle, 1)),
                        composerImpl,
                        805306368,
                        120,
                    )
                    composerImpl.t(false)
                } else {
                    composerImpl.a0(-231220754)
                    composerImpl.t(false)
                }
            }
            ComposeOutlines.endGroups(composerImpl, false, false, true, false)
            composerImpl.t(false)
            // If v() returns a scope, it gets a RecomposeBlock built from the same fragment and
            // changed values this call received.
            val scope = composerImpl.v()
            if (scope != null) {
                scope.d = RecomposeBlock(fragment, changed, 3)
            }
        }
    }

    override fun C0(): Int = R.style.ThemeOverlay_Wire_BottomSheetDialog

    /**
     * The dialog is built on the context from v0().
     */
    override fun D0(): Dialog {
        val context = v0()
        return SheetDialog(this, context)
    }

    override fun e0(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_bottom_sheet_host, group, false)
        // This starts as the container id and switches to headerBar once the container is found,
        // so the exception names the first view that is missing.
        var missingId = R.id.bottom_sheet_host_container
        val container = kh.b_2.f1(view, R.id.bottom_sheet_host_container) as FrameLayout?
        if (container != null) {
            val headerBar = kh.b_2.f1(view, R.id.headerBar) as ComposeView?
            if (headerBar != null) {
                val binding = EventBuilder(view as LinearLayout, container, headerBar)
                val root = binding.root as LinearLayout
                val fragment = contentFragment
                // The container is filled only when contentFragment was given.
                if (fragment != null) {
                    val transaction = w8.a_2(L())
                    transaction.j(R.id.bottom_sheet_host_container, fragment)
                    transaction.e()
                    transaction.d(false)
                }
                L().S(HostFragmentCallbacks(0, this), false)
                // The binding is stored before the header content is set. A failed lookup above
                // leaves it null.
                this.binding = binding
                (binding.headerBar as ComposeView).setContent(t1.f_2.i1(HeaderBarContent(this, 2), true, 236530307))
                return root
            }
            missingId = R.id.headerBar
        }
        val resourceName = view.resources.getResourceName(missingId)
        // A layout missing either view makes e0 throw instead of returning a partial view.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Calls super before dropping the binding so the views are no longer referenced after g0.
     */
    override fun g0() {
        super.g0()
        binding = null
    }
}
