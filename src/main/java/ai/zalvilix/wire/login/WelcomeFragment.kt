package ai.zalvilix.wire.login

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.responses.ConfirmAuthResponse
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.nux2.WelcomeShownLogContinuation
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import auth.AuthStateHandler
import auth.GoogleSignInDelegate
import navigation.navigator
import onboarding.onboardingFlow
import session.userSession
import ui.HighlightPanel
import views.findToolbar

class WelcomeFragment : WireFragment() {
    /**
     * Combined with the Google delegate's own loading flag, so either source shows the loading
     * state.
     */
    private val signingIn = mutableStateOf(false)
    /**
     * Set in onCreate, which runs before onCreateView composes content that reads it. Reading it
     * earlier throws.
     */
    private lateinit var googleSignInDelegate: GoogleSignInDelegate

    @Composable
    private fun WelcomeContent() {
        // Keyed on Unit, so the screen name is set once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(Unit) { setScreenViewName("nux_welcome") }
        LaunchedEffect(Unit) { (WelcomeShownLogContinuation(this@WelcomeFragment, null) as suspend CoroutineScope.() -> Unit).invoke(this) }
        HighlightPanel(
            loading = googleSignInDelegate.loading.value || signingIn.value,
            onClickEmail = { navigateTo(this, Login.EMAIL_INPUT) },
            onClickGoogle = { googleSignInDelegate.startLogin() },
            onClickSignIn = { navigateTo(this, Login.SIGN_IN) },
            onClickTerms = { browseWeb(getString(R.string.login_terms_of_service_url)) },
            onClickPrivacy = { browseWeb(getString(R.string.login_privacy_policy_url)) },
        )
    }

    /**
     * Once the auth server has received and validated the incoming user from an auth provider,
     * handle what the user should see next and notify the current [LoginActivity].
     *
     * @param response The result from the auth server.
     */
    private suspend fun handleAuthResponse(response: ConfirmAuthResponse) {
        // Requires a LoginActivity host; any other activity makes this cast throw.
        val loginActivity = requireActivity() as LoginActivity

        // apply the login state, then continue with onboarding or open the main activity
        AuthStateHandler.applyLoginState(
            activity = loginActivity,
            token = response.token,
            selfProfile = response.user,
            profileConversations = response.nuxStepsNeeded,
            experiments = response.experiments,
        )

        // Computed after the login state is applied, so the onboarding flow sees the new session.
        val nextScreen = onboardingFlow(userSession(this)).nextScreen()

        if (nextScreen == null) {
            // no onboarding step left: open the main activity
            requireActivity().run {
                startActivity(Intent(this, MainActivity::class.java))
                // Finishing removes the login activity, so Back from the main activity does not
                // return here.
                finish()
            }
        } else {
            // stay on current activity and navigate to the next onboarding screen
            navigator(this).popBackStack(0, null)
            navigator(this).push(nextScreen)
        }
    }

    override fun onViewReady() {
        // Only hides a toolbar when one is found; nothing happens otherwise.
        findToolbar()?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        googleSignInDelegate = GoogleSignInDelegate(
            fragment = this,
            screenName = "nux_step.welcome",
            onAuthResult = ::handleAuthResponse
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                WelcomeContent()
            }
        }
    }
}
