package app.ui

import ai.zalvilix.wire.models.FollowSourceMapping
import ai.zalvilix.wire.models.User
import android.view.View
import app.session2.UserSession

/** What a follow button does: [Follow] toggles following the user, [Block] toggles blocking (ordinals read by [ActionRunnable]). */
enum class ReadRollbackHandler {
    Follow,
    Block;

    /** Runs this action for [user] (haptic feedback, then the request) through [ActionRunnable] kind 0. */
    fun handleClick(view: View, user: User, session: UserSession, userId: String, mapping: FollowSourceMapping?) {
        ActionRunnable(view, this, user, session, userId, mapping, 0).invoke()
    }
}
