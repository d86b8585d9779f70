/*
 * Runs a deferred user action selected by kind. Only kind 0 does anything, and there the action
 * enum's ordinal chooses between toggling a follow and toggling a block for the given user. The
 * follow path applies a local change to the cached user through the session holder. It then builds
 * a POST request with the session's API client, ties the local change to that call, and attaches
 * success, failure and completion handlers before sending it. The block path only sends the
 * request.
 */
package app.ui

import ai.zalvilix.wire.models.FollowSourceMapping
import ai.zalvilix.wire.models.FollowStatus
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.responses.FollowBody
import ai.zalvilix.wire.models.responses.UserResponse
import android.view.View
import app.lambdas2.ConsumerLambda as FollowFailureHandler
import app.lambdas2.FlagLambda as FollowStateUpdater
import app.lambdas2.DeferredActionLambda as FollowSuccessHandler
import api.FollowAnswerHandler
import app.callbacks.SessionCallback
import app.lambdas2.WireApi
import app.reading.ui.applyCommitUpdate
import app.executor.ApiClient.newRequest
import kotlin.jvm.internal.Lambda
import app.network.HttpMethod
import app.session2.UserSession

/**
 * The constructor slots are untyped and are cast inside runAction. For kind 0, target must be a
 * View, action a ReadRollbackHandler, user a User and session a UserSession. On the follow path,
 * userId must also be a String and mapping a FollowSourceMapping, or the casts throw.
 */
class ActionRunnable(
    val target: Any?,
    val action: Any?,
    val user: Any?,
    val session: Any?,
    val userId: Any?,
    val mapping: Any?,
    val kind: Int
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        runAction()
    }

    fun runAction() {
        when (kind) {
            0 -> {
                val view = target as View
                view.performHapticFeedback(1)
                val ordinal = (action as ReadRollbackHandler).ordinal
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        val mutedUser = user as User
                        val status: FollowStatus? = mutedUser.followStatus
                        // A user with no follow status is treated as not yet blocked, so the
                        // request blocks them; otherwise the request flips blockedByViewer.
                        val shouldMute = if (status != null) !status.blockedByViewer else true
                        WireApi.setUserBlocked(session as UserSession, mutedUser.id, shouldMute).enqueue(null)
                    }
                } else {
                    val status: FollowStatus? = (user as User).followStatus
                    val shouldFollow = if (status != null) !status.followingViewer else true
                    val session = session as UserSession
                    val userId = userId as String
                    val mapping = mapping as FollowSourceMapping
                    // Applied to the cached user right away and reverted if the request fails.
                    val update = session.holder.users.observe(
                        userId,
                        { FollowStateUpdater(8, shouldFollow).updateUser(it) },
                        { FollowStateUpdater(9, shouldFollow).updateUser(it) }
                    )
                    // Example: followingViewer true gives shouldFollow false, so this posts to
                    // /user/unfollow/<userId>, while a null status posts to /user/follow/<userId>.
                    val endpoint = if (shouldFollow) "follow" else "unfollow"
                    val request = newRequest(session)
                    request.method = HttpMethod.POST
                    request.path("/user/" + endpoint + "/" + userId)
                    request.body(FollowBody(mapping))
                    request.responseClass = UserResponse::class.java
                    val call = request.build()
                    call.applyCommitUpdate(update)
                    call.addCallbacks(
                        FollowSuccessHandler(session, shouldFollow, 0),
                        onSuccess = FollowAnswerHandler(session),
                        onFailure = FollowFailureHandler(session, shouldFollow, 0),
                        onComplete = SessionCallback(session, 26)
                    )
                    call.enqueue(null)
                }
            }
        }
    }
}
