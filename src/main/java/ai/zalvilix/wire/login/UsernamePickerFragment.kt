/*
 * Shows a Compose screen where the user enters a username and passes it to the hosting
 * LoginActivity when Continue is pressed. onCreateView puts UsernameContent into a ComposeView.
 * onViewReady adjusts the enclosing bottom sheet, if one is found. The field starts with the
 * current user's stored username, and the field and button share one remembered text state.
 */
package ai.zalvilix.wire.login

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import design.Button
import design.ContentSpacing
import design.bodyTextStyle
import design.titleTextStyle
import app.feed.screenHeightPx
import modifiers.contentPadding
import session.userSession
import ui.Field
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior

class UsernamePickerFragment : WireFragment() {

    override fun onViewReady() {

        // If no bottom sheet behaviour is found, the let block is skipped and nothing changes.
        findBottomSheetBehavior(this)?.let { behavior ->
            behavior.skipCollapsed = true
            // With skipCollapsed set and peek height equal to the screen height, the sheet opens
            // at full height instead of stopping at a partial collapsed state.
            behavior.peekHeight = screenHeightPx()
        }
    }

    @Composable
    fun UsernameContent() {
        val spacePadding = ContentSpacing

        // A null username becomes an empty string, so the field starts blank and Continue starts
        // disabled. Because of remember, the store is read only on first composition, and typed
        // text survives recomposition.
        val username = remember { mutableStateOf(userSession(this).store.currentUser.username ?: "") }
        val usernameFieldFocusRequester = remember { FocusRequester() }
        Column(modifier = Modifier
            .fillMaxWidth()
            .contentPadding(), horizontalAlignment = Alignment.CenterHorizontally) {
            // weight(1f) gives this inner column all height left over after the button and bottom
            // spacer, so the texts and field sit centred above a bottom-anchored button.
            Column(modifier = Modifier
                .fillMaxWidth()
                .weight(1f), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally){
                Text(text = getString(R.string.nux_username_title), style = titleTextStyle())
                Spacer(Modifier.height(spacePadding))
                Text(
                    text = getString(R.string.nux_username_sub_title),
                    textAlign = TextAlign.Center,
                    style = bodyTextStyle()
                )
                Spacer(Modifier.height(spacePadding))
                Field(
                    value = username.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(usernameFieldFocusRequester),
                    singleLine = true,
                    textStyle = TextStyle(textAlign = TextAlign.Center),
                    keyboardOptions = KeyboardOptions(autoCorrect = false, keyboardType = KeyboardType.Ascii),
                    isError = false,
                    onChange = { username.value = it },
                )
            }
            // The click casts the host activity to LoginActivity, so hosting this fragment
            // anywhere else throws ClassCastException on click.
            Button(
                modifier = Modifier.fillMaxWidth(),
                text = getString(R.string.generic_continue),
                enabled = username.value.isNotBlank() && username.value.length >= 5,
                onClick = {
                    (requireActivity() as LoginActivity).submitUsername(username.value)
                },
            )

            Spacer(modifier = Modifier.height(spacePadding))
        }

        // focus the username field once the screen is shown
        DisposableEffect(Unit) {
            // Effects run after the composition is applied, so the field's focusRequester modifier
            // is already attached here.
            usernameFieldFocusRequester.requestFocus()
            // Nothing is acquired, so nothing needs releasing.
            onDispose { }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                UsernameContent()
            }
        }
    }
}
