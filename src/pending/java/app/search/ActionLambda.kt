/*
 * Packs several unrelated callbacks into one Function1, and the selector fixed at construction
 * picks the branch that runs. The fields subject, argument, extra and target hold different types
 * in each branch and are cast inside it. Branch 0 starts a user search, 1 fills a lazy list, 2
 * records text-field layout, 3 handles a text-field tap and 4 checks a refiner. Any other selector
 * turns scroll gestures into zoom transforms.
 */
package app.search

import app.callbacks.ItemCallback
import app.callbacks.TransformCallback
import app.commenteditor.ComposeUtils
import app.focus.FocusTarget
import app.functions.BooleanHolder
import app.reading.ui.LambdaBase
import app.functions.ObjectHolder
import app.geometry.Point
import app.gestures.GestureFilter
import app.handles.HandleVisibility
import app.headers.HeaderContent
import app.input.GestureEvent
import app.input.PointerChange
import app.layout.Coordinates
import app.lazylist.ListScope
import app.lazylist.ListScopeImpl
import app.listdefaults.ModifierExtensions
import app.share.ListItemTransform
import app.ranges.TextRanges
import app.refinement.DefaultRefiner
import app.comments.CommentItemsLambda
import app.comments.HeaderTextStyles
import app.related.RelatedListKeys
import app.selection.SelectionController
import app.session.SearchSession
import app.shared.PointerEvents
import app.shared.TypeHead
import app.text.EditValue
import app.text.InputCommand
import app.text.InputService
import app.text.OffsetMap
import app.textfield.HandleMode
import app.textfield.TextFieldStateHolder
import app.textinput.TextFieldUpdates
import kotlin.text.Regex

/**
 * The public constructors only reorder their arguments into this one, so which field holds which
 * object depends on the constructor used. For example, the list constructor stores results in
 * subject, related in argument, onItem in extra and the header in target.
 */
class ActionLambda private constructor(
    private val selector: Int,
    private val subject: Any?,
    private val argument: Any?,
    private val extra: Any?,
    private val flag: Boolean,
    private val target: Any?,
) : LambdaBase(1), Function1<Any?, Any?> {

    constructor(subject: Any?, argument: Any?, extra: Any?, flag: Boolean, target: Any?, selector: Int) :
        this(selector, subject, argument, extra, flag, target)

    constructor(subject: Any?, flag: Boolean, argument: Any?, extra: Any?, target: Any?, selector: Int) :
        this(selector, subject, argument, extra, flag, target)

    /** Builds the result list followed by the related list. */
    constructor(
        header: Function2<*, *, *>?,
        results: List<*>,
        flag: Boolean,
        related: List<*>,
        onItem: ItemCallback,
    ) : this(1, results, related, onItem, flag, header)

    /** Handles a tap on the text field. */
    constructor(
        state: TextFieldStateHolder,
        focusTarget: FocusTarget,
        flag: Boolean,
        selection: SelectionController,
        offsetMap: OffsetMap,
    ) : this(3, state, focusTarget, selection, flag, offsetMap)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                // Branch 0 ignores p1 and forwards the session, query, regex, flag and result
                // callback to UserSearch.runSearch.
                UserSearch.runSearch(
                    subject as SearchSession,
                    argument as String,
                    extra as Regex,
                    flag,
                    target as (String, List<Any>) -> Unit,
                )
                return Unit
            }

            1 -> {
                val scope = p1 as ListScope
                // The header is optional: a null target adds no header item, so the first row is
                // then the first result.
                val header = target as ((Any?, Any?) -> Unit)?
                if (header != null) {
                    ModifierExtensions.addItem(
                        scope,
                        null,
                        null,
                        ComposeUtils.composableLambda(HeaderContent(1, header), true, 304700882),
                        3,
                    )
                }

                val results = subject as List<Any?>
                val resultKey = RelatedListKeys.primaryKey
                val onItem = extra as ItemCallback
                val resultContentType = RelatedListKeys.primaryContentType
                val n = results.size
                // Keys and content types are computed per index from the results list with the
                // primary selectors; the related rows below use separate related selectors.
                val keySelector = ListItemTransform(9, results, resultKey)
                val contentTypeSelector = ListItemTransform(10, results, resultContentType)
                val columnContent = ComposeUtils.composableLambda(
                    CommentItemsLambda(0, results, onItem),
                    true,
                    -632812321,
                )
                val listScope = scope as ListScopeImpl
                listScope.addItems(n, keySelector, contentTypeSelector, columnContent)

                if (flag) {
                    ModifierExtensions.addItem(listScope, null, null, HeaderTextStyles.trailingItem, 3)
                }

                val related = argument as List<Any?>
                // The empty item and the divider appear only when there are related items. For
                // example, zero results and three related items give the empty item, the divider,
                // then three related rows. The divider uses one fixed string as both key and
                // content type.
                if (related.isNotEmpty()) {
                    if (results.isEmpty()) {
                        ModifierExtensions.addItem(listScope, null, null, HeaderTextStyles.emptyItem, 3)
                    }
                    listScope.addItem("key_related_divider", "key_related_divider", HeaderTextStyles.dividerItem)
                }

                val relatedKey = RelatedListKeys.relatedKey
                val relatedContentType = RelatedListKeys.relatedContentType
                listScope.addItems(
                    related.size,
                    ListItemTransform(11, related, relatedKey),
                    ListItemTransform(12, related, relatedContentType),
                    ComposeUtils.composableLambda(CommentItemsLambda(1, related, onItem), true, -632812321),
                )
                return Unit
            }

            2 -> {
                val coordinates = p1 as Coordinates
                val state = subject as TextFieldStateHolder
                state.layoutCoordinates = coordinates
                if (flag) {
                    // With flag set, the handle mode decides the work. Selection mode shows or
                    // hides the menu to match menuVisible and recomputes both handles. Cursor mode
                    // recomputes only the cursor handle, using the start-handle check. Other modes
                    // update no handle.
                    if (state.currentHandleState() == HandleMode.Selection) {
                        if (state.menuVisible) {
                            (argument as SelectionController).showMenu()
                        } else {
                            (argument as SelectionController).hideMenu()
                        }
                        val selection = argument as SelectionController
                        val startVisible = HandleVisibility.isHandleVisible(selection, true)
                        state.startHandleVisible.value = startVisible
                        val endVisible = HandleVisibility.isHandleVisible(selection, false)
                        state.endHandleVisible.value = endVisible
                    } else if (state.currentHandleState() == HandleMode.Cursor) {
                        val cursorVisible = HandleVisibility.isHandleVisible(argument as SelectionController, true)
                        state.cursorHandleVisible.value = cursorVisible
                    }
                    TextFieldUpdates.notifyLayout(state, extra as EditValue, target as OffsetMap)
                }

                val layoutResult = state.layoutResult()
                // The layout result, when present, gets the same coordinates whether or not flag
                // is set; a null result is skipped.
                if (layoutResult != null) {
                    layoutResult.coordinates = coordinates
                }
                return Unit
            }

            3 -> {
                val position = (p1 as Point).packed
                val state = subject as TextFieldStateHolder
                val focusTarget = argument as FocusTarget
                // flag marks the field as not editable: a focused, non-editable field never asks
                // for the keyboard, but an unfocused one still requests focus.
                val editable = !flag
                if (!state.hasFocus()) {
                    focusTarget.requestFocus()
                } else if (editable) {
                    val session = state.inputSession
                    if (session != null && session.isOpen()) {
                        (session.service as InputService).perform(InputCommand.ShowKeyboard)
                    }
                }
                // Focus is read again instead of reusing the first check, so the cursor or
                // selection changes only if the field holds focus at this point.
                if (state.hasFocus()) {
                    if (state.currentHandleState() != HandleMode.Selection) {
                        val layoutResult = state.layoutResult()
                        if (layoutResult != null) {
                            val offsetMap = target as OffsetMap
                            val processor = state.editProcessor
                            val onValueChange = state.onValueChange
                            // Moves the cursor to the tapped position.
                            val offset = offsetMap.toOriginal(layoutResult.offsetForPosition(position, true))
                            // offsetForPosition gives an offset in the displayed text, and
                            // toOriginal maps it back to the edit value. Both ends of the packed
                            // range are that offset, so a mapped offset of 4 gives the collapsed
                            // range 4..4.
                            onValueChange.invoke(
                                EditValue.copyWith(processor.value, null, TextRanges.pack(offset, offset), 5),
                            )
                            // Cursor handle mode is entered only for non-empty text; tapping an
                            // empty field moves the cursor but leaves the handle mode unchanged.
                            if (state.textDelegate.text.value.length > 0) {
                                state.handleStateValue.value = HandleMode.Cursor
                            }
                        }
                    } else {
                        (extra as SelectionController).handleTap(Point(position))
                    }
                }
                return Unit
            }

            4 -> {
                val refiner = p1
                val descriptor = (subject as TypeHead).declaration()
                // When the type head has a declaration, p1 is cast to DefaultRefiner, which throws
                // ClassCastException for any other refiner. This branch returns null in every
                // case.
                if (descriptor != null) {
                    // Only the default refiner is expected here; nothing is refined.
                    refiner as DefaultRefiner
                }
                return null
            }

            else -> {
                val event = p1 as GestureEvent
                val accepted = (subject as GestureFilter).accepts(event)
                val changes = event.changes
                if (accepted) {
                    if (flag) {
                        // Scrolling is turned into a zoom factor around the centroid.
                        val zoom = Point.distanceOf(ComposeUtils.scrollDelta(event)) * 0.004F + 1.0F
                        // For example, a scroll delta of length 50 gives 50 × 0.004 + 1 = 1.2. A
                        // zero delta gives exactly 1.0 and skips the transform.
                        if (zoom != 1.0F) {
                            val centroid = ComposeUtils.centroid(event, true)
                            val uptime = (changes[0] as PointerChange).uptime
                            val onTransform = argument as TransformCallback
                            val centroidPoint = Point(centroid)
                            val pan = Point.zero
                            // The zoom is reported around the centroid with a zero pan and the
                            // first change's uptime, and the event is consumed only when the
                            // callback returns true.
                            if (onTransform.onTransform(centroidPoint, Point(pan), zoom, uptime) as Boolean) {
                                PointerEvents.consumeAll(event)
                            }
                        }
                    }
                    (extra as BooleanHolder).value = false
                }
                // The BooleanHolder is cleared for any accepted event, and also for any
                // multi-pointer event the filter rejected. The first change is then stored on
                // every call, so the event must carry at least one change.
                if (changes.size > 1) {
                    (extra as BooleanHolder).value = false
                }
                (target as ObjectHolder).value = changes[0]
                return Unit
            }
        }
    }
}
