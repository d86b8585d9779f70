/*
 * Turns a string callback into coroutine launches: the handler is a (String) -> Unit, and each
 * call starts a new ConfirmExistingUserCodeCoroutine in scope with the passed string and the fixed
 * constructor values.
 */
package app.ui.wrappers

import androidx.compose.runtime.MutableState
import app.session2.DeviceSession
import app.session2.UserSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EmailChangeHandler(
  private val scope: CoroutineScope,
  private val repository: DeviceSession,
  private val state: UserSession,
  private val email: String,
  private val onSubmit: () -> Unit,
  private val description: String,
  private val errorState: MutableState<String>,
  private val loadingState: MutableState<Boolean>
) : Function1<String, Unit> {
  override fun invoke(it: String) {
    // Every invocation launches its own coroutine, so two quick calls start two coroutines.
    scope.launch(block = ConfirmExistingUserCodeCoroutine(repository, state, email, it, onSubmit,
        description, errorState, loadingState, null))
  }
}
