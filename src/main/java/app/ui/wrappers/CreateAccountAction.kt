/*
 * Runs one of several create-account steps on a CreateAccountFragment, chosen by an integer code
 * fixed at construction. Invoking it as a zero-argument function with a code from 0 through 6 runs
 * the step and returns Unit. Any other code reads the AccountCreationMode from the fragment
 * arguments instead. The steps clear the primary or secondary step, navigate back, may restart
 * login, or start a profile fetch whose result is handled by separate callbacks.
 */
package app.ui.wrappers

import ai.zalvilix.wire.login.LoginActivity
import ai.zalvilix.wire.models.responses.ProfileResponse
import ai.zalvilix.wire.profile.createaccount.CreateAccountFragment
import android.content.Intent
import app.callbacks3.createNavigator
import client.accountState
import app.executor.ApiClient
import app.invites2.FragmentTask
import app.lambdas2.ResponseHandler2
import app.network.HttpMethod
import app.nux2.CallbackAdapter
import kotlin.jvm.internal.Lambda
import app.session2.UserSessionLookup
import androidx.core.os.BundleCompat

internal class CreateAccountAction(
    private val fragment: CreateAccountFragment,
    private val action: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any {
        // The range picks the branch. For example, code 4 navigates back and returns Unit, while
        // code 7 skips runAction and returns the parcelable read below.
        if (this.action in 0..6) {
            runAction()
            return Unit
        }
        val bundle = fragment.requireArguments()
        // The !! throws if the arguments hold no AccountCreationMode under this key, so codes
        // outside 0..6 require the fragment to have been given one.
        return BundleCompat.getParcelable(bundle, "arg_key_variant", AccountCreationMode::class.java)!!
    }

    fun runAction() {
        when (action) {
            1 -> fragment.primaryStep.value = null
            2 -> {
                createNavigator(fragment).goBack(0, null)
                val userSession = UserSessionLookup.requireUserSession(fragment)
                // After going back, an existing current account sends the user to LoginActivity
                // and finishes this activity; with no account, only the back navigation happens.
                if (accountState(userSession).currentAccount() != null) {
                    val activity = fragment.requireActivity()
                    fragment.startActivity(Intent(activity, LoginActivity::class.java))
                    activity.finish()
                }
            }

            3 -> fragment.primaryStep.value = null
            4 -> {
                createNavigator(fragment).goBack(0, null)
            }

            5 -> {
                // The current user is read once before the request, so the success and error
                // callbacks both receive this same value.
                val currentUser = (UserSessionLookup.requireUserSession(fragment)
                    .holder
                    .currentUser)
                val userSession = UserSessionLookup.requireUserSession(fragment)
                val builder = ApiClient.newRequest(userSession)
                builder.method = HttpMethod.GET
                builder.setPath("/user/profile")
                builder.responseClass = ProfileResponse::class.java
                val request = builder.build()
                // Two registrations are made on the same request: one result handler, then a
                // separate success and error pair.
                request.addCallbacks(onResult = ResponseHandler2(userSession, 15))
                request.addCallbacks(
                    onSuccess = FragmentTask(fragment, 17, currentUser),
                    onError = CallbackAdapter(fragment, 11, currentUser)
                )
                request.enqueue(null)
                // The saving flag is raised right after enqueueing, not when the response arrives.
                fragment.isSaving.value = true
            }

            else -> {
                // Codes 0 and 6 land here, as does any code outside 1..5 if runAction is called
                // directly.
                fragment.setSecondaryStep(null)
            }
        }
    }
}
