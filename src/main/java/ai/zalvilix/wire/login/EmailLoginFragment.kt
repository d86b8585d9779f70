/*
 * Shows an email sign-in screen in a bottom sheet, drawn with Compose inside a ComposeView. Once
 * the view is ready the sheet is opened to full height. The typed address is checked against the
 * platform email pattern, and on submit requestEmailCode runs in the fragment's lifecycle scope.
 * The isLoading and email fields live on the fragment, so code outside the composable can change
 * them and the screen recomposes.
 */
package ai.zalvilix.wire.login

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.nux2.EmailNuxShownLogger
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import input.EmailInput
import app.feed.screenHeightPx
import modifiers.screenPadding
import nux.NuxTitle
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior
import androidx.lifecycle.lifecycleScope
import app.nux2.requestEmailCode
import kotlinx.coroutines.launch

class EmailLoginFragment : WireFragment() {
    internal val isLoading = mutableStateOf(false)
    internal val email = mutableStateOf<String?>(null)

    override fun onViewReady() {
        // Setting skipCollapsed, with a peek height equal to the screen height, keeps the sheet
        // from resting half-open. If no sheet behavior is found, nothing is changed.
        findBottomSheetBehavior(this)?.apply {
            skipCollapsed = true
            peekHeight = screenHeightPx()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            EmailLoginContent()
        }
        // Disposes the composition when the view tree's lifecycle is destroyed, not when the view
        // is detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    private fun EmailLoginContent() {
        // Each time this content enters composition, a stale true left by an earlier request is
        // cleared, so the button is not stuck disabled.
        LaunchedEffect(Unit) {
            isLoading.value = false
        }
        LaunchedEffect(Unit) { (EmailNuxShownLogger(this@EmailLoginFragment, null) as suspend CoroutineScope.() -> Unit).invoke(this) }
        val emailValue = rememberSaveable { mutableStateOf("") }
        val isEmailValid = remember {
            derivedStateOf { Patterns.EMAIL_ADDRESS.matcher(emailValue.value).matches() }
        }
        Column(Modifier.fillMaxWidth().screenPadding(vertical = 0.dp)) {
            NuxTitle(stringResource(R.string.nux_email_title))
            val focusRequester = remember { FocusRequester() }
            // Submit is enabled only when the address is valid and no request is loading. The
            // request is launched in lifecycleScope, so it is cancelled if the fragment is
            // destroyed.
            EmailInput(
                emailValue.value,
                { emailValue.value = it },
                email.value,
                { lifecycleScope.launch { requestEmailCode(this@EmailLoginFragment, emailValue.value) } },
                isEmailValid.value && !isLoading.value,
                isLoading.value,
                Modifier.fillMaxWidth().padding(vertical = 24.dp),
                focusRequester = focusRequester,
            )
            // Effects run after the composition is applied, so the input's FocusRequester is
            // already attached when focus is requested.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
        }
    }
}
