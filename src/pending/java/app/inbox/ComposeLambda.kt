/*
 * Packs many small composable bodies into one function object: each instance holds a receiver, a
 * payload, the parent's changed bits and a caseId, and both entry points branch on caseId. Called
 * as a two-argument function with a Composer and an Int mask, it goes to renderContent, which
 * casts receiver and payload to the types that case expects and calls one composable. With caseId
 * 20 the same call instead takes a SubcomposeScope and Constraints and returns a measure result.
 * That measure case builds a second instance with caseId 19 to subcompose its content, so those
 * two cases work as a pair. Stored values that don't match the caseId throw at the first cast.
 */
package app.inbox

import app.reading.ui.LambdaBase
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.Poll
import ai.zalvilix.wire.models.Thread
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.threads.InboxFragment
import ai.zalvilix.wire.threads.groups.ThreadManagerFragment
import ai.zalvilix.wire.velrera.PopupVelreRaFragment
import ai.zalvilix.wire.writer.claim.ClaimWriterFlowFragment
import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.c_2
import app.diffusion.PromptScreen
import app.usercontent.ImageCarouselKt
import app.usercontent.NamedItem
import base.Selection
import collections.ListUtils
import content.ComposableContent
import content.PopupCard
import data.DataSource
import dialogs.Dialogs
import app.feed3.ContentWrapper
import flows.FlowModel
import forms.FormModel
import geometry.Position
import io.ktor.utils.io.o_2
import lazy.ItemScope
import material.ContentHolder
import material.TextStyles
import material.Typography
import measure.MeasurePolicy
import measure.SubcomposeScope
import media.MediaItem
import modifier.Modifier
import modifier.Modifiers
import overlays.Overlays
import panels.Panels
import placeholders.DragCallback
import placeholders.ItemLists
import placeholders.Placeholders
import pointer.PointerInput
import render.Renderer
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerImpl
import screens.ScreenModel
import selection.HandleDragBlock
import selection.HandleDragObserver
import selection.SelectionManager
import sheets.SheetContent
import sheets.SheetState
import units.Constraints
import widgets.Widgets

// One class for many composable lambdas; caseId selects the body to run.
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    @JvmField val receiver: Any?,
    @JvmField val payload: Any?,
    @JvmField val parentChanged: Int,
    @JvmField val caseId: Int,
) : LambdaBase(2), Function2<Any?, Any?, Any?> {

    /**
     * Builds a caseId 27 instance, the selection-handle body, with the selection manager as
     * receiver and the content lambda as payload.
     */
    constructor(content: Function2<*, *, *>, changed: Int, selectionManager: SelectionManager) :
        this(selectionManager, content, changed, 27)

    /**
     * Reorders its arguments into the primary constructor's order: the content lambda becomes the
     * payload and the given receiver stays the receiver.
     */
    constructor(content: Function2<*, *, *>, receiver: Any?, changed: Int, caseId: Int) :
        this(receiver, content, changed, caseId)

    /**
     * Runs the body chosen by caseId. The changed argument is only read by the cases that may
     * skip; the flags passed on to callees come from parentChanged, captured at construction.
     */
    fun renderContent(composer: Composer, changed: Int) {
        when (caseId) {
            // Most cases follow this shape: cast receiver and payload, then pass the composer and
            // parentChanged with its lowest bit set through PromptScreen.updateChangedFlags, so
            // parentChanged 6 reaches updateChangedFlags as 7.
            0 -> InboxFragment.renderLayout(
                receiver as InboxFragment,
                payload as Function2<Composer, Int, Unit>,
                composer,
                PromptScreen.updateChangedFlags(parentChanged or 1),
            )
            1 -> o_2.r(receiver as Function0<Unit>,
                payload as Function0<Unit>, composer, PromptScreen.updateChangedFlags(parentChanged or 1))
            2 -> Widgets.ItemCard(receiver as InboxItem,
                payload as Function0<Unit>, composer, PromptScreen.updateChangedFlags(parentChanged or 1))
            3 -> InboxHeader.Header(receiver as Function0<Unit>,
                payload as Modifier, composer, PromptScreen.updateChangedFlags(parentChanged or 1))
            4 -> ThreadRows.ThreadRow(receiver as Thread,
                payload as Function0<Unit>, composer, PromptScreen.updateChangedFlags(parentChanged or 1))
            5 -> ThreadManagerFragment.renderMemberRow(receiver as ThreadManagerFragment,
                payload as User, composer, PromptScreen.updateChangedFlags(parentChanged or 1),)
            6 -> PopupVelreRaFragment.PopupBody(receiver as PopupVelreRaFragment,
                payload as PopupCard, composer, PromptScreen.updateChangedFlags(parentChanged or 1),)
            7 -> o_2.c(receiver as Article,
                payload as Function1<Any?, Unit>, composer, PromptScreen.updateChangedFlags(parentChanged or 1),
            )
            8 -> o_2.B(receiver as WireFragment,
                payload as ScreenModel, composer, PromptScreen.updateChangedFlags(parentChanged or 1))
            9 -> o_2.C(receiver as WireFragment,
                payload as FlowModel, composer, PromptScreen.updateChangedFlags(parentChanged or 1))
            10 -> (receiver as Renderer).Render(payload as DataSource,
                composer, PromptScreen.updateChangedFlags(parentChanged or 1))
            11 -> Dialogs.Dialog(receiver as Function0<Unit>,
                payload as ComposableContent, composer, PromptScreen.updateChangedFlags(parentChanged or 1))
            12 -> Widgets.SelectorRow(receiver as Selection,
                payload as Function1<Any?, Unit>, composer, PromptScreen.updateChangedFlags(parentChanged or 1))
            13 -> ImageCarouselKt.ImageItem(receiver as NamedItem,
                payload as Function0<Unit>, composer, PromptScreen.updateChangedFlags(parentChanged or 1),)
            14 -> SheetContent.SheetBody(receiver as SheetState,
                payload as Function0<Unit>, composer, PromptScreen.updateChangedFlags(parentChanged or 1))
            // Unlike the neighbouring cases, the payload is passed first and the receiver second.
            15 -> SheetContent.SheetHeader(payload as Function2<Composer, Int, Unit>,
                receiver as ComposableContent, composer, PromptScreen.updateChangedFlags(parentChanged or 1))
            16 -> PromptScreen.ErrorEffect(
                receiver as Poll, payload as Function1<Any?, Unit>, composer, PromptScreen.updateChangedFlags(parentChanged or 1),)
            17 -> ClaimWriterFlowFragment.renderAuthorClaim(receiver as ClaimWriterFlowFragment,
                payload as Author, composer, PromptScreen.updateChangedFlags(parentChanged or 1),)
            18 -> a_2.b(receiver as Modifier,
                payload as Function1<Any?, Unit>, composer, PromptScreen.updateChangedFlags(parentChanged or 1))
            19 -> {
                // The body is skipped only when the masked bits equal 2 and the composer agrees.
                // For changed 6, 6 and 0xb is 2, so shouldSkip is asked; for changed 1 or 10 the
                // body always runs. A skip returns right after skipToGroupEnd, so nothing below is
                // composed.
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                (receiver as ComposableContent).invoke(payload as c_2, composer, parentChanged shr 6 and 0x70)
            }
            21 -> PromptScreen.renderWithModel(receiver as Function0<Unit>,
                payload as ScreenModel, composer, PromptScreen.updateChangedFlags(parentChanged or 1))
            22 -> Panels.Panel(receiver as Function0<Unit>,
                payload as FormModel, composer, PromptScreen.updateChangedFlags(parentChanged or 1))
            23 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The content gets parentChanged shifted up three bits, masked to 0x70, with 8
                // added: parentChanged 0xE gives 0x78, and parentChanged 1 gives 8.
                val itemScope = receiver as ItemScope
                val holder = PromptScreen.rememberStateHolder(composer)
                // The remembered holder is stored in the item scope before the content is invoked,
                // so it is already set on the scope the content receives.
                itemScope.stateHolder.setValue(holder)
                (payload as ComposableContent).invoke(itemScope, composer, parentChanged shl 3 and 0x70 or 8)
            }
            24 -> Overlays.Overlay(receiver as Function0<Unit>,
                payload as FlowModel, composer, PromptScreen.updateChangedFlags(parentChanged or 1))
            25 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // A null payload means no content was given, and a placeholder is drawn from the
                // receiver modifier instead. Each branch opens a replaceable group under its own
                // key and closes it with end(false), which keeps the two branches in separate
                // groups.
                val content = payload as Function2<Composer, Int, Unit>?
                if (content == null) {
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(1275643833)
                    // The placeholder gets parentChanged shr 3 masked to 0xe; parentChanged 0x70
                    // gives 0xE.
                    Placeholders.Placeholder(receiver as Modifier, composer, parentChanged shr 3 and 0xe)
                    impl.end(false)
                } else {
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(1275643903)
                    // The content gets parentChanged shr 6 masked to 0xe; parentChanged 0x380
                    // gives 0xE.
                    content.invoke(composer, parentChanged shr 6 and 0xe)
                    impl.end(false)
                }
            }
            26 -> ItemLists.ItemList(receiver as MediaItem,
                payload as List<Any?>, composer, PromptScreen.updateChangedFlags(parentChanged or 1))
            // The wrapped content is composed first. Selection handles are added on top only while
            // the manager has focus and reports selection info; without either, only the content
            // appears.
            27 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                (payload as Function2<Composer, Int, Unit>).invoke(composer, parentChanged shr 9 and 0xe)
                val manager = receiver as SelectionManager
                if (manager.hasFocus()) {
                    val info = manager.selectionInfo()
                    if (info != null) {
                        // One handle for the start of the selection, one for its end.
                        val handleSides = ListUtils.listOf(true, false)
                        val size = handleSides.size
                        // Each pass handles one side on its own, so if one side has no position,
                        // the other side's marker is still drawn.
                        for (index in 0 until size) {
                            val isStart: Boolean = handleSides[index]
                            val impl = composer as ComposerImpl
                            // The drag observer is remembered per side. It is rebuilt only when
                            // changed reports a new isStart for this slot or the slot still holds
                            // EMPTY; otherwise the stored observer is reused.
                            impl.startReplaceableGroup(1157296644)
                            val keyChanged = impl.changed(isStart)
                            var observer = impl.rememberedValue()
                            if (keyChanged || observer === ComposerDefaults.EMPTY) {
                                observer = HandleDragObserver(manager, isStart, 0)
                                impl.updateRememberedValue(observer)
                            }
                            impl.end(false)
                            val dragCallback = observer as DragCallback
                            // The position comes from that side's own state value and may be null,
                            // and a null position means no marker is drawn for that side.
                            val position = if (isStart) {
                                manager.startHandlePosition.getValue() as Position?
                            } else {
                                manager.endHandlePosition.getValue() as Position?
                            }
                            val direction = if (isStart) info.start.direction else info.end.direction
                            if (position != null) {
                                // The marker's modifier uses the same drag callback both as the
                                // pointer input target and inside HandleDragBlock; handlesCrossed
                                // and the side's direction come straight from the selection info.
                                Widgets.HandleMarker(
                                    position.packed, isStart, direction, info.handlesCrossed,
                                    PointerInput.attach(Modifiers.NONE, dragCallback, HandleDragBlock(dragCallback, null)),
                                    null, composer, 196608,
                                )
                            }
                        }
                    }
                }
            }
            28 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Provides the receiver typography's text style around the payload content. The
                // content is first wrapped in ContentWrapper together with parentChanged, then
                // passed through PromptScreen.composableLambda under a fixed key.
                TextStyles.provideTextStyle(
                    (receiver as Typography).textStyle,
                    PromptScreen.composableLambda(
                        composer, 181426554,
                        ContentWrapper(payload as Function2<Composer, Int, Unit>, parentChanged, 6),
                    ),
                    composer, 48,
                )
            }
            else -> {
                // Handles every caseId without its own branch, including ids above 28. The
                // receiver content runs with the ContentHolder's scope, and the flags are
                // parentChanged shr 9 masked to 0x70, so 0xE000 gives 0x70.
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                (receiver as ComposableContent).invoke((payload as ContentHolder).scope, composer, parentChanged shr 9 and 0x70)
            }
        }
    }

    /**
     * Both argument shapes arrive here. caseId 20 expects a SubcomposeScope and Constraints and
     * returns the measure result; every other id expects a Composer and a Number and returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseId) {
        // Measure step: subcomposes the content with the incoming constraints, then measures it.
        20 -> {
            val scope = p1 as SubcomposeScope
            val constraints = (p2 as Constraints).value
            // The c_2 built from the scope and constraints becomes the payload of the caseId 19
            // child, which invokes the content with it.
            val boxScope = c_2(scope, constraints)
            // The measurables produced by this subcomposition go to the receiver measure policy
            // together with the same scope and constraints, and its result is what invoke returns.
            val measurables = scope.subcompose(
                Unit,
                PromptScreen.composableLambdaInstance(
                    ComposeLambda(payload as ComposableContent, boxScope, parentChanged, 19), true, -1945019079,
                ),
            )
            (receiver as MeasurePolicy).measure(scope, measurables, constraints)
        }
        else -> {
            // p2 is read as a Number and converted to Int, so a boxed Int or any other Number is
            // accepted; a non-number fails the cast.
            renderContent(p1 as Composer, (p2 as Number).toInt())
            Unit
        }
    }
}
