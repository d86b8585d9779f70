package emailui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.ui.wrappers.ConfirmEmailScreen

/** The e-mail input form ([ConfirmEmailScreen]) whose text field [focusRequester] can focus. */
@Composable
fun EmailInputScopeContent(
    onConfirmEmail: (email: String) -> Unit,
    modifier: Modifier,
    description: String,
    focusRequester: FocusRequester,
) {
    ConfirmEmailScreen(onConfirmEmail, modifier.focusRequester(focusRequester), description)
}
