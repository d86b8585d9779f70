/*
 * Reacts to the result of a comment vote by undoing the batch's pending cache changes when the
 * vote did not go through. Kind 1 receives a vote response and rolls back only when it carries a
 * failure reason. Every other kind receives an ApiError and always rolls back.
 */
package app.lambdas2

import ai.zalvilix.wire.models.responses.ArticleCommentVoteResponse
import app.model2.CacheBatch
import app.network.ApiError
import kotlin.jvm.internal.Lambda

class VoteResponseHandler(val callback: CacheBatch<*, *>, val kind: Int) :
    Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (this.kind) {
            1 -> {
                val response = p1 as ArticleCommentVoteResponse
                // A failed vote rolls back the optimistic changes.
                if (response.failureReason != null) {
                    this.callback.applyUnwinds()
                    return
                }
                // A null failureReason counts as success, so the changes stay.
                return
            }
            else -> {
                val error = p1 as ApiError
                when (this.kind) {
                    0 -> this.callback.applyUnwinds()
                    else -> this.callback.applyUnwinds()
                }
            }
        }
    }
}
