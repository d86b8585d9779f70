/*
 * Runs one of four developer-settings actions on a fragment, chosen by kind: go back, validate and
 * persist the API base URL, clear the URL field, or fill in the emulator default. Kind 1 is the
 * only one that touches shared preferences, and it pops the back stack only after saving.
 */
package app.devsettings.ui

import ai.zalvilix.wire.profile.self.DeveloperSettingsFragment
import extensions.prefs
import kotlin.jvm.internal.Lambda
import app.callbacks3.createNavigator
import app.ui3.CommentComposables as Toasts
import app.ui3.showFragmentToast
import app.ui3.showGenericErrorToast

class SettingsActionLambda(
    val fragment: DeveloperSettingsFragment,
    val kind: Int
) : Lambda<Unit>(0), () -> Unit {
    fun saveSettings() {
        when (kind) {
            0 -> createNavigator(fragment).popBackStack(0, null)

            1 -> {
                val text = fragment.apiBaseUrl.value as String
                if (text.length > 0) {
                    var url = fragment.apiBaseUrl.value as String
                    // Only http and https schemes pass; anything else shows an error toast and
                    // returns before saving or navigating.
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        Toasts.showGenericErrorToastDefault(fragment, "Invalid base URL", 2)
                        return
                    }
                    // Emulators reach the host machine through 10.0.2.2.
                    val hosts = arrayListOf("localhost", "127.0.0.1")
                    for (host in hosts) {
                        if (url.contains(host)) {
                            val replacement = url.replace(host, "10.0.2.2:8200")
                            url = replacement
                            showGenericErrorToast(
                                0, fragment,
                                "Are you trying to connect to a dev box running locally? Replaced $host with 10.0.2.2:8200 in base URL"
                            )
                            break
                        }
                    }
                    if (url.endsWith("/")) {
                        url = url.substring(0, url.length - 1)
                    }

                    val finalUrl = if (url.endsWith("/api")) url else "$url/api"

                    val device = prefs()
                    val editor = device.sharedPreferences.edit()
                    editor.putString("api_base_url", finalUrl)
                    editor.apply()
                } else {
                    // An empty field removes the stored key rather than saving an empty string.
                    val device = prefs()
                    val editor = device.sharedPreferences.edit()
                    editor.remove("api_base_url")
                    editor.apply()
                }

                showFragmentToast(-1, fragment, "Settings saved!")
                createNavigator(fragment).popBackStack(0, null)
            }

            2 -> { fragment.apiBaseUrl.value = "" }

            else -> { fragment.apiBaseUrl.value = "http://10.0.2.2:8200/api" }
        }
    }

    override fun invoke() { saveSettings() }
}
