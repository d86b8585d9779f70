/*
 * Draws a screen body in which a full-width box feeds its size callback from spacingState. Inside
 * the box, a scrollable column shows the header, then an inner column sized from that stored
 * value, then a tab row or section title, and finally a horizontal pager of PageContent pages.
 * Three layout nodes are emitted in a row (box, outer column, inner column). Each is opened with
 * the same insert-or-reuse steps, and all are closed by the three endGroups calls at the end. The
 * items repository drives both the tab row and the pager, while navigator, callbacks, viewModel
 * and fragment are only passed through to the pages.
 */
package app.devsettings.ui

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import app.article.ArticleOpener
import comments.PageContent
import common.Headers
import graphics.Colors
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import material.TabRows
import material.Texts
import app.callbacks3.FragmentNavigator
import node.UiNodeFactories
import outline.Outlines
import pager.PagedProfileRepository
import pager.Pagers
import layout.ProfileRepository
import resources.ComposeResources
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.Composers
import runtime.MutableState
import scroll.ScrollState
import app.session2.UserSession
import support.ComposeSupport
import tabs.TabRowContent
import theme.WireStyles
import typography.TypographyLocals
import typography.WireTypography
import ui.Alignments
import ui.ModifierCompanion
import unit.PackedSize

class SettingsScreenLambda(
    val spacingState: MutableState<Any?>,
    val nestedScrollConnection: ChainingViewModel,
    val listState: ScrollState,
    val header: Converters,
    val showImage: Boolean,
    val showLabel: Boolean,
    items: PagedProfileRepository,
    val entries: Array<DataSource>,
    val scope: CoroutineScope,
    val navigator: UserSession,
    val callbacks: ArticleOpener,
    val viewModel: FragmentNavigator,
    val fragment: WireFragment
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * The constructor's PagedProfileRepository is kept under the ProfileRepository type; this one
     * object supplies currentPage to the tab row and is handed to the pager.
     */
    val items: ProfileRepository = items

    override fun invoke(p1: Composer, p2: Int) {
        // Skips the whole body when the change bits equal 2 and the composer is skipping, keeping
        // the earlier layout.
        if ((p2 and 0xb) == 2 && (p1 as ComposerImpl).skipping) {
            (p1 as ComposerImpl).skipToGroupEnd()
        } else {
            val modifier = ModifierCompanion.INSTANCE
            val fillWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val composer = p1 as ComposerImpl
            // The size callback is built from spacingState only when nothing is remembered yet;
            // later compositions reuse the cached callback without a change check.
            composer.startReplaceableGroup(-769161943)
            val remembered = composer.rememberedValue()
            val empty = Composers.EMPTY
            val spacing = spacingState
            @Suppress("UNCHECKED_CAST")
            val onSizeChanged = (if (remembered === empty) Outlines.rememberStateCallback(spacing, 7, composer) else remembered) as (Any?) -> Any?
            composer.end(false)
            // The cached callback is combined with the full-width modifier to form the box's
            // modifier.
            val boxModifier = androidx.compose.ui.layout.a_2.q(fillWidth, onSizeChanged)

            // Box layout node
            composer.startReplaceableGroup(733328855)
            val boxPolicy = BoxPolicies.rememberBoxMeasurePolicy(Alignments.TOP_START, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val boxKeyHash = ComposeSupport.currentCompositeKeyHash(composer)
            val boxLocals = composer.currentCompositionLocalMap()
            val nodeConstructor = UiNodeFactories.NODE_CONSTRUCTOR
            val boxContent = androidx.compose.ui.layout.a_2.o(boxModifier)
            // Computed once for the box and reused by the two column checks, since all three nodes
            // go through the same composer.
            val hasApplier = composer.applier is Applier<*>
            if (!hasApplier) {
                ComposeSupport.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // Inserting means first composition, so a node is created; otherwise the existing node
            // is reused and updated.
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNodeFactories.SET_MEASURE_POLICY
            ComposeSupport.applyToNode(composer, boxPolicy, setMeasurePolicy)
            val setLocals = UiNodeFactories.SET_COMPOSITION_LOCALS
            ComposeSupport.applyToNode(composer, boxLocals, setLocals)
            val setKeyHash = UiNodeFactories.SET_COMPOSITE_KEY_HASH
            // The key hash is rewritten only when inserting or when it no longer matches the
            // remembered value.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                Outlines.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            Outlines.materialize(0, boxContent, Outlines.skippableUpdater(composer, "composer", composer), composer, 2058660585)

            // Scrollable outer column
            val columnModifier = androidx.compose.foundation.a_2.w(
                androidx.compose.ui.input.nestedscroll.a_2.a(
                    androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), nestedScrollConnection, null
                ),
                listState
            )
            // The outer column fills the width, joins the nested-scroll chain and scrolls with
            // listState; children stack from the top, aligned to the start.
            composer.startReplaceableGroup(-483455358)
            val top = Arrangements.TOP
            val start = Alignments.START
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer)
            composer.startReplaceableGroup(-1323940314)
            val columnKeyHash = ComposeSupport.currentCompositeKeyHash(composer)
            val columnLocals = composer.currentCompositionLocalMap()
            val columnContent = androidx.compose.ui.layout.a_2.o(columnModifier)
            if (!hasApplier) {
                ComposeSupport.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            ComposeSupport.applyToNode(composer, columnPolicy, setMeasurePolicy)
            ComposeSupport.applyToNode(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                Outlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            Outlines.materialize(0, columnContent, Outlines.skippableUpdater(composer, "composer", composer), composer, 2058660585)
            // The header is the first child of the scrolling column, above the inner column.
            Headers.render(header, composer, 0)

            // Inner column sized from the measured state
            val innerModifier = androidx.compose.foundation.layout.d_2.i(
                modifier,
                io.ktor.utils.io.o_2.R0(((spacing.value as PackedSize).packedValue and 0xffffffffL).toInt())
            )
            // The inner column's modifier uses the low 32 bits of the PackedSize stored in
            // spacingState, e.g. packedValue 0x0000006400000190 gives 400, so it follows whatever
            // size the state holds.
            composer.startReplaceableGroup(-483455358)
            val innerPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer)
            composer.startReplaceableGroup(-1323940314)
            val innerKeyHash = ComposeSupport.currentCompositeKeyHash(composer)
            val innerLocals = composer.currentCompositionLocalMap()
            val innerContent = androidx.compose.ui.layout.a_2.o(innerModifier)
            if (!hasApplier) {
                ComposeSupport.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            ComposeSupport.applyToNode(composer, innerPolicy, setMeasurePolicy)
            ComposeSupport.applyToNode(composer, innerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                Outlines.updateCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
            }
            Outlines.materialize(0, innerContent, Outlines.skippableUpdater(composer, "composer", composer), composer, 2058660585)

            // Only one of the three branches draws. The tab row needs showImage without showLabel,
            // showLabel alone shows the title, and otherwise an empty group keeps the group
            // structure stable. Each branch has its own key, so switching branches replaces the
            // content.
            if (showImage && !showLabel) {
                composer.startReplaceableGroup(-1307185541)
                // The tab row selects items.currentPage() and builds its tabs from entries with
                // TabRowContent, which also receives scope.
                TabRows.TabRow(
                    items.currentPage(), null, Colors.TRANSPARENT, 0L, null, null,
                    ComposableLambdas.composableLambda(composer, 1153205910, TabRowContent(entries, items, scope, 15)),
                    composer, 1573248, 58
                )
                composer.end(false)
            } else if (showLabel) {
                composer.startReplaceableGroup(-1307184011)
                // The title text comes from the read_later string resource and uses the
                // sectionTitle style.
                val title = ComposeResources.stringResource(R.string.read_later, composer)
                composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as WireTypography
                val style = WireTypography.sectionTitle
                Texts.Text(
                    title,
                    androidx.compose.foundation.layout.a_2.t(
                        androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, 8f, 0.0f, 2f, 5),
                        WireStyles.horizontalPadding, 0.0f, 2
                    ),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    composer, 48, 0, 65532
                )
                composer.end(false)
            } else {
                composer.startReplaceableGroup(-1307183597)
                composer.end(false)
            }

            // The pager receives the same showImage && !showLabel value that decides whether the
            // tab row is shown, and it draws each page with PageContent.
            Pagers.HorizontalPager(
                items, null, null, null, 0, 0.0f, null, null, showImage && !showLabel, false, null, null,
                ComposableLambdas.composableLambda(
                    composer, 1854713926,
                    PageContent(entries, listState, navigator, callbacks, viewModel, fragment, scope)
                ),
                composer, 0, 384, 3838
            )
            // Closes the inner column, the outer column and the box in that order; a missing call
            // would leave the groups unbalanced.
            Outlines.endGroups(composer, false, true, false, false)
            Outlines.endGroups(composer, false, true, false, false)
            Outlines.endGroups(composer, false, true, false, false)
        }
    }
}
