package app.diffusion

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class TextUpdater(
    private val focusRequester: FocusRequester,
    private val state: MutableState<TextFieldValue>,
    private val kind: Int,
) : (String) -> Unit {

    override fun invoke(text: String) {
        when (kind) {
            // Kind 0 replaces the text, and any other kind appends to it. Both collapse the
            // selection to a cursor at the end, then request focus.
            0 -> {
                // Replace the text and put the cursor at its end
                state.value = TextFieldValue(text = text, selection = TextRange(text.length))
                focusRequester.requestFocus()
            }
            else -> {
                // Append text at the end and move the cursor there
                val newText = state.value.text + text
                // copy keeps the value's other fields and changes only the text and selection.
                state.value = state.value.copy(
                    text = newText,
                    selection = TextRange(newText.length),
                )
                focusRequester.requestFocus()
            }
        }
    }
}
