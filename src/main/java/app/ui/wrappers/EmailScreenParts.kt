package app.ui.wrappers

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.EmailRequestCodeRequest
import ai.zalvilix.wire.models.responses.EmailRequestResponse
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import app.executor.ApiClient
import app.network.Failure
import app.network.HttpMethod
import app.session2.UserSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A column that scrolls vertically when its [content] is taller than the room it gets. */
@Composable
fun ScrollableContentColumn(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier.verticalScroll(rememberScrollState()), content = content)
}

/** The message [messageResId] filled with [content] (the e-mail address); a tap calls [onClickMessageHandler]. */
@Composable
fun MessageHandler(messageResId: Int, content: String?, onClickMessageHandler: () -> Unit) {
    Text(
        stringResource(messageResId, content ?: ""),
        Modifier.fillMaxWidth().clickable(onClick = onClickMessageHandler),
        textAlign = TextAlign.Center,
    )
}

/** The e-mail text field of the input form, focusable through [focusRequester]. */
fun emailInputField(focusRequester: FocusRequester, email: String, onChange: (String) -> Unit): @Composable () -> Unit = {
    OutlinedTextField(
        value = email,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
    )
}

/**
 * Submit of the e-mail form: asks the server to send a code to [email] for the signed-in account, then passes
 * the address to [onConfirmEmail]; a failure shows [genericErrorText]. [setLoading] is true while it runs.
 */
class EmailSubmitAction(
    private val scope: CoroutineScope,
    private val session: UserSession?,
    private val onConfirmEmail: (String) -> Unit,
    private val genericErrorText: String,
    private val setError: (String?) -> Unit,
    private val setLoading: (Boolean) -> Unit,
    private val email: String,
) : () -> Unit {
    override fun invoke() {
        setError(null)
        setLoading(true)
        scope.launch {
            val builder = ApiClient.newRequest(session)
            builder.method = HttpMethod.POST
            builder.setPath("/email/verify/request_code/add_to_existing")
            builder.setBody(EmailRequestCodeRequest(email))
            builder.responseClass = EmailRequestResponse::class.java
            builder.errorClass = EmptyError::class.java
            val result = ApiClient.execute(builder.build())
            setLoading(false)
            if (result is Failure) setError(genericErrorText) else onConfirmEmail(email)
        }
    }
}
