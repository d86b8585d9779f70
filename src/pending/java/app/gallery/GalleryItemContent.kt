/*
 * Supplies the composable content for one gallery entry, either as an item of a lazy image row or
 * as a page of a full-size viewer. The constructor that runs fixes mode, and mode decides how
 * invoke casts the shared fields. In mode 0, state is a State holding a count and action is an
 * IntStateHolder. In mode 1, state is a ViewerState and action is a one-argument function. Both
 * paths emit a box node with a remembered measure policy and place a user image with gesture
 * handling inside it, and the page path may add an action button.
 */
package app.gallery

import actions.BoundAction
import ai.zalvilix.wire.models.UserContentImage
import boxes.BoxPolicy
import callbacks.StateUpdater
import composition.ComposeSteps
import functions.QuadFunction
import geometry.SizeBox
import gestures.GestureModifiers
import graphics.ImageStyle
import lambdas.Lambda
import nodes.NodeSetters
import runtime.Applier
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerImpl
import runtime.IntStateHolder
import runtime.SnapshotIntState
import runtime.State
import ui.Alignments
import ui.Modifier
import ui.ModifierRoot
import app.commenteditor.ComposeUtils
import viewer.ViewerState
import widgets.WidgetKit

class GalleryItemContent : Lambda<Any?>, QuadFunction<Any?, Any?, Any?, Any?, Any?> {
    val mode: Int
    val color: Long
    val images: List<*>
    val state: Any
    val imageStyle: ImageStyle?
    val action: Any

    constructor(
        color: Long,
        images: List<*>,
        state: ViewerState,
        imageStyle: ImageStyle?,
        action: Function1<*, *>,
    ) : super(4) {
        this.mode = 1
        this.color = color
        this.images = images
        this.state = state
        this.imageStyle = imageStyle
        this.action = action
    }

    /**
     * Row-item constructor sets mode 0, so state must hold a Number value (read as the item count)
     * and action must be a SnapshotIntState, since invoke casts the holder to it.
     */
    constructor(
        images: List<*>,
        color: Long,
        state: State,
        action: IntStateHolder,
        imageStyle: ImageStyle?,
    ) : super(4) {
        this.mode = 0
        this.images = images
        this.color = color
        this.state = state
        this.action = action
        this.imageStyle = imageStyle
    }

    // Mode 0 renders an item of a lazy row, any other mode a pager page.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val empty = ComposerDefaults.empty
        val modifierRoot = ModifierRoot.instance
        when (mode) {
            0 -> {
                // p2 is the item index into images, p3 the composer and p4 the caller's changed
                // flags; p1 is only compared for change.
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty: Int
                // When the caller leaves the 0xe slot undecided, p1 is compared with its last
                // value, giving 4 if changed and 2 if not; the index is checked the same way in
                // the 0x70 slot, giving 32 or 16.
                if ((changed and 0xe) == 0) {
                    dirty = (if ((composer as ComposerImpl).changed(p1)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or if ((composer as ComposerImpl).changedInt(index)) 32 else 16
                }
                // Skipping needs p1 and the index unchanged, bit 0x80 set and bits 0x1, 0x8, 0x40
                // and 0x200 clear; e.g. changed = 128 with both unchanged gives 130 or 16 = 146,
                // so the earlier output is kept.
                if ((dirty and 0x2db) == 146 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // index must lie in 0 until images.size; GalleryRowContent passes images.size
                    // as the item count, which keeps it there.
                    val image = images[index] as UserContentImage
                    val dirtyBits = (dirty and 0x70) or (dirty and 0xe)
                    val gestureKey = ComposeUtils.rememberHandle(composer)
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(1189169214)
                    val modifier: Modifier
                    // Only the first item gets the modifier carrying the remembered callback over
                    // action; every other item builds ItemLayout from the count and the int the
                    // holder currently holds.
                    if (index == 0) {
                        val count = state as State
                        val sized = GalleryLayout.sizedModifier(color, (count.value as Number).toInt(), 10)
                        impl.startReplaceableGroup(1189169488)
                        var callback = impl.rememberedValue()
                        // The callback is created only while the remembered slot is still empty,
                        // so later compositions reuse that first instance.
                        if (callback === empty) {
                            callback = StateUpdater(action as IntStateHolder, 3)
                            impl.updateRememberedValue(callback)
                        }
                        val onPositioned = callback as Function1<*, *>
                        impl.end(false)
                        modifier = androidx.compose.ui.layout.a_2.q(sized, onPositioned)
                    } else {
                        val holder = action as IntStateHolder
                        val measured = (holder as SnapshotIntState).intValue()
                        val count = ((state as State).value as Number).toInt()
                        modifier = androidx.compose.ui.layout.a_2.l(modifierRoot, ItemLayout(count, measured, 0))
                    }
                    impl.end(false)
                    impl.startReplaceableGroup(733328855)
                    val policy = BoxPolicy.remember(Alignments.itemAlignment, false, composer)
                    impl.startReplaceableGroup(-1323940314)
                    val keyHash = ComposeUtils.currentKeyHash(composer)
                    val localMap = impl.currentCompositionLocalMap()
                    val factory = NodeSetters.nodeFactory
                    val content = androidx.compose.ui.layout.a_2.o(modifier)
                    // The applier must be an Applier before a node is started; otherwise
                    // ComposeUtils.invalidApplier is called.
                    if (impl.applier !is Applier) {
                        ComposeUtils.invalidApplier()
                    }
                    impl.startReusableNode()
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused and only its properties are set again.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeUtils.setNodeProperty(composer, policy, NodeSetters.setMeasurePolicy)
                    ComposeUtils.setNodeProperty(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only for a new node or when it differs from the
                    // remembered one, avoiding a write on every recomposition.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposeSteps.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    content.invoke(ComposeSteps.startNodeUpdate(composer, "composer", composer), composer, 0)
                    impl.startReplaceableGroup(2058660585)
                    WidgetKit.userImage(
                        image,
                        GestureModifiers.withGestures(modifierRoot, gestureKey, ItemGestureBlock(2, null)),
                        imageStyle,
                        composer,
                        (dirtyBits shr 6) and 0xe,
                        0,
                    )
                    // No other call in this branch closes the groups and node opened from 113 on,
                    // so endGroups must keep them balanced.
                    ComposeSteps.endGroups(impl, false, true, false, false)
                }
                return Unit
            }
            else -> {
                // Page path: p1 and p4 are ignored and there is no skip check, so the page content
                // is emitted on every call.
                val page = (p2 as Number).toInt()
                val composer = p3 as Composer
                val pageAlignment = Alignments.pageAlignment
                val pageModifier = GalleryLayout.sizedModifier(color, 0, 14)
                val viewerState = state as ViewerState
                val style = imageStyle
                val onAction = action as Function1<*, *>
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(733328855)
                val policy = BoxPolicy.remember(pageAlignment, false, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = ComposeUtils.currentKeyHash(impl)
                val localMap = impl.currentCompositionLocalMap()
                val factory = NodeSetters.nodeFactory
                val content = androidx.compose.ui.layout.a_2.o(pageModifier)
                if (impl.applier !is Applier) {
                    ComposeUtils.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeUtils.setNodeProperty(impl, policy, NodeSetters.setMeasurePolicy)
                ComposeUtils.setNodeProperty(impl, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeSteps.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                content.invoke(ComposeSteps.openNodeUpdate(impl, "composer", impl), impl, 0)
                impl.startReplaceableGroup(2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val image = images[page] as UserContentImage
                impl.startReplaceableGroup(1232343697)
                // The packed width and height are recomputed only on first composition or when
                // viewerState or the image changes; an 800 by 600 image is packed once and its
                // SizeBox is reused until then.
                val sizeChanged = impl.changed(viewerState) or impl.changed(image)
                var cachedSize = impl.rememberedValue()
                if (sizeChanged || cachedSize === empty) {
                    val packed = ComposeUtils.packSize(image.width, image.height)
                    cachedSize = SizeBox(packed)
                    impl.updateRememberedValue(cachedSize)
                }
                val imageSize = (cachedSize as SizeBox).packed
                impl.end(false)
                val gestureKey = ComposeUtils.rememberHandle(impl)
                WidgetKit.userImage(
                    image,
                    GestureModifiers.withGestures(
                        GalleryLayout.sizedModifier(imageSize, 0, 14),
                        gestureKey,
                        PageGestureBlock(2, null),
                    ),
                    style,
                    impl,
                    0,
                    0,
                )
                impl.startReplaceableGroup(-1492870287)
                // The button appears only for images with a non-null target; its click lambda is
                // rebuilt only when onAction is a different instance or the image changes.
                if (image.target != null) {
                    impl.startReplaceableGroup(1232344317)
                    val actionChanged = impl.changedInstance(onAction) or impl.changed(image)
                    var cachedClick = impl.rememberedValue()
                    if (actionChanged || cachedClick === empty) {
                        cachedClick = BoundAction(onAction, 21, image)
                        impl.updateRememberedValue(cachedClick)
                    }
                    val onClick = cachedClick as Function0<*>
                    impl.end(false)
                    val aligned = boxScope.a(modifierRoot, Alignments.buttonAlignment)
                    val inset = 16f
                    GalleryLayout.actionButton(
                        0,
                        0,
                        impl,
                        androidx.compose.foundation.layout.a_2.v(aligned, 0.0f, 0.0f, inset, inset, 3),
                        onClick,
                    )
                }
                // Together with the end(false) below, this closes what was opened from 158 on; the
                // group at 209 is closed inside the if, so both outcomes leave the same groups
                // open here.
                ComposeSteps.endGroups(impl, false, false, true, false)
                impl.end(false)
                return Unit
            }
        }
    }
}
