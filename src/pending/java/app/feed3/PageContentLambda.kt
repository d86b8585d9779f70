/*
 * Draws one article card when Compose calls it with a composer and an int of change flags, and
 * skips the whole body when those flags and the composer allow it. The outer column is made
 * clickable with two CardClickLambda instances that carry the same article fields and differ only
 * in their last argument. Each of the three layout nodes (outer column, image box, text column)
 * follows the same order: start groups, get a measure policy, create or reuse a node, update
 * policy, locals and key hash, then run its content. The groups opened here are closed by
 * endNodeGroups, so starts and ends must stay balanced when nodes are added or removed.
 */
package app.feed3

import app.collections.CollectionOps
import app.compose.ComposeSupport
import app.lambdas2.ItemActionLambda
import app.outlines.ComposeOutlines
import app.runtime.Applier
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.ui.cards.ArticleFooter
import app.reading.ui.LambdaBase
import app.ui.content.AppText
import app.ui.core.Alignments
import app.ui.core.EmptyModifier
import app.ui.layout.Arrangements
import app.ui.layout.BoxPolicies
import app.ui.layout.ColumnPolicies
import app.ui.measure.ContentScales
import app.ui.node.NodeOps
import app.ui.shapes.Shapes
import app.ui.theme.AppTextStyles
import app.ui.theme.ThemeColors2
import app.ui.theme.ThemeLocals
import app.ui2.ComposeRuntimeHelpers

// Card: image box with the given aspect ratio above a column with the title and the footer.
class PageContentLambda(
    val actions: ArticleActions,
    val item: ArticleItem,
    val cardState: FeedCardState,
    val viewModel: FeedViewModel,
    val index: Int,
    val ratio: Float,
) : LambdaBase(2), Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        // The body is skipped only when the flags masked with 0xb equal 2 and the composer reports
        // skipping. Example: flags 6 give 6 and 0xb = 2, so a skipping composer jumps to the group
        // end, while flags 3 give 3 and the card is emitted again.
        if ((((o1 as Number).toInt() and 0xb) == 2) && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val empty = EmptyModifier.INSTANCE
            val actions = this.actions
            val item = this.item
            val cardState = this.cardState
            val viewModel = this.viewModel
            val index = this.index
            // Both handlers bind the same actions, item, card state, view model and index, and
            // differ only in their last argument, 0 or 1; rippleClickable decides which one serves
            // which gesture.
            val modifier = ComposeRuntimeHelpers.rippleClickable(
                empty, 0.0f, null,
                CardClickLambda(actions, item, cardState, viewModel, index, 0),
                CardClickLambda(actions, item, cardState, viewModel, index, 1),
                63,
            )
            // The footer receives the same card state object that the click handlers use.
            val footerState = this.cardState
            val composerImpl = composer as ComposerImpl

            // outer column
            composerImpl.startGroup(-483455358)
            val top = Arrangements.TOP
            val start = Alignments.START
            val columnPolicy = ColumnPolicies.columnPolicy(top, start, composerImpl)
            composerImpl.startGroup(-1323940314)
            val keyHash = ComposeSupport.currentKeyHash(composerImpl)
            val localMap = composerImpl.currentLocalMap()
            val nodeFactory = NodeOps.CONSTRUCTOR
            val columnContent = androidx.compose.ui.layout.a_2.o(modifier)
            // Checked once and reused for all three nodes; a composer whose applier is not an
            // Applier reaches invalidApplier and then a NullPointerException.
            val validApplier = composerImpl.applier is Applier
            if (!validApplier) {
                ComposeSupport.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            // On first composition a new node is created from the factory; on recomposition the
            // existing node at this position is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = NodeOps.SET_MEASURE_POLICY
            ComposeSupport.update(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocalMap = NodeOps.SET_LOCAL_MAP
            ComposeSupport.update(composerImpl, localMap, setLocalMap)
            val setKeyHash = NodeOps.SET_KEY_HASH
            // The key hash is written only on insert or when the remembered value differs, so an
            // unchanged card does not rewrite it.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                ComposeOutlines.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            ComposeOutlines.invokeMaterialized(
                0, columnContent, ComposeOutlines.skippableUpdater(composerImpl, "composer", composerImpl),
                composerImpl, 2058660585,
            )

            // image box
            val fullWidth = androidx.compose.foundation.layout.d_2.e(empty, 1.0f)
            // The value passed here is the reciprocal of ratio, so ratio 2.0 gives 0.5; a ratio of
            // 0 gives Infinity.
            val boxModifier = androidx.compose.foundation.layout.a_2.h(1.0f / ratio, fullWidth)
            composerImpl.startGroup(733328855)
            val boxPolicy = BoxPolicies.boxPolicy(Alignments.TOP_START, false, composerImpl)
            composerImpl.startGroup(-1323940314)
            val boxKeyHash = ComposeSupport.currentKeyHash(composerImpl)
            val boxLocalMap = composerImpl.currentLocalMap()
            val boxContent = androidx.compose.ui.layout.a_2.o(boxModifier)
            if (!validApplier) {
                ComposeSupport.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            ComposeSupport.update(composerImpl, boxPolicy, setMeasurePolicy)
            ComposeSupport.update(composerImpl, boxLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                ComposeOutlines.updateKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            ComposeOutlines.invokeMaterialized(
                0, boxContent, ComposeOutlines.skippableUpdater(composerImpl, "composer", composerImpl),
                composerImpl, 2058660585,
            )
            // Preview URLs come before image URLs in the combined list, so a preview is preferred;
            // the URL is null when both collections are empty.
            val images = item.imageUrls as Collection<*>
            val imageUrl = CollectionOps.firstOrNull(CollectionOps.plus(item.previewUrls, images)) as String?
            val scale = ContentScales.CROP
            androidx.lifecycle.u1_2.c(
                imageUrl, null,
                androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.d(empty, 1.0f), Shapes.rounded(4)),
                scale,
                composerImpl, 1572912, 952,
            )
            // Closes the image box's node and groups before the text column starts, so the box and
            // the text column end up as siblings inside the outer column.
            ComposeOutlines.endNodeGroups(composerImpl, false, true, false, false)

            // text column
            val spaceBetween = Arrangements.SPACE_BETWEEN
            val textColumnModifier = androidx.compose.foundation.layout.d_2.d(
                androidx.compose.foundation.layout.a_2.s(empty, 16, 12),
                1.0f,
            )
            composerImpl.startGroup(-483455358)
            val textColumnPolicy = ColumnPolicies.columnPolicy(spaceBetween, start, composerImpl)
            composerImpl.startGroup(-1323940314)
            val textKeyHash = ComposeSupport.currentKeyHash(composerImpl)
            val textLocalMap = composerImpl.currentLocalMap()
            val textColumnContent = androidx.compose.ui.layout.a_2.o(textColumnModifier)
            if (!validApplier) {
                ComposeSupport.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            ComposeSupport.update(composerImpl, textColumnPolicy, setMeasurePolicy)
            ComposeSupport.update(composerImpl, textLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != textKeyHash) {
                ComposeOutlines.updateKeyHash(textKeyHash, composerImpl, textKeyHash, setKeyHash)
            }
            ComposeOutlines.invokeMaterialized(
                0, textColumnContent, ComposeOutlines.skippableUpdater(composerImpl, "composer", composerImpl),
                composerImpl, 2058660585,
            )
            val label = item.title
            val textColor: Long
            // Read items get the secondary text color and unread items the primary one; each
            // branch has its own group key, so a change of isRead between compositions switches
            // groups.
            if (item.isRead) {
                composerImpl.startGroup(1572162971)
                textColor = (composerImpl.consume(ThemeLocals.COLORS) as ThemeColors2).secondaryText
                composerImpl.endGroup(false)
            } else {
                composerImpl.startGroup(1572162999)
                textColor = (composerImpl.consume(ThemeLocals.COLORS) as ThemeColors2).primaryText
                composerImpl.endGroup(false)
            }
            composerImpl.consume(ThemeLocals.TYPOGRAPHY) as AppTextStyles
            AppText.show(
                label, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                AppTextStyles.labelLarge, composerImpl, 0, 3120, 55290,
            )
            // The footer gets its own ItemActionLambda, built from the same actions and this item,
            // separate from the card's click handlers.
            ArticleFooter.render(
                footerState, item, ItemActionLambda(this.actions, 21, item),
                androidx.compose.foundation.layout.d_2.e(empty, 1.0f), composerImpl, 3072, 0,
            )
            // The first call closes the text column and the second the outer column, matching the
            // two nodes still open at this point.
            ComposeOutlines.endNodeGroups(composerImpl, false, true, false, false)
            ComposeOutlines.endNodeGroups(composerImpl, false, true, false, false)
        }
        return Unit
    }
}
