package app.invites2

import ai.zalvilix.wire.models.SelfProfile
import ai.zalvilix.wire.models.responses.ProfileResponse
import ai.zalvilix.wire.gamestats.ReadingLevelDetailsScreenFragment
import ai.zalvilix.wire.profile.createaccount.CreateAccountFragment
import app.callbacks3.BottomSheetArgs
import app.callbacks3.FragmentNavigator
import app.callbacks3.createNavigator
import app.experiments.ExperimentParser
import app.session2.UserSession
import app.session2.UserSessionLookup
import app.wire.util.WireUtils
import kotlin.jvm.internal.FunctionBase

/**
 * Success callback of a request started by a screen; [kind] picks the screen. Kind 17: the account-creation
 * profile refresh stores the returned profile (in place of [captured], the user as it was sent) as the
 * current user, ends the saving state and leaves the screen.
 * Kind 20 (a tap, no argument): the level shield of the profile's StatsHeader ([owner] the session, [captured] its
 * navigator) opens the reading level as ActionLambda's kinds 11 and 13 do: the game card popup where its experiment is
 * on, else the reading level details (ReadingLevelDetailsScreenFragment hides the toolbar and tab bar itself).
 */
class FragmentTask(private val owner: Any?, private val kind: Int, private val captured: Any?) : (Any?) -> Unit, () -> Unit, FunctionBase<Unit> {
    /** Kotlin's `is`/`as` function checks ask this: kind 20 is the tap (no argument), the others take the answer (ApiRequest.call). */
    override val arity: Int get() = if (kind == 20) 0 else 1

    override fun invoke() {
        val userSession = owner as UserSession
        // The game card experiment of the session's experiments (the first commit reads it as gameCardPopup).
        if (ExperimentParser.isEnabled(userSession.holder.experiments.droid3dGameCardOnLevelUp, userSession, false)) {
            (captured as FragmentNavigator).push(WireUtils.newGameCardPopup(false), BottomSheetArgs(false))
        } else {
            (captured as FragmentNavigator).push(ReadingLevelDetailsScreenFragment())
        }
    }

    override fun invoke(response: Any?) {
        val fragment = owner as CreateAccountFragment
        val profile = (response as? ProfileResponse)?.user ?: captured as SelfProfile
        UserSessionLookup.requireUserSession(fragment).holder.currentUser = profile
        fragment.isSaving.value = false
        createNavigator(fragment).goBack(0, null)
    }
}
