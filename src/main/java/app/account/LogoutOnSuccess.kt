/*
 * Ends the local session after a successful request: it clears stored session data, opens
 * LoginActivity and finishes the current activity. Both kind values run the same three steps, and
 * the response passed in is never read.
 */
package app.account

import ai.zalvilix.wire.common.api.EmptyResponse
import ai.zalvilix.wire.login.LoginActivity
import android.app.Activity
import android.content.Intent
import app.session2.SessionStore.clearSession

class LogoutOnSuccess(
    val activity: Activity,
    val kind: Int
) : (EmptyResponse) -> Unit {

    override fun invoke(emptyResponse: EmptyResponse) {
        when (kind) {
            0 -> {
                clearSession(activity)
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
            }

            else -> {
                clearSession(activity)
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
            }
        }
    }
}
