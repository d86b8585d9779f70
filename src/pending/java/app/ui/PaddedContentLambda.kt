package app.ui

import boxes.BoxLayout
import boxes.Insets
import kotlin.jvm.internal.Lambda
import lambdas.composableLambda
import material.TextStyleProvider
import modifiers.Alignments
import modifiers.EmptyModifier
import modifiers.Modifier
import nodes.NodeOps
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import shared.currentKeyHash
import shared.invalidApplier
import shared.updateNode
import slots.SlotLambda
import unnamed.ComposeOutlines

/**
 * Lays content out in a top-start box whose modifier is built from insets and topPadding, followed
 * by the caller's modifier, and wraps it in the sheet text style.
 */
class PaddedContentLambda(
    val insets: Insets,
    val topPadding: Float,
    val modifier: Modifier,
    val content: Function2<Any?, Any?, Any?>
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Skips when the flags show no change and the composer allows skipping.
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val combined = androidx.compose.foundation.layout.d_2.t(
                androidx.compose.foundation.layout.a_2.q(EmptyModifier.INSTANCE, insets),
                0f,
                topPadding,
                1
            ).then(modifier)
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceableGroup(733328855)
            val measurePolicy = BoxLayout.rememberMeasurePolicy(Alignments.TOP_START, false, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash = currentKeyHash(composerImpl)
            val localMap = composerImpl.currentLocalMap()
            val factory = NodeOps.create
            val skippableContent = androidx.compose.ui.layout.a_2.o(combined)
            // Composition stops here by throwing unless the composer's applier is an Applier.
            if (composerImpl.applier !is Applier) {
                invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            // A node is created on first insertion; on recomposition the existing node is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            // Measure policy and local map are pushed to the node on every pass.
            updateNode(composerImpl, measurePolicy, NodeOps.setMeasurePolicy)
            updateNode(composerImpl, localMap, NodeOps.setLocalMap)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                ComposeOutlines.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            ComposeOutlines.startContent(
                0,
                skippableContent,
                ComposeOutlines.skippableUpdater(composerImpl, "composer", composerImpl),
                composerImpl,
                2058660585
            )
            TextStyleProvider.provide(
                SheetDefaults.textStyle,
                composableLambda(composerImpl, -1189282702, SlotLambda(11, content)),
                composerImpl,
                54
            )
            // Closes the groups and node opened above; the start and end calls must stay paired
            // and in order.
            ComposeOutlines.endNode(composerImpl, false, true, false, false)
        }
        return Unit
    }
}
