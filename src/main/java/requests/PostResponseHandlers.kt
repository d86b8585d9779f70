package requests

import ai.zalvilix.wire.models.responses.SinglePostResponse
import ai.zalvilix.wire.models.responses.UserFeedResponse
import app.session2.UserSession

/** Keeps one fetched older post and its author in [session]'s caches. */
class SinglePostResponseHandler(private val session: UserSession) : (SinglePostResponse) -> Unit {
    override fun invoke(response: SinglePostResponse) {
        session.modelHolder.users.apply(response.result.user)
        session.modelHolder.posts.apply(response.result)
    }
}

/**
 * Keeps a page of [userId]'s older posts and their authors in [session]'s caches; the first page ([cursor] null)
 * also drops the user's cached posts that the server no longer lists.
 */
class UserFeedResponseHandler(
    private val session: UserSession,
    private val cursor: String?,
    private val userId: String,
) : (UserFeedResponse) -> Unit {
    override fun invoke(response: UserFeedResponse) {
        val posts = session.modelHolder.posts
        if (cursor == null) {
            val listed = response.results.map { it.id }.toSet()
            posts.values.filter { it.user.id == userId && it.id !in listed }.forEach { posts.stateStorage.remove(it.id) }
        }
        session.modelHolder.users.applyAll(response.results.map { it.user })
        posts.applyAll(response.results)
    }
}
