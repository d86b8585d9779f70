/*
 * Applies a decoded API response to the session's in-memory store, choosing what to do from the
 * variant number fixed at construction. Each instance is a one-argument function, so it can be
 * handed wherever a (Any?) -> Unit callback is expected. invoke casts the response to the type its
 * variant expects, then merges the contents into session.holder collections or passes them to
 * WireApi. Most branches merge records through apply or applyAll. Blocked phrases, headline
 * clusters and the read-later IDs are instead cleared and refilled. Comment lists and user
 * responses go through two private helpers that branch on the same variant again.
 */
package app.lambdas2

import ai.zalvilix.wire.models.responses.ArticleCommentEditResponse
import ai.zalvilix.wire.models.responses.ArticleCommentFeedResponse
import ai.zalvilix.wire.models.responses.ArticleCommentListResponse
import ai.zalvilix.wire.models.responses.ArticleGroupResponse
import ai.zalvilix.wire.models.responses.ArticleResponse
import ai.zalvilix.wire.models.responses.BadgesResponse
import ai.zalvilix.wire.models.responses.BlockedPhraseList
import ai.zalvilix.wire.models.responses.CheckDiffusionStatusResponse
import ai.zalvilix.wire.models.responses.CreateLinkResponse
import ai.zalvilix.wire.models.responses.DiffusionJobsResponse
import ai.zalvilix.wire.models.responses.FindFriendsResponse
import ai.zalvilix.wire.models.responses.GroupAddPeopleResponse
import ai.zalvilix.wire.models.responses.GroupCreateResponse
import ai.zalvilix.wire.models.responses.HeadlineClusterResponse
import ai.zalvilix.wire.models.responses.NewDiffusionJobResponse
import ai.zalvilix.wire.models.responses.PaywalledResponse
import ai.zalvilix.wire.models.responses.PushSettingsResponse
import ai.zalvilix.wire.models.responses.ReadLaterResponse
import ai.zalvilix.wire.models.responses.SectionedArticlesResponse
import ai.zalvilix.wire.models.responses.SubjectCommentCreateResponse
import ai.zalvilix.wire.models.responses.TabPreferencesResponse
import ai.zalvilix.wire.models.responses.UserListResponse
import ai.zalvilix.wire.models.responses.UserResponse
import app.enums.TriggerMode
import app.session2.UserSession

/**
 * The variant must match the runtime type of whatever is later passed to invoke, because nothing
 * checks the type before the cast.
 */
class ApiResponseHandler(
    val session: UserSession,
    val variant: Int,
) : (Any?) -> Unit {
    /**
     * The cast in each branch throws if the response is null or not the type that variant expects,
     * and then nothing is stored.
     */
    override fun invoke(response: Any?) {
        when (variant) {
            0, 1 -> {
                // Variants 0 and 1 both replace the stored badge data outright with this response
                // object.
                session.holder.activityBadgeData = response as BadgesResponse
            }
            2, 3 -> {
                // Only the entries list is passed on, and storing it is left to
                // WireApi.storePushSettings.
                WireApi.storePushSettings(session, (response as PushSettingsResponse).entries)
            }
            4 -> {
                (response as ArticleResponse).article?.let {
                    // A response with a null article leaves the store unchanged.
                    session.holder.articles.apply(it)
                }
            }
            5 -> {
                (response as ArticleGroupResponse).let { response ->
                    session.holder.articleGroups.apply(response.articleGroup)
                    // The group and its articles arrive together and are both merged, the group
                    // first.
                    session.holder.articles.applyAll(response.articles)
                }
            }
            6 -> {
                val list = response as BlockedPhraseList
                val blockedPhrases = session.holder.blockedPhrases
                // Clearing before adding makes the stored list match the response exactly, so an
                // empty phrases list empties it.
                blockedPhrases.clear()
                blockedPhrases.addAll(list.phrases)
            }
            7 -> {
                (response as SubjectCommentCreateResponse).let { response ->
                    session.holder.articleComments.apply(response.comment)
                    session.holder.users.apply(response.user)
                    // The comment and its user are always merged. The article and the post are
                    // optional and are merged only when present.
                    response.article?.let {
                        session.holder.articles.apply(it)
                    }
                    response.post?.let {
                        session.holder.userPosts.apply(it)
                    }
                }
            }
            8 -> {
                session.holder.articleComments.apply((response as ArticleCommentEditResponse).comment)
            }
            // These four variants share one cast and differ only inside handleCommentList.
            9, 10, 11, 12 -> {
                handleCommentList(response as ArticleCommentListResponse)
            }
            13 -> {
                (response as ArticleCommentFeedResponse).let { response ->
                    session.holder.users.applyAll(response.users)
                    session.holder.articles.applyAll(response.articles)
                    session.holder.articleComments.applyAll(response.comments)
                }
            }
            14 -> {
                (response as FindFriendsResponse).let {
                    // Only the users the response offers to follow are merged into the user store.
                    session.holder.users.applyAll(it.canFollow)
                }
            }
            15 -> {
                (response as UserListResponse).let {
                    session.holder.users.applyAll(it.users)
                }
            }
            16 -> {
                (response as CheckDiffusionStatusResponse).let {
                    // Variants 16 and 18 read different response types, but both merge a jobs list
                    // into the same store.
                    session.holder.diffusionJobs.applyAll(it.jobs)
                }
            }
            17 -> {
                (response as NewDiffusionJobResponse).let {
                    // A new job arrives alone and is merged as a single record.
                    session.holder.diffusionJobs.apply(it.job)
                }
            }
            18 -> {
                (response as DiffusionJobsResponse).let {
                    session.holder.diffusionJobs.applyAll(it.jobs)
                }
            }
            19 -> {
                (response as CreateLinkResponse).article?.let {
                    session.holder.articles.apply(it)
                }
            }
            20 -> {
                // The sectioned feed is handed whole to the session rather than split up here.
                session.applyFeedResponse(response as SectionedArticlesResponse)
            }
            21 -> {
                (response as HeadlineClusterResponse).let {
                    val headlineClusters = session.holder.headlineClusters
                    // Same replace-all rule as the blocked phrases: after this, only the clusters
                    // in this response remain.
                    headlineClusters.clear()
                    headlineClusters.addAll(it.clusters)
                }
            }
            22 -> {
                (response as PaywalledResponse).let {
                    session.holder.publishers.applyAll(it.publishers)
                }
            }
            23 -> {
                (response as ReadLaterResponse).let { response ->
                    session.holder.articles.applyAll(response.articles)
                    // The articles are merged, but the read-later ID set is replaced. IDs missing
                    // from this response are dropped, and an empty articles list removes every ID.
                    session.holder.articleIdsToReadLater.clear()
                    session.holder.articleIdsToReadLater.addAll(response.articles.map { it.id })
                }
            }
            24 -> {
                (response as TabPreferencesResponse).let {
                    // The mode picks which of the two tab lists becomes the feed tabs.
                    when (it.preferences.mode) {
                        TriggerMode.MANUAL -> session.holder.feedTabs = it.preferences.selectedTabs
                        TriggerMode.AUTOMATIC -> session.holder.feedTabs = it.preferences.suggestedTabs
                    }
                    // Recorded for every mode.
                    session.analytics.write(response, "feed_tabs_v2")
                }
            }
            // handleUser decides how much of the user response is stored.
            25, 26, 27 -> {
                handleUser(response as UserResponse)
            }
            28 -> {
                (response as GroupAddPeopleResponse).let {
                    // For variant 28 only the thread is merged; the rest of the response is not
                    // read.
                    session.holder.threads.apply(it.thread)
                }
            }
            else -> {
                (response as GroupCreateResponse).let { response ->
                    session.holder.threads.apply(response.thread)
                    // Every variant not matched above, including negatives and anything above 28,
                    // is handled as a group-create response. The thread is merged first, then its
                    // other members, then the last sent article and user if present.
                    session.holder.users.applyAll(response.thread.otherMembers)
                    response.thread.lastSentArticle?.let { session.holder.articles.apply(it) }
                    response.thread.lastSentUser?.let { session.holder.users.apply(it) }
                }
            }
        }
    }

    /**
     * Variants 9 to 12 all reach a WireApi.storeCommentList call with the session and the full
     * response.
     */
    private fun handleCommentList(response: ArticleCommentListResponse) {
        when (variant) {
            9, 10, 11 -> {
                WireApi.storeCommentList(session, response)
            }
            else -> {
                WireApi.storeCommentList(session, response)
            }
        }
    }

    /**
     * Variant 25 stores the main user, any extra users and the writers list. Variants 26 and 27
     * store only the main user.
     */
    private fun handleUser(response: UserResponse) {
        when (variant) {
            25 -> {
                session.holder.users.apply(response.user)
                // When extraUsers is null, only the main user and the writers are stored.
                response.extraUsers?.let {
                    session.holder.users.applyAll(it)
                }
                session.holder.writers.applyAll(response.writers)
            }
            else -> {
                session.holder.users.apply(response.user)
            }
        }
    }
}
