/*
 * Compose screens for collecting and confirming an email address, with a regex that decides
 * whether an address is acceptable. ConfirmEmailScreen owns the input text, loading flag and error
 * message. It derives whether submit is enabled from the regex and hands the text plus setters for
 * its state to EmailSubmitAction. EmailInputForm only renders what it is given through
 * ActionPanel. EmailVerificationContent shows the address with a resend action above a Done
 * button.
 */
package app.ui.wrappers

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.feed.sections.ActionPanel
import app.ui.wrappers.EmailSubmitAction as ArticleCardLambda
import app.session2.UserSessionLookup.LocalUserSession
import app.ui.wrappers.emailInputField as ComposableContentLambda
import app.ui.content.TextButton as ClickableText
import app.ui.wrappers.ScrollableContentColumn
import androidx.compose.ui.focus.FocusRequester

val EMAIL_PATTERN = "^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+$".toRegex()

@Composable
fun ResendEmailButton(
  email: String?,
  onClickResendEmail: () -> Unit,
  modifier: Modifier = Modifier
) {
  ScrollableContentColumn(modifier = modifier) {
    // The nullable email goes to MessageHandler as its content, and a tap calls
    // onClickResendEmail.
    MessageHandler(
      messageResId = R.string.confirm_email_handler_message,
      content = email,
      onClickMessageHandler = onClickResendEmail
    )
  }
}

@Composable
fun EmailVerificationContent(
  email: String,
  onClickResendEmail: () -> Unit,
  onClickDone: () -> Unit,
  modifier: Modifier = Modifier,
  description: String? = null
) {
  Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment
      .Start) {
    // weight(1f) gives the resend area all height left in the Column, which keeps the Done button
    // at the bottom.
    ResendEmailButton(email = email, onClickResendEmail = onClickResendEmail, Modifier.fillMaxWidth().weight(1f))

    // The description and its two 16dp spacers appear only when description is not null.
    description?.let {
      Spacer(modifier = Modifier.height(16.dp))
      Text(text = it, textAlign = TextAlign.Center)
      Spacer(modifier = Modifier.height(16.dp))
    }
    
    ClickableText(
      text = stringResource(id = R.string.done),
      onClick = onClickDone,
      modifier = Modifier.fillMaxWidth()
    )
  }
}

@Composable
fun EmailInputForm(
  email: String,
  onEmailInputChange: (String) -> Unit,
  errorMessage: String?,
  onSubmit: () -> Unit,
  enabled: Boolean,
  isLoading: Boolean,
  modifier: Modifier = Modifier,
  description: String = stringResource(R.string.save_profile_input_email_description),
  modalSheetContentScope: FocusRequester = remember { FocusRequester() }
) {
  // errorMessage is passed as ActionPanel's title, and the input field comes from emailInputField
  // with the focus requester, the current text and the change callback.
  ActionPanel(
    description = description,
    title = errorMessage,
    onSubmit = onSubmit,
    enabled = enabled,
    loading = isLoading,
    modifier = modifier,
    content = ComposableContentLambda(
      modalSheetContentScope,
      email,
      onEmailInputChange
    )
  )
}

@Composable
fun ConfirmEmailScreen(
  onConfirmEmail: (email: String) -> Unit,
  modifier: Modifier = Modifier,
  description: String = stringResource(R.string.save_profile_input_email_description),
  modalSheetContentScope: FocusRequester = remember { FocusRequester() }
) {
  val coroutineScope = rememberCoroutineScope()
  // The session read from the composition local is handed to the submit action below.
  val userSession = LocalUserSession.current

  // Starts empty, so enabled below is false until a matching address is typed.
  var newEmailInputText by remember { mutableStateOf("") }
  var isLoading by remember { mutableStateOf(false) }
  var errorMessage by remember { mutableStateOf<String?>(null) }

  val genericErrorText = stringResource(R.string.generic_error_message)

  // Validation logic
  val enabled by remember {
    // Reading the text state inside derivedStateOf makes enabled update on each text change, even
    // though remember has no keys.
    derivedStateOf {
      EMAIL_PATTERN.matches(newEmailInputText)
    }
  }

  // Event Handlers
  val onEmailInputChange = remember { { emailText: String -> newEmailInputText = emailText } }

  // This is built again on every recomposition, so it captures the latest newEmailInputText. The
  // two lambdas let EmailSubmitAction set errorMessage and isLoading in this screen's state.
  val onSubmit = ArticleCardLambda(
    coroutineScope,
    userSession,
    onConfirmEmail,
    genericErrorText,
    { errorMessage = it },
    { isLoading = it },
    newEmailInputText
  )

  EmailInputForm(
    email = newEmailInputText,
    onEmailInputChange = onEmailInputChange,
    errorMessage = errorMessage,
    onSubmit = onSubmit,
    enabled = enabled,
    isLoading = isLoading,
    modifier = modifier,
    description = description,
    modalSheetContentScope = modalSheetContentScope
  )
}
