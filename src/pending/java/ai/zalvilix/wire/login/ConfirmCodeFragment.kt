/*
 * Shows a Compose confirmation-code screen inside a WireFragment, holding the typed code, the
 * error message and the loading flag as Compose state so that writes from the input callbacks
 * recompose ConfirmCodeContent. onCreate must run before phoneNumber is read, and it throws if no
 * phone number string is found. The content first turns loading off, then renders the input, an
 * optional spinner and an optional error text, and finally requests focus. The companion's
 * logSubmission reports a code submission as an analytics event with string parameters.
 */
package ai.zalvilix.wire.login

import a2.f0_2
import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.common.navigation.BottomSheetUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g1_2
import androidx.compose.ui.platform.h0_2
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import components.ConfirmationCodeInput
import e2.t1_2
import theme.LocalWireColors
import theme.LocalWireTypography
import theme.WireTheme

class ConfirmCodeFragment : WireFragment() {
    companion object {
        const val INITIAL_STEP = 0

        /**
         * The params always hold existing_user and is_error as "true" or "false" strings, and gain
         * error_details only for a non-null errorCode; e.g. logSubmission(true, false, null) sends
         * two entries.
         */
        fun logSubmission(existingUser: Boolean, error: Boolean, errorCode: String?) {
            val analyticsSession = i9.a_2.Z()
            val params = buildMap {
                put("existing_user", existingUser.toString())
                put("is_error", error.toString())
                if (errorCode != null) {
                    put("error_details", errorCode)
                }
            }
            analyticsSession.trackEvent("nux_step_confirmation_code_submitted", params)
        }
    }

    /**
     * Reading this before onCreate has set it throws UninitializedPropertyAccessException.
     */
    lateinit var phoneNumber: String
    /**
     * Yields null when o is null or holds no "selected_topics" array, because the safe calls
     * short-circuit.
     */
    val selectedTopicIds by g1_2.b0(3) { o?.getLongArray("selected_topics")?.let { yc.n_2.P0(it) } }
    var codeText by mutableStateOf("")
    var errorMessage by mutableStateOf<String?>(null)
    var isLoading by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing phone number fails at creation instead of at first use.
        phoneNumber = o?.getString("phoneNumber") ?: throw IllegalArgumentException("phone number must be provided in arguments")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                WireTheme {
                    ConfirmCodeContent()
                }
            }
        }
    }

    override fun configureBottomSheet() {
        // Does nothing when findBehavior returns null.
        BottomSheetUtils.findBehavior(this)?.apply {
            H = true
            C(f0_2.m1())
        }
    }

    fun showLoading(loading: Boolean) {
        isLoading = loading
    }

    @Composable
    fun ConfirmCodeContent() {
        // Runs once when this content enters composition, so a recreated view starts without the
        // spinner.
        LaunchedEffect(Unit) {
            showLoading(false)
        }
        val focusRequester = remember { FocusRequester() }

        Box(modifier = t1_2.d(Modifier), contentAlignment = b3.a_2.a_3.d) {
            Column(horizontalAlignment = b3.a_2.a_3.m) {
                // The positional lambdas write codeText, turn loading on, and clear errorMessage;
                // which input events invoke each one is decided inside ConfirmationCodeInput.
                ConfirmationCodeInput(
                    codeText,
                    { codeText = it },
                    { showLoading(true) },
                    { errorMessage = null },
                    focusRequester
                )

                if (isLoading) {
                    h0_2.j(t1_2.g(Modifier, 12.dp))
                    CircularProgressIndicator(
                        modifier = t1_2.j(Modifier, 24.dp),
                        color = colorResource(R.color.text)
                    )
                }

                // Copying the delegated property into a local val allows the smart cast to a
                // non-null String below.
                val message = errorMessage
                if (message != null) {
                    h0_2.j(t1_2.g(Modifier, 12.dp))
                    Text(
                        text = message,
                        modifier = Modifier.align(b3.a_2.a_3.l).padding(horizontal = 16.dp),
                        color = LocalWireColors.current.error,
                        style = LocalWireTypography.current.body
                    )
                }
            }
        }

        // Runs once after the first composition, so the focusRequester is requested only after
        // ConfirmationCodeInput has been composed with it.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}
