package api

import ai.zalvilix.wire.models.responses.UserResponse
import app.session2.UserSession

/** Success callback of a follow (or unfollow) request: stores the returned user in the session. */
class FollowAnswerHandler(val session: UserSession) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        session.holder.users.apply((response as UserResponse).user)
    }
}
