/*
 * Draws one of two composable contents chosen by caseId. The first is a tray column with a title
 * and, for low reading goals, a clickable reading-level progress block. The second is an inline
 * image laid out under a custom measure policy and given alternate text. Both paths build layout
 * nodes by hand: they check the applier, create a node when inserting or reuse the existing one,
 * set its policy and locals, then emit children between start and end group calls that must stay
 * paired.
 */
package app.feed3

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.ReadingLevel
import ai.zalvilix.wire.models.ReadingStats

import layout.Arrangements
import layout.ColumnPolicies
import material.TextViews
import modifier.Alignments
import modifier.BaseModifier
import node.NodeSetters
import platform.Locals
import platform.ViewSettings
import resources.Strings
import richtext.InlineImage
import richtext.InlinePolicy
import runtime.NodeApplier
import runtime.NodeUpdater
import runtime.Slots
import runtime.UiComposer
import runtime.UiComposerImpl
import runtime.WritableState
import shared.Extensions
import theme.AppTheme
import theme.AppTypography
import units.Direction
import units.ScreenDensity
import unnamed.ComposeSteps
import util.Support
import widgets.Widgets

/**
 * Both cases share these fields. In case 1, level holds the image, stats the density and onClick
 * the size state, so each branch casts them back to what its constructor stored.
 */
class NuxTrayContent private constructor(
    val caseId: Int,
    val level: Any?,
    val stats: Any?,
    val onClick: Any?,
    val duration: Long,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Tray case (caseId 0).
     */
    constructor(level: ReadingLevel, stats: ReadingStats, onClick: Function0<*>, duration: Long) :
        this(0, level, stats, onClick, duration)

    /**
     * Inline image case (caseId 1); sizeState is stored in the onClick field.
     */
    constructor(image: InlineImage, density: ScreenDensity, duration: Long, sizeState: WritableState<*>) :
        this(1, image, density, sizeState, duration)

    /**
     * Case 0 ignores p1, while case 1 reads the alternate text from it; in both, p2 is the
     * composer and p3 the change flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseId) {
            0 -> renderTray(p2, p3)
            else -> renderAlternateText(p1, p2, p3)
        }
    }

    private fun renderTray(p2: Any?, p3: Any?): Any? {
        val composer = p2 as UiComposer
        val changed = (p3 as Number).toInt()
        // The tray is skipped only when the flags masked with 0x51 equal 16 and the composer is
        // skipping; otherwise the whole column is rebuilt.
        if ((changed and 0x51) == 16 && (composer as UiComposerImpl).isSkipping()) {
            (composer as UiComposerImpl).skipToGroupEnd()
        } else {
            val level = this.level as ReadingLevel
            val stats = this.stats as ReadingStats
            val onClick = this.onClick as Function0<*>
            val duration = this.duration
            val base = BaseModifier.EMPTY
            val impl = composer as UiComposerImpl
            impl.startReplaceGroup(-483455358)
            val arrangement = Arrangements.TOP
            val alignment = Alignments.START
            // The column's measure policy uses top arrangement and start alignment. The key hash
            // and current locals are captured before the node is opened so they can be stored on
            // it.
            val policy = ColumnPolicies.create(arrangement, alignment, impl)
            impl.startReplaceGroup(-1323940314)
            val keyHash = Support.compositeKeyHash(impl)
            val locals = impl.currentLocals()
            val factory = NodeSetters.factory
            val content = androidx.compose.ui.layout.a_2.o(base)
            val validApplier = impl.applier is NodeApplier
            // Building a node requires a NodeApplier; any other applier is reported and an
            // exception is thrown before the node is started.
            if (!validApplier) {
                Support.invalidApplier()
                throw NullPointerException()
            }
            impl.startNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and updated through the setters below.
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            Support.set(impl, policy, setMeasurePolicy)
            val setLocals = NodeSetters.setLocals
            Support.set(impl, locals, setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written only on insert or when it differs from the remembered value.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                ComposeSteps.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            content.invoke(ComposeSteps.updater(impl, "composer", impl), impl, 0)
            impl.startReplaceGroup(2058660585)
            val title = Strings.get(R.string.nux_tray_personalize_your_feed_title, impl)
            impl.consume(AppTheme.localTypography)
            TextViews.text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                AppTypography.titleStyle, impl, 0, 0, 65534)
            // Places a spacer of 24 under the title before the optional progress block.
            ComposeSteps.spacerThenGroup(base, 24, impl, 6, -755487153)
            // The progress block needs a goal of 10 or below and a reading level derived from the
            // stats; goal 10 qualifies, while goal 11 shows only the title.
            if (level.goal <= 10L) {
                impl.startReplaceGroup(-1706120377)
                val statsChanged = impl.changed(stats)
                var remembered = impl.rememberedValue()
                // The derived level is cached and recomputed only when the composer reports stats
                // changed.
                if (statsChanged || remembered === Slots.EMPTY) {
                    remembered = Extensions.readingLevelOf(stats)
                    impl.updateRememberedValue(remembered)
                }
                val currentLevel = remembered as ReadingLevel?
                impl.end(false)
                if (currentLevel != null) {
                    val clickable = androidx.compose.foundation.a_2.m(base, false, null, null, onClick, 7)
                    impl.startReplaceGroup(-483455358)
                    val innerPolicy = ColumnPolicies.create(arrangement, alignment, impl)
                    impl.startReplaceGroup(-1323940314)
                    val innerKeyHash = Support.compositeKeyHash(impl)
                    val innerLocals = impl.currentLocals()
                    val innerContent = androidx.compose.ui.layout.a_2.o(clickable)
                    // Reuses the applier check from the outer column, since both nodes belong to
                    // the same composer.
                    if (!validApplier) {
                        Support.invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Support.set(impl, innerPolicy, setMeasurePolicy)
                    Support.set(impl, innerLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != innerKeyHash) {
                        ComposeSteps.applyKeyHash(innerKeyHash, impl, innerKeyHash, setKeyHash)
                    }
                    innerContent.invoke(ComposeSteps.updater(impl, "composer", impl), impl, 0)
                    impl.startReplaceGroup(2058660585)
                    Widgets.readingLevelProgress(stats, 10, duration, 10, false, impl, 27696, 0)
                    // Closes the inner column's groups and node in the order they were opened.
                    ComposeSteps.endGroups(impl, false, true, false, false)
                }
            }
            // Closes the outer column's groups and node, after the inner block if it was emitted.
            ComposeSteps.endGroups(impl, false, false, true, false)
            impl.end(false)
        }
        return Unit
    }

    private fun renderAlternateText(p1: Any?, p2: Any?, p3: Any?): Any? {
        val alternateText = p1 as String
        val composer = p2 as UiComposer
        var changed = (p3 as Number).toInt()
        // When the alternateText bits (mask 0xe) are unset, they are filled here: 4 if the
        // composer sees a new value, 2 if it is unchanged.
        if ((changed and 0xe) == 0) {
            changed = changed or if ((composer as UiComposerImpl).changed(alternateText)) 4 else 2
        }
        // Skipping requires the flags masked with 0x5b to equal 18. The value 2 set above can
        // produce that, but 4 cannot, so a changed alternate text always re-renders.
        if ((changed and 0x5b) == 18 && (composer as UiComposerImpl).isSkipping()) {
            (composer as UiComposerImpl).skipToGroupEnd()
        } else {
            val image = level as InlineImage
            val density = stats as ScreenDensity
            val sizeState = onClick as WritableState<*>
            // InlinePolicy is built from duration and the size state and becomes the node's
            // measure policy below.
            val policy = InlinePolicy(duration, sizeState)
            val impl = composer as UiComposerImpl
            impl.startReplaceGroup(-1323940314)
            // Density, layout direction and view configuration are read from composition locals
            // and set one by one on the node, whereas the tray stores the whole locals map.
            val localDensity = impl.consume(Locals.density) as ScreenDensity
            val direction = impl.consume(Locals.layoutDirection) as Direction
            val viewSettings = impl.consume(Locals.viewConfiguration) as ViewSettings
            val factory = NodeSetters.factory
            val content = androidx.compose.ui.layout.a_2.n(BaseModifier.EMPTY)
            if (impl.applier !is NodeApplier) {
                Support.invalidApplier()
                throw NullPointerException()
            }
            impl.startNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Support.set(impl, policy, NodeSetters.setMeasurePolicy)
            Support.set(impl, localDensity, NodeSetters.setDensity)
            Support.set(impl, direction, NodeSetters.setLayoutDirection)
            Support.set(impl, viewSettings, NodeSetters.setViewConfiguration)
            content.invoke(NodeUpdater(impl), impl, 0)
            impl.startReplaceGroup(2058660585)
            // The flags are shifted left 3 and masked with 0x70 before being passed along with
            // density and the alternate text; for example, 4 becomes 32.
            image.content.render(density, alternateText, impl, (changed shl 3) and 0x70)
            ComposeSteps.endNodeGroups(impl, false, true, false)
        }
        return Unit
    }
}
