/*
 * Builds lazy list content and handles inserted text: ListContentBuilder emits an optional
 * empty-state item, one ResultItem per element and then an optional footer, while
 * InsertTextHandler applies a finish-composing and commit pair to state.c and reports the new
 * value.
 */
package app.diffusion

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.TextFieldValue

internal class ListContentBuilder(
    private val list: List<Any>,
    private val showFooter: Boolean,
    private val sectionIndex: Boolean,
    private val onClickRemove: RemoveAction,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        if (list.isEmpty() && showFooter) {
            // This item is added only for an empty list when showFooter is set, and its own
            // contentType keeps it from being reused as the footer.
            p1.item(contentType = 2, content = ListContents.empty)
        }

        // Keys come from PromptLambdas.itemKey and must be unique within the list, because lazy
        // lists reject duplicate keys.
        p1.items(list, key = PromptLambdas.itemKey) { item ->
            ResultItem(item, onClickRemove)
        }

        if (sectionIndex) {
            p1.item(contentType = 1, content = ListContents.footer)
        }
    }
}

internal class InsertTextHandler(
    private val readOnly: Boolean,
    private val enabled: Boolean,
    private val state: y4.z1_2,
    private val tag: Any?,
) : (AnnotatedString) -> Boolean {
    override fun invoke(p1: AnnotatedString): Boolean {
        // A read-only or disabled field inserts nothing and returns false.
        if (!readOnly && enabled) {
            val editor = state.d
            val onValueChange = state.r
            if (editor != null) {
                // Finishing composition first makes the commit replace the selection rather than a
                // composing region, and cursor position 1 places the cursor right after the
                // inserted text.
                val newValue =
                    state.c.apply(
                        listOf(
                            FinishComposingTextCommand(),
                            CommitTextCommand(p1, 1),
                        )
                    )
                // state.d receives the new value, with null as its first argument, before
                // onValueChange is called.
                editor.updateState(null, newValue)
                onValueChange.invoke(newValue)
                return true
            }

            // Without an input session the text is inserted at the selection and the cursor follows it.
            val newValue =
                state.c.apply(
                    listOf(
                        FinishComposingTextCommand(),
                        CommitTextCommand(p1, 1),
                    )
                )
            onValueChange.invoke(newValue)
            return true
        }
        return false
    }
}
