package app.feed2

import ai.zalvilix.wire.feed.popup.FeedPopupSheet
import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui.content.w7_2
import design.Buttons
import design.DesignTokens
import h5.u0_2
import h5.y_2
import h6.v_2
import helpers.SharedHelpers
import p4.a1_2
import theme.AppTheme
import u6.f0_2

/** Parts of the generic feed popup; [kind] picks the part that is drawn. */
class FeedPopupContent(
    @JvmField val sheet: FeedPopupSheet,
    @JvmField val kind: Int
) : dl.m_2(2), Function2<h5.m_2, Int, Unit> {

    /**
     * Kind picks the part that is drawn. Kind 0 is the icon and kind 1 is the column with the
     * title, scroll area and buttons. Kind 2 wraps kind 1 in a shaped, padded surface, and any
     * other kind wraps kind 2 in AppTheme. An instance of kind 3 therefore draws the whole popup.
     */
    fun content(composer: h5.m_2, changed: Int) {
        val modifier = s5.n_2.c
        val kind = this.kind
        val sheet = this.sheet
        when (kind) {
            0 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                io.ktor.utils.io.o_2.u(sheet.config.icon, null, composer, 0, 2)
                return
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                // FeedSeenEffect logs logId plus "_seen". It is created without a completion and
                // is bound to one through its b().
                u0_2.e(Unit, FeedSeenEffect(sheet, null), composer)
                val composerImpl = composer as y_2
                composerImpl.a0(-483455358)
                val verticalArrangement = p4.l_2.c
                val horizontalAlignment = s5.a_2.H
                val columnPolicy = p4.y_2.a(verticalArrangement, horizontalAlignment, composerImpl)
                composerImpl.a0(-1323940314)
                val keyHash = pd.c_2.y1(composerImpl)
                val localMap = composerImpl.o()
                val nodeFactory = m6.l_2.b
                val columnContent = androidx.compose.ui.layout.a_2.o(modifier)
                // This is checked once and reused for the inner column and the row, because all
                // three nodes go through the same composer.
                val hasApplier = composerImpl.a is h5.e_2
                if (!hasApplier) {
                    pd.c_2.W1()
                }
                // The node steps keep this order: d0(), then n(nodeFactory) when M holds or n0()
                // otherwise, then the measure policy, the local map and the key hash, and finally
                // the content. The inner column and the row repeat the same order.
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                val setMeasurePolicy = m6.l_2.f
                pd.c_2.i3(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocalMap = m6.l_2.e
                pd.c_2.i3(composerImpl, localMap, setLocalMap)
                val setKeyHash = m6.l_2.i
                // The key hash is written only while M holds or when the stored value differs from
                // it.
                if (composerImpl.M || composerImpl.E() != keyHash) {
                    SharedHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                columnContent.I(SharedHelpers.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.a0(2058660585)
                val spacing = DesignTokens.sectionSpacing
                // Top spacer of sectionSpacing. The bottom gets the same height through
                // spacerThenEndGroups.
                androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.f(modifier, spacing), composerImpl, 6)
                val title = sheet.config.title
                val titleStyle = DesignTokens.titleStyle(composerImpl)
                w7_2.b(
                    title, kh.b_2.W1(androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), 0.0f, 0.0f, 3), 0L, 0L,
                    null, null, null, 0L, null, f7.l_2(3), 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 65020
                )
                // Fixed gap of 8 between the title and the scroll area.
                androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.f(modifier, 8f), composerImpl, 6)
                // Full width with horizontal padding only; the vertical padding argument is 0.
                val scrollModifier = androidx.compose.foundation.a_2.w(
                    androidx.compose.foundation.layout.a_2.t(
                        androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), DesignTokens.horizontalPadding, 0.0f, 2
                    ),
                    androidx.compose.foundation.a_2.u(composerImpl)
                )
                // A layout weight must be above zero, otherwise IllegalArgumentException is
                // thrown. The 1.0 used here passes.
                if (!(1.0f > 0.0)) {
                    val message = com.google.android.material.datepicker.f_2.s(
                        "invalid weight ", 1.0f,
                        "; must be greater than zero"
                    )
                    throw IllegalArgumentException(message.toString())
                }
                // Weight 1 with fill lets the scroll area take whatever height the title, spacers,
                // button and row leave over.
                val weightedModifier = scrollModifier.o(LayoutWeightElement(1.0f, true))
                // The inner column reuses the outer arrangement, alignment, node factory and
                // setters.
                composerImpl.a0(-483455358)
                val innerPolicy = p4.y_2.a(verticalArrangement, horizontalAlignment, composerImpl)
                composerImpl.a0(-1323940314)
                val innerKeyHash = pd.c_2.y1(composerImpl)
                val innerLocalMap = composerImpl.o()
                val innerContent = androidx.compose.ui.layout.a_2.o(weightedModifier)
                if (!hasApplier) {
                    pd.c_2.W1()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composerImpl, innerPolicy, setMeasurePolicy)
                pd.c_2.i3(composerImpl, innerLocalMap, setLocalMap)
                if (composerImpl.M || composerImpl.E() != innerKeyHash) {
                    SharedHelpers.updateKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                }
                innerContent.I(SharedHelpers.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.a0(2058660585)
                // Draws the icon part (kind 0) inside the scroll area.
                w7_2.a(
                    (composerImpl.l(w7_2.a) as f0_2)
                        .e(f0_2(0L, 0L, null, null, 0L, null, mf.a_2.c2(26), null, null, 16646143)),
                    t1.f_2.h1(composerImpl, 404013655, FeedPopupContent(sheet, 0)), composerImpl, 48
                )
                // Closes the inner column, so the spacer, button and row below land in the outer
                // column under the scroll area.
                SharedHelpers.endLayoutGroups(composerImpl, false, true, false, false)
                androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.f(modifier, spacing), composerImpl, 6)
                val buttonText = sheet.config.buttonText
                val buttonModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                // The primary button runs FeedPopupAction kind 0, which logs the tap, opens the
                // link and closes the sheet.
                Buttons.actionButton(
                    buttonText, FeedPopupAction(sheet, 0), buttonModifier, false, false, null, null, null, null, null, null,
                    null, 0.0f, composerImpl, 384, 0, 8184
                )
                val rowModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                val horizontalArrangement = p4.l_2.e
                composerImpl.a0(693286680)
                val rowPolicy = a1_2.a(horizontalArrangement, s5.a_2.E, composerImpl)
                composerImpl.a0(-1323940314)
                val rowKeyHash = pd.c_2.y1(composerImpl)
                val rowLocalMap = composerImpl.o()
                val rowContent = androidx.compose.ui.layout.a_2.o(rowModifier)
                if (!hasApplier) {
                    pd.c_2.W1()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composerImpl, rowPolicy, setMeasurePolicy)
                pd.c_2.i3(composerImpl, rowLocalMap, setLocalMap)
                if (composerImpl.M || composerImpl.E() != rowKeyHash) {
                    SharedHelpers.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                rowContent.I(SharedHelpers.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.a0(2058660585)
                // Kind 1 only closes the sheet and logs nothing.
                vh.b_2.K(FeedPopupAction(sheet, 1), null, false, null, null, null, null, PopupComposables.notNowLabel, composerImpl, 805306368, 510)
                SharedHelpers.endLayoutGroups(composerImpl, false, true, false, false)
                // The row's groups are closed first, so the bottom spacer goes into the outer
                // column before that column is closed.
                SharedHelpers.spacerThenEndGroups(modifier, spacing, composerImpl, 6, false)
                SharedHelpers.endNodeGroups(composerImpl, true, false, false)
                return
            }
            2 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                // The radius goes to the first two corner arguments only; the other two stay 0.
                val cornerRadius = 16f
                vh.b_2.H(
                    androidx.compose.foundation.layout.a_2.t(
                        androidx.compose.ui.input.nestedscroll.a_2.a(
                            androidx.compose.foundation.layout.d_2.c(
                                androidx.compose.foundation.a_2.f(
                                    androidx.compose.ui.draw.a_2.b(modifier, x4.h_2.c(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)),
                                    v_2.w(ai.zalvilix.wire.R.color.table_cell_grouped_background, composer), x5.j0_2.a
                                )
                            ),
                            mf.a_2.B2(composer),
                            null
                        ),
                        DesignTokens.horizontalPadding, 0.0f, 2
                    ),
                    null, x5.s_2.h, 0L, null, 0.0f,
                    t1.f_2.h1(composer, -222932486, FeedPopupContent(sheet, 1)), composer, 1573248, 58
                )
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                // Outermost part, which draws kind 2 inside AppTheme.
                AppTheme.themed(false, null, false, t1.f_2.h1(composer, -677711434, FeedPopupContent(sheet, 2)), composer, 3072, 7)
                return
            }
        }
    }

    /**
     * Every kind goes through content(), where the branch picks what is drawn.
     */
    override fun invoke(composer: h5.m_2, changed: Int) {
        when (kind) {
            0 -> content(composer, changed)
            1 -> content(composer, changed)
            2 -> content(composer, changed)
            else -> content(composer, changed)
        }
    }
}
