package api

import ai.zalvilix.wire.models.responses.UserResponse
import app.network.ApiError
import app.session2.UserSession
import timber.log.Timber

/** Success callback of a follow (or unfollow) request: stores the returned user in the session. */
class FollowSuccessHandler(val session: UserSession, val following: Boolean, val kind: Int) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        session.holder.users.apply((response as UserResponse).user)
    }
}

/** Failure callback of a follow (or unfollow) request: logs it (the cached change is undone by the request's update). */
class FollowFailureHandler(val session: UserSession, val following: Boolean, val kind: Int) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        Timber.tag("Follow").w("%s failed: %s", if (following) "follow" else "unfollow", error)
    }
}
