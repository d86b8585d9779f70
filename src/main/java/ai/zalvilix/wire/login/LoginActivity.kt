/*
 * Hosts the login and onboarding screens in login_container and picks the first screen from the
 * stored user session. onCreate reads the cached session before super.onCreate, forces night mode,
 * and starts the referrer connection. On a fresh start it then shows one of four things: the
 * test-lab flow, a welcome screen that can resume email confirmation, the next onboarding step, or
 * the main activity. The activity serves as a SessionSource by exposing userSession, and back
 * presses go to its TabHostFragments first. submitUsername sends a profile update and finishes the
 * username step, which it finds by searching nested fragment managers.
 */
package ai.zalvilix.wire.login

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.navigation.TabHostFragment
import ai.zalvilix.wire.databinding.ActivityLoginBinding
import ai.zalvilix.wire.login.test.SimplifiedLoginForTestsFragment

import android.content.Intent
import android.os.Bundle
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope

import app.nux2.findNextFragment
import app.nux2.get
import app.nux2.finish
import app.network.ApiError
import androidx.fragment.app.Fragment
import app.ui3.showGenericErrorToastDefault as showGenericErrorToast

import app.session2.deviceSession as currentDeviceSession

import io.sentry.hints.AppNavigationFactory

import kotlinx.coroutines.launch

import app.nux2.LoginStateUpdater
import app.lambdas2.WireApi

import sessions.ReferrerStateListener
import app.session2.SessionSource
import app.session2.UserSession

class LoginActivity : AppCompatActivity(), SessionSource {

    /**
     * Set in onCreate; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityLoginBinding

    var userSession: UserSession? = null

    /**
     * Throws while userSession is null; isReady reports whether a call would succeed.
     */
    override fun getSource() = userSession ?: throw IllegalStateException("User session is not initialized")

    override fun isReady(): Boolean =
        userSession != null

    /**
     * The first TabHostFragment that consumes the press ends the search, so later ones are not
     * asked; if none consumes it, the default back handling runs.
     */
    override fun onBackPressed() {
        var consumed = false
        for (f in supportFragmentManager.fragments) {
            if (f is TabHostFragment && f.consumeBackPress()) {
                consumed = true
                break
            }
        }
        if (!consumed) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The session is read before super.onCreate, which is where restored fragments are
        // created, so they can already reach it through SessionSource.
        userSession = AppNavigationFactory.getCachedAppInfo(this)

        // The login screens always use the night theme.
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)

        setContentView(binding.root)

        val deviceSession = currentDeviceSession
        // Runs on every create, including recreation, and gives the listener the current device
        // session.
        deviceSession.referrerClient.startConnection(ReferrerStateListener(deviceSession))

        // Screens are added only on a fresh start; after recreation the fragment manager restores
        // the earlier ones.
        if (savedInstanceState == null) {
            // Devices in Firebase Test Lab get a simplified login flow.
            if (Settings.System.getString(contentResolver, "firebase.test.lab") == "true") {
                supportFragmentManager.commit {
                    add(R.id.login_container, SimplifiedLoginForTestsFragment())
                }
                // Returning here skips the shown-event log and all session-based routing.
                return
            }

            currentDeviceSession.logEvent("login_activity_shown")

            val session = userSession
            if (session == null) {
                val initialScreen = TabHostFragment(WelcomeFragment())

                supportFragmentManager.commit {
                    add(R.id.login_container, initialScreen)
                }

                // If we arrived here through an email-confirmation deep link,
                // continue with the saved confirmation token.
                if (intent.data?.path in LoginStateUpdater.emailConfirmationPaths) {
                    // If no confirmation token is saved, nothing is launched.
                    currentDeviceSession.preferences.getString("email_confirm_token", null)?.also { token ->
                        lifecycleScope.launch {
                            initialScreen.launchConfirmCodeEntry(token)
                        }
                    }
                }

                return
            }

            // With a stored session, the next onboarding step decides the screen; a null step
            // means the main activity opens and login finishes.
            val nextFragment = session.findNextFragment().get()
            if (nextFragment == null) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                // Each onboarding step is wrapped in a TabHostFragment, matching the welcome
                // screen.
                supportFragmentManager.commit {
                    add(R.id.login_container, TabHostFragment(nextFragment))
                }
            }
        }
    }

    /** Set when push should be subscribed without asking; PushPromptFragment reads it. */
    var autoSubscribePush = false

    /** Saves the username picked on the NUX username step to the signed-in user's profile, then finishes the step. */
    fun submitUsername(username: String) {
        // Without a user session the call does nothing.
        val session = userSession ?: return
        val request = WireApi.updateProfile(session, username = username)
        // The username step is searched for when the response arrives; if it is not found, success
        // and error both do nothing further.
        request.addCallbacks(onSuccess = { _: Any? ->
            usernameStep(supportFragmentManager.fragments)?.let { session.findNextFragment().finish(it) }
        }, onError = { _: ApiError -> usernameStep(supportFragmentManager.fragments)?.let { showGenericErrorToast(it) } })
        // The request is enqueued with this activity passed in.
        request.enqueue(this)
    }

    /** The username step among [fragments] and their children. */
    private fun usernameStep(fragments: List<Fragment>): UsernamePickerFragment? =
        fragments.firstNotNullOfOrNull { it as? UsernamePickerFragment ?: usernameStep(it.childFragmentManager.fragments) }
}
