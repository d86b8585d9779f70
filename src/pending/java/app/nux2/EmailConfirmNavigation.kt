/*
 * Pushes an email confirmation screen for `email` onto the navigator found from the tab host
 * fragment. `invoke` suspends until the login activity reaches the resumed state, then pushes
 * once.
 */
package app.nux2

import ai.zalvilix.wire.common.navigation.TabHostFragment
import ai.zalvilix.wire.login.EmailConfirmFragment
import ai.zalvilix.wire.login.LoginActivity
import androidx.lifecycle.withResumed
import callbacks.findNavigator

class EmailConfirmNavigation(
    private val activity: LoginActivity,
    private val fragment: TabHostFragment,
    private val email: String,
) {
    suspend fun invoke() {
        // navigate only once the activity is resumed
        activity.lifecycle.withResumed {
            // `withResumed` runs the block at once if the activity is already resumed, and throws
            // if its lifecycle is destroyed first.
            findNavigator(fragment).push(EmailConfirmFragment.newInstance(null, email))
        }
    }
}
