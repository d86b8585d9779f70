/*
 * Holds two sign-up screens that take the composer and the changed and defaults flags as explicit
 * parameters. Each one runs its body through composeIn on that composer. The code screen keeps its
 * input, loading flag and error in remembered state. It hands the loading flag and error to
 * confirmExistingUserCode, which runs in a coroutine tied to the screen, and then reads them back
 * to render.
 */
package feedui

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.compat.composeIn
import androidx.compose.runtime.rememberCoroutineScope
import app.session2.LocalUserSessionLookup
import app.session2.deviceSession
import app.ui.wrappers.confirmExistingUserCode
import kotlinx.coroutines.launch

/** How a confirmation code is entered: [length] digits. */
class CodeConfig(val length: Int)

/** Composables of the sign-up screens, called the way ScreenRenderer's decompiled branches call them (composer, changed flags last). */
object ArticleComposables {

    /**
     * The code sent to [phone]: a field for [config]'s digits, a verify button that confirms the code for the
     * signed-in account (/auth/phone/confirm/existing_user) and then calls [onVerified], and a "change number"
     * action ([onBack]).
     */
    @JvmStatic
    fun CodeVerificationScreen(
        phone: String, config: CodeConfig, onVerified: Function0<*>, onBack: Function0<*>,
        modifier: Modifier, composer: Composer, changed: Int, defaults: Int,
    ) = composer.composeIn {
        // The typed code is kept across recompositions and resets only when the screen leaves
        // composition.
        var code by remember { mutableStateOf("") }
        val session = LocalUserSessionLookup.current
        val scope = rememberCoroutineScope()
        // Loading and error are passed as MutableStates so the confirmation call can change them.
        // The button and the error line then read the new values.
        val loading = remember { mutableStateOf(false) }
        val error = remember { mutableStateOf<String?>(null) }
        // This is resolved during composition because stringResource is composable and cannot be
        // called from inside the launched coroutine.
        val fallbackError = stringResource(R.string.generic_error_message)
        Column(modifier) {
            Text(stringResource(R.string.code_verification_title, phone))
            Spacer(Modifier.height(12.dp))
            // The input is cleaned on every change: non-digits are dropped and the result is cut
            // to config.length. For example, with length 6, "12a3456789" becomes "123456".
            OutlinedTextField(
                value = code,
                onValueChange = { text -> code = text.filter { it.isDigit() }.take(config.length) },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            )
            Spacer(Modifier.height(12.dp))
            // The error line appears only while the error state is non-null.
            error.value?.let { Text(it) }
            // The coroutine belongs to the remembered scope and is cancelled if the screen leaves
            // composition. The button is enabled only for a full-length code with no request
            // running. For example, with length 6, five digits or loading=true keeps it disabled,
            // which blocks double submits.
            Button(onClick = { scope.launch { confirmExistingUserCode(deviceSession, session, phone, code, { onVerified.invoke() }, fallbackError, loading, error) } },
                enabled = code.length == config.length && !loading.value, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.code_verification_verify))
            }
            TextButton(onClick = { onBack.invoke() }) { Text(stringResource(R.string.code_verification_change_number)) }
        }
    }

    /** The social onboarding splash: a continue button ([onContinue]) and a skip action ([onSkip]). */
    @JvmStatic
    fun ToggleSection(onContinue: Function0<*>, onSkip: Function0<*>, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        composer.composeIn {
            // A null modifier falls back to the plain Modifier.
            Column(modifier ?: Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                Button(onClick = { onContinue.invoke() }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.generic_continue)) }
                TextButton(onClick = { onSkip.invoke() }) { Text(stringResource(R.string.skip)) }
            }
        }
}
