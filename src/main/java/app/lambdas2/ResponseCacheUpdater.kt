/*
 * Routes one argument through a branch fixed by kind at construction. Kinds 0 to 5 cast the
 * argument to one response type, merge its entities into the session's holder caches or hand it to
 * the session's feed or filters handlers, and return Unit. Kind 6 and every other value cast it to
 * CreationExtras and return a new object built around the same session, so the class also works as
 * a factory.
 */
package app.lambdas2

import ai.zalvilix.wire.models.responses.ClaimStartResponse
import ai.zalvilix.wire.models.responses.FiltersResponse
import ai.zalvilix.wire.models.responses.FollowWriterResponse
import ai.zalvilix.wire.models.responses.SectionedArticlesResponse
import ai.zalvilix.wire.models.responses.UserPostDetailsResponse
import ai.zalvilix.wire.models.responses.WriterInfoResponse
import app.blocking.PublisherStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.publishers.PublisherSettingsViewModel
import kotlin.jvm.internal.Lambda
import app.session2.UserSession

/**
 * If the argument's runtime type does not match what the kind expects, the cast throws
 * ClassCastException before any cache is touched.
 */
class ResponseCacheUpdater(val state: UserSession, val kind: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val response = p1 as UserPostDetailsResponse
                this.state.holder.userPosts.applyAll(response.posts)
                return Unit
            }
            1 -> {
                val response = p1 as ClaimStartResponse
                this.state.holder.writers.applyAll(response.writers)
                this.state.holder.publishers.applyAll(response.publishers)
                return Unit
            }
            2 -> {
                val response = p1 as SectionedArticlesResponse
                this.state.applyFeedResponse(response)
                return Unit
            }
            3 -> {
                val response = p1 as WriterInfoResponse
                this.state.holder.writers.applyAll(response.writers)
                this.state.holder.users.applyAll(response.users)
                this.state.holder.publishers.applyAll(response.publishers)
                return Unit
            }
            4 -> {
                val response = p1 as FollowWriterResponse
                this.state.holder.writers.apply(response.writer)
                return Unit
            }
            5 -> {
                val response = p1 as FiltersResponse
                // The raw response goes to analytics before it is applied, so it is recorded even
                // if applying it throws afterwards.
                this.state.analytics.write(response, "config_response_v3")
                this.state.applyFiltersResponse(response, false)
                return Unit
            }
            6 -> {
                val event = p1 as CreationExtras
                return PublisherStore(this.state)
            }
            else -> {
                val event = p1 as CreationExtras
                return PublisherSettingsViewModel(this.state)
            }
        }
    }
}
