/*
 * One function object with three behaviours, chosen by a mode that each constructor fixes. Mode 0
 * fills a lazy list with an optional push-prompt row, an optional row gated by a boolean state,
 * and then one item per thread, with keys and content types from IndexedItemLambda. Mode 1 inserts
 * text into a text field value and returns whether it acted. Mode 2 runs a draw call either
 * directly or mirrored, depending on layout direction and the two flags. The generic fields hold
 * different types in each mode, so each branch casts them back to the types its constructor
 * accepted.
 */
package app.inbox

import ai.zalvilix.wire.threads.InboxFragment
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.unit.LayoutDirection
import lists.IndexedItemLambda
import rows.IndexedItemContent

/**
 * Kept private so that mode always matches the field types stored by the public constructors.
 */
class ThreadContentLambda private constructor(
    private val mode: Int,
    private val fragment: Any,
    private val readOnly: Boolean,
    private val focused: Boolean,
    private val itemsState: Any,
    private val threadsState: Any,
) : (Any?) -> Any? {

    constructor(
        fragment: InboxFragment,
        readOnly: Boolean,
        focused: Boolean,
        itemsState: State<Boolean>,
        threadsState: State<List<Any?>>,
    ) : this(0, fragment, readOnly, focused, itemsState, threadsState)

    /**
     * The direction is stored in fragment, and the two draw objects in itemsState and
     * threadsState, for mode 2.
     */
    constructor(
        readOnly: Boolean,
        direction: LayoutDirection,
        focused: Boolean,
        drawData: x5.c0_2,
        drawStyle: x5.t_2,
    ) : this(2, direction, readOnly, focused, drawData, drawStyle)

    /**
     * The text field state is stored in fragment, layout in itemsState and the current value in
     * threadsState, for mode 1.
     */
    constructor(
        readOnly: Boolean,
        focused: Boolean,
        textFieldState: y4.z1_2,
        layout: s6.w_2,
        value: a7.f0_2,
    ) : this(1, textFieldState, readOnly, focused, layout, value)

    override fun invoke(argument: Any?): Any? {
        when (mode) {
            0 -> {
                val scope = argument as LazyListScope
                val inboxFragment = fragment as InboxFragment

                // The push prompt row is added only when the fragment's flag is set and neither
                // readOnly nor focused is true.
                if (inboxFragment.showPushPrompt.value && !readOnly && !focused) {
                    scope.item(null, null, t1.f_2.i1(InboxItemContent(inboxFragment, 0), true, -187270156))
                }

                if ((itemsState as State<*>).value as Boolean) {
                    scope.item(null, null, t1.f_2.i1(InboxItemContent(inboxFragment, 1), true, -2058843107))
                }

                // The thread list is read on every invoke, so the item count and the key and
                // content-type lambdas all use the same snapshot.
                val threads = (threadsState as State<*>).value as List<*>
                val size = threads.size
                val key = IndexedItemLambda(13, threads, InboxItemKeys.KEY)
                val contentType = IndexedItemLambda(14, threads, InboxItemKeys.CONTENT_TYPE)
                val content = t1.f_2.i1(IndexedItemContent(threads, 12, inboxFragment), true, -632812321)
                scope.items(size, key, contentType, content)
                return Unit
            }
            1 -> {
                val text = argument as u6.e_2
                val handled: Boolean
                // Only an editable, focused field accepts the text; in every other case the value
                // is left unchanged and false is returned.
                if (!readOnly && focused) {
                    val textFieldState = fragment as y4.z1_2
                    val session = textFieldState.d
                    val onValueChange = textFieldState.r
                    // With an input session, the edit is applied through the session and
                    // onValueChange is also called with the new value.
                    if (session != null) {
                        val ops = listOf<a7.h_2>(a7.k_2(), a7.c_2(text, 1))
                        val newValue = textFieldState.c.a(ops)
                        session.b(null, newValue)
                        onValueChange.invoke(newValue)
                    } else {
                        // No input session: replace the current selection with the text directly
                        val value = threadsState as a7.f0_2
                        val current = value.a.v
                        val selection = value.b
                        // start comes from the upper 32 bits and end from the lower 32; for
                        // example, 0x0000000300000007 gives start 3 and end 7.
                        val start = (selection shr 32).toInt()
                        val end = (selection and 0xffffffffL).toInt()
                        // A reversed selection throws instead of being swapped.
                        if (end < start) {
                            throw IndexOutOfBoundsException(
                                "End index ($end) is less than start index ($start)."
                            )
                        }
                        // Example: current "hello world" with start 6, end 11 and text "there"
                        // gives "hello there", and the cursor becomes 5 + 6 = 11.
                        val builder = StringBuilder()
                        builder.append(current, 0, start)
                        builder.append(text)
                        builder.append(current, end, current.length)
                        val newText = builder.toString()
                        val cursor = text.v.length + start
                        // Start and end are the same, so the cursor collapses just after the
                        // inserted text.
                        val cursorRange = b6.b_2.d(cursor, cursor)
                        onValueChange.invoke(a7.f0_2(newText, cursorRange, 4))
                    }
                    handled = true
                } else {
                    handled = false
                }
                return handled
            }
            else -> {
                val scope = argument as m6.l0_2
                scope.a()
                val direction = fragment as LayoutDirection
                // readOnly inverts the rule. Read-only content draws directly for Ltr when focused
                // or Rtl when not focused, while editable content draws directly for Ltr when not
                // focused or Rtl when focused; every other case falls through to the mirrored
                // draw.
                if (readOnly) {
                    if ((direction != LayoutDirection.Ltr || focused) &&
                        (direction != LayoutDirection.Rtl || !focused)
                    ) {
                        z5.f_2.e(scope, itemsState as x5.c0_2, threadsState as x5.t_2)
                        return Unit
                    }
                } else {
                    if (direction == LayoutDirection.Ltr && !focused ||
                        direction == LayoutDirection.Rtl && focused
                    ) {
                        z5.f_2.e(scope, itemsState as x5.c0_2, threadsState as x5.t_2)
                        return Unit
                    }
                }

                // Draws mirrored horizontally
                val drawData = itemsState as x5.c0_2
                val drawStyle = threadsState as x5.t_2
                val drawContext = scope.v
                val size = drawContext.T()
                val transform = drawContext.w
                // This value is taken before the mirrored draw and passed back to transform
                // afterwards, bracketing the draw.
                val savedSize = transform.b()
                transform.a().m()
                transform.a.d(-1.0f, 1.0f, size)
                z5.f_2.e(scope, drawData, drawStyle)
                transform.a().i()
                transform.c(savedSize)
                return Unit
            }
        }
    }
}
