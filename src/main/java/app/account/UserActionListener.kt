/*
 * Sends an account request when a dialog button is clicked: action 0 posts to /user/delete, and
 * any other value posts to /user/suspend. In either case LogoutOnSuccess is attached as the
 * success callback before enqueue, so logout happens only through a successful reply.
 */
package app.account

import android.app.Activity
import android.content.DialogInterface
import app.executor.ApiClient
import app.network.HttpMethod
import app.session2.UserSession

class UserActionListener(
    val userSession: UserSession,
    val activity: Activity,
    val action: Int
) : DialogInterface.OnClickListener {

    override fun onClick(
        dialog: DialogInterface?,
        which: Int
    ) {
        when (action) {
            0 -> {
                val request = ApiClient.newRequest(userSession)
                request.method(HttpMethod.POST)
                request.path("/user/delete")
                val call = request.build()
                // The kind passed to LogoutOnSuccess differs per branch, but both kinds run the
                // same logout steps.
                call.addCallbacks(
                    onSuccess = LogoutOnSuccess(activity, 1)
                )
                call.enqueue(null)
            }

            else -> {
                val request = ApiClient.newRequest(userSession)
                request.method(HttpMethod.POST)
                request.path("/user/suspend")
                val call = request.build()
                call.addCallbacks(
                    onSuccess = LogoutOnSuccess(activity, 0)
                )
                call.enqueue(null)
            }
        }
    }
}
