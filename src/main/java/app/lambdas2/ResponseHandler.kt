package app.lambdas2

import ai.zalvilix.wire.models.responses.UserPostDetailsResponse
import app.session2.UserSession

/** Applies a post's answer to the session's holder: kind 6 stores a post's details, any other kind drops the deleted post [postId]. */
class ResponseHandler(val session: UserSession, val postId: String, val kind: Int = 0) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        if (kind == 6) {
            val details = response as UserPostDetailsResponse
            with(session.holder) {
                users.applyAll(details.users)
                articles.applyAll(details.articles)
                articleComments.applyAll(details.comments)
                userPosts.applyAll(details.posts)
            }
        } else {
            session.holder.userPosts.stateStorage.remove(postId)
        }
    }
}
