package app.lambdas2

import ai.zalvilix.wire.models.responses.SearchResponse
import app.session2.UserSession

/** A request's result callback bound to a session; [kind] 22 stores a search response's articles, publishers and users, other kinds store nothing. */
class SessionResponseHandler(val session: UserSession, val kind: Int) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        when (kind) {
            22 -> {
                val search = response as SearchResponse
                session.holder.articles.applyAll(search.articles)
                session.holder.publishers.applyAll(search.publishers)
                session.holder.users.applyAll(search.users)
            }
            else -> Unit
        }
    }
}
