package ai.zalvilix.wire.login

import ai.zalvilix.wire.common.navigation.TabHostFragment
import app.callbacks3.createNavigator
import app.factory.newEmailConfirmFragment
import androidx.lifecycle.withStarted

/** Opens the e-mail confirmation step for the saved confirmation [token] in this host, once the host has started. */
suspend fun TabHostFragment.launchConfirmCodeEntry(token: String) = withStarted {
    createNavigator(this).push(newEmailConfirmFragment(null, token))
}

/** The sign-in screens the welcome screen opens. */
enum class Login { EMAIL_INPUT, SIGN_IN }

/** Pushes the sign-in screen [screen] in [fragment]'s host. */
fun navigateTo(fragment: androidx.fragment.app.Fragment, screen: Login) {
    val next = when (screen) {
        Login.EMAIL_INPUT -> EmailLoginFragment()
        Login.SIGN_IN -> PhoneNumberLoginFragment()
    }
    createNavigator(fragment).push(next)
}

/** Logs that the screen [name] was shown. */
fun androidx.fragment.app.Fragment.setScreenViewName(name: String) =
    app.session2.deviceSession.logEvent("screen_view", mapOf("screen" to name))

/** Opens [url] in the browser. */
fun androidx.fragment.app.Fragment.browseWeb(url: String) =
    startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)))
