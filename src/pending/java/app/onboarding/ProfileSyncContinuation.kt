/*
 * Forwards a profile save to saveProfile, passing the fragment itself after the three k1_2
 * arguments and before the completion callback.
 */
package app.onboarding

import account.saveProfile
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.SelfProfile
import app.session2.UserSession
import h5.k1_2

suspend fun WireFragment.profileSyncContinuation(
    profile: SelfProfile,
    userSession: UserSession,
    saving: k1_2,
    saveError: k1_2,
    saved: k1_2,
    onSaved: () -> Unit,
) {
    saveProfile(profile, userSession, saving, saveError, saved, this, onSaved)
}
