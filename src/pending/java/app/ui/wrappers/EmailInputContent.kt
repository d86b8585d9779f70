/*
 * Builds a composable lambda instead of being a composable itself, so callers can hold it and
 * place it later. When run, it shows NuxConfirmContent bound to emailState, with an
 * EmailChangeHandler as its callback.
 */
package app.ui.wrappers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.session2.DeviceSession
import app.session2.UserSession
import kotlinx.coroutines.CoroutineScope

fun EmailInputContent(
  onBack: () -> Unit,
  modifier: ColorSpec,
  emailState: MutableState<String>,
  scope: CoroutineScope,
  repository: DeviceSession,
  state: UserSession,
  email: String,
  onSubmit: () -> Unit,
  description: String,
  errorState: MutableState<String>,
  loadingState: MutableState<Boolean>
): @Composable () -> Unit = {
  Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start) {
    // Reading emailState.value here makes this lambda recompose when that state changes.
    val currentEmail = emailState.value
    val onEmailChange = remember { { it: String -> emailState.value = it } }
    // Not remembered, so a new handler is created on every recomposition with the current
    // arguments.
    val callback = EmailChangeHandler(scope, repository, state, email, onSubmit, description, errorState,
        loadingState)
    
    // The Column uses its own fillMaxWidth modifier, and the modifier argument goes to
    // NuxConfirmContent.
    NuxConfirmContent(currentEmail, onEmailChange, callback, onBack, modifier)
  }
}
