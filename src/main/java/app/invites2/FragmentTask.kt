package app.invites2

import ai.zalvilix.wire.models.SelfProfile
import ai.zalvilix.wire.models.responses.ProfileResponse
import ai.zalvilix.wire.profile.createaccount.CreateAccountFragment
import app.callbacks3.createNavigator
import app.session2.UserSessionLookup

/**
 * Success callback of a request started by a screen; [kind] picks the screen. Kind 17: the account-creation
 * profile refresh stores the returned profile (in place of [captured], the user as it was sent) as the
 * current user, ends the saving state and leaves the screen.
 */
class FragmentTask(private val owner: Any?, private val kind: Int, private val captured: Any?) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        val fragment = owner as CreateAccountFragment
        val profile = (response as? ProfileResponse)?.user ?: captured as SelfProfile
        UserSessionLookup.requireUserSession(fragment).holder.currentUser = profile
        fragment.isSaving.value = false
        createNavigator(fragment).goBack(0, null)
    }
}
