/*
 * Turns drag events on a selection handle into updates of a selection controller or a text field
 * selection controller, with isStart choosing which handle is dragged. onDown and onStart place
 * the drag at the handle's anchor. onStart also records a begin position and resets the total
 * distance. onDrag adds each delta to that total and feeds begin plus total to the controller.
 * onUp and onStop clear the dragging handle and drag position, and for kind 0 onCancel does too.
 * onDrag reads the begin position set by onStart, so onStart must run first.
 */
package selection

import geometry.Position
import platform.AndroidTextToolbar
import text.DragObserver
import text.Handle

// Kind 0 drives a selection controller, any other kind a text field selection controller.
class SelectionDragObserver(
    val target: Any,
    val isStart: Boolean,
    val kind: Int,
) : DragObserver {
    /**
     * Unlike onUp, stopping also refreshes toolbars: always for kind 0, and for the text field
     * only when its toolbar reports status 2; the field's handles are marked idle.
     */
    override fun onStop() {
        when (kind) {
            0 -> {
                val controller = target as SelectionController
                controller.refreshToolbar()
                controller.setDraggingHandle(null)
                controller.setDragPosition(null)
            }
            else -> {
                val controller = target as TextFieldSelectionController
                TextFieldSelectionController.setDraggingHandle(controller, null)
                controller.currentDragPosition.value = null
                val fieldState = controller.fieldState
                if (fieldState != null) {
                    fieldState.handlesIdle = true
                }
                val toolbar = controller.toolbar
                if (toolbar != null && (toolbar as AndroidTextToolbar).status == 2) {
                    controller.updateToolbar()
                }
            }
        }
    }

    /**
     * Kind 0 behaves as in onStop; for any other kind a cancel leaves the drag state untouched.
     */
    override fun onCancel() {
        when (kind) {
            0 -> {
                val controller = target as SelectionController
                controller.refreshToolbar()
                controller.setDraggingHandle(null)
                controller.setDragPosition(null)
            }
            else -> return
        }
    }

    override fun onUp() {
        when (kind) {
            0 -> {
                val controller = target as SelectionController
                controller.setDraggingHandle(null)
                controller.setDragPosition(null)
            }
            else -> {
                val controller = target as TextFieldSelectionController
                TextFieldSelectionController.setDraggingHandle(controller, null)
                controller.currentDragPosition.value = null
            }
        }
    }

    /**
     * Kind 0 needs a current selection and a selectable with layout coordinates for the dragged
     * end; the !! operators throw if any of these is missing.
     */
    override fun onStart(l: Long) {
        when (kind) {
            0 -> {
                val controller = target as SelectionController
                controller.prepareDrag()
                val selection = controller.currentSelection()!!
                val registry = controller.registry
                val startSelectable = registry.selectables[selection.start.selectableId] as Selectable?
                val endSelectable = registry.selectables[selection.end.selectableId] as Selectable?
                val coordinates = if (isStart) {
                    startSelectable?.layoutCoordinates()!!
                } else {
                    endSelectable?.layoutCoordinates()!!
                }
                val handlePosition = if (isStart) {
                    startSelectable!!.handlePosition(selection, true)
                } else {
                    endSelectable!!.handlePosition(selection, false)
                }
                val anchor = SelectionUtils.handleAnchor(handlePosition)
                // The anchor is converted from the selectable's coordinates into the container's,
                // so the begin and later drag positions share one coordinate space.
                val begin = controller.containerCoordinates().localPositionOf(coordinates, anchor)
                controller.dragBeginPosition.value = Position(begin)
                controller.dragTotalDistance.value = Position(Position.ZERO)
            }
            else -> {
                val controller = target as TextFieldSelectionController
                // In the text field the anchor is used as is, with no coordinate conversion.
                val begin = SelectionUtils.handleAnchor(controller.handlePosition(isStart))
                controller.dragBeginPosition = begin
                controller.currentDragPosition.value = Position(begin)
                controller.dragTotalDistance = Position.ZERO
                controller.draggingHandle.value = if (isStart) Handle.SelectionStart else Handle.SelectionEnd
                val fieldState = controller.fieldState
                if (fieldState != null) {
                    fieldState.handlesIdle = false
                }
            }
        }
    }

    override fun onDown() {
        when (kind) {
            0 -> {
                val controller = target as SelectionController
                val selection = controller.currentSelection()
                if (selection != null) {
                    // Unlike onStart, this uses null checks, so with no selection, selectable or
                    // coordinates nothing is set.
                    val selectable = controller.selectableFor(if (isStart) selection.start else selection.end)
                    if (selectable != null) {
                        val coordinates = selectable.layoutCoordinates()
                        if (coordinates != null) {
                            val anchor = SelectionUtils.handleAnchor(selectable.handlePosition(selection, isStart))
                            val position = controller.containerCoordinates().localPositionOf(coordinates, anchor)
                            controller.setDragPosition(Position(position))
                            controller.setDraggingHandle(if (isStart) Handle.SelectionStart else Handle.SelectionEnd)
                        }
                    }
                }
            }
            else -> {
                val controller = target as TextFieldSelectionController
                TextFieldSelectionController.setDraggingHandle(
                    controller,
                    if (isStart) Handle.SelectionStart else Handle.SelectionEnd,
                )
                val anchor = SelectionUtils.handleAnchor(controller.handlePosition(isStart))
                controller.currentDragPosition.value = Position(anchor)
            }
        }
    }

    override fun onDrag(l: Long) {
        when (kind) {
            0 -> {
                val controller = target as SelectionController
                // Begin plus total is offered to updateSelection; if it returns true, begin moves
                // there and the total resets. E.g. begin (10,20) and delta (5,0) give position
                // (15,20); if accepted, begin becomes (15,20), and if not, the next delta (3,0)
                // makes the total (8,0) from the old begin.
                val total = Position.plus((controller.dragTotalDistance.value as Position).packed, l)
                val distance = controller.dragTotalDistance
                distance.value = Position(total)
                val begin = controller.dragBeginPosition
                val current = Position.plus((begin.value as Position).packed, (distance.value as Position).packed)
                val newPosition = Position(current)
                val previousPosition = Position((begin.value as Position).packed)
                val adjustment = Adjustments.SELECTION
                if (controller.updateSelection(newPosition, previousPosition, isStart, adjustment)) {
                    begin.value = Position(current)
                    distance.value = Position(Position.ZERO)
                }
            }
            else -> {
                val controller = target as TextFieldSelectionController
                // The total always advances, but the position and selection change only when the
                // field has a layout result with a text layout.
                controller.dragTotalDistance = Position.plus(controller.dragTotalDistance, l)
                val fieldState = controller.fieldState
                if (fieldState != null) {
                    val layoutResult = fieldState.layoutResult()
                    if (layoutResult != null) {
                        val textLayout = layoutResult.textLayout
                        if (textLayout != null) {
                            val current = Position.plus(controller.dragBeginPosition, controller.dragTotalDistance)
                            val dragPosition = controller.currentDragPosition
                            dragPosition.value = Position(current)
                            // The dragged end follows the pointer via offsetForPosition, while the
                            // other end comes from the packed selection (start in the high 32
                            // bits, end in the low 32) mapped to transformed offsets; e.g.
                            // selection 3 to 7 with the start dragged to offset 1 updates to 1 and
                            // transformed 7.
                            val startOffset = if (isStart) {
                                textLayout.offsetForPosition((dragPosition.value as Position?)!!.packed)
                            } else {
                                controller.offsetMapping.originalToTransformed(
                                    (controller.currentValue().selection shr 32).toInt(),
                                )
                            }
                            val endOffset = if (isStart) {
                                controller.offsetMapping.originalToTransformed(
                                    (controller.currentValue().selection and 0xffffffffL).toInt(),
                                )
                            } else {
                                textLayout.offsetForPosition((dragPosition.value as Position?)!!.packed)
                            }
                            TextFieldSelectionController.updateSelection(
                                controller,
                                controller.currentValue(),
                                startOffset,
                                endOffset,
                                isStart,
                                Adjustments.TEXT_FIELD,
                            )
                        }
                    }
                }
                // Handles are marked not idle even when no layout was available.
                val state = controller.fieldState
                if (state != null) {
                    state.handlesIdle = false
                }
            }
        }
    }
}
