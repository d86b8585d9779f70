/*
 * Sets a loading flag and submits the current text-field contents through RetryJobAction. Only
 * after that returns does it clear the field, scroll the list back to its first item and drop the
 * flag.
 */
package app.diffusion

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.withContext

internal class RefreshCoroutine(private val owner: ImageGenViewModel, private val repository: LazyListState, private val loading: MutableState<Boolean>, private val result: MutableState<TextFieldValue>) {
    suspend fun runRefresh() {
        loading.value = true
        // The text is captured before submission, so clearing the field afterwards cannot change
        // what was sent.
        val text = result.value.text
        // Runs the submission in the view model's scope context
        withContext(owner.screenModelScope.coroutineContext) { RetryJobAction(owner, text)() }
        result.value = TextFieldValue("")
        repository.scrollToItem(0, 0)
        loading.value = false
    }
}
