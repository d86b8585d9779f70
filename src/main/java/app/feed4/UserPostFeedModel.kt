/*
 * Loads a cursor-paged feed of user posts from the filter's path. Each fetch sends the cursor,
 * pending impressions and already-loaded ids as a POST body. On success it prefetches cover
 * images, stores header extras and, for the For You filter, stores the active challenge id.
 * PostFeedMapper.PAGE_KEY and POST_LIST tell the base list how to read the next cursor and post
 * ids from each response. getUnseenPosts resolves those ids plus pendingPostIds against the
 * session's post cache.
 */
package app.feed4

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.models.responses.UserPostFeedRequest
import ai.zalvilix.wire.models.responses.UserPostFeedResponse
import ai.zalvilix.wire.models.responses.UserPostHeaderExtras
import app.executor.ApiClient
import app.feed.ImpressionTracker
import app.lambdas2.ResponseHandler2
import app.network.ApiResult
import app.network.Failure
import app.network.HttpMethod
import app.network.Success
import app.paging.PaginatedList
import app.session2.UserSession
import app.social.feed.ActionDispatcher
import app.support.AppGlobals
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import coil.Coil
import coil.request.ImageRequest

/**
 * Paginated feed of user posts.
 *
 * Each page is requested with a POST whose body carries the cursor, the pending
 * impressions and the ids of the posts already loaded.
 */
class UserPostFeedModel(filter: LinksFeedFilter, val impressionTracker: ImpressionTracker, userSession: UserSession) : PaginatedList(PostFeedMapper.PAGE_KEY as (Any?) -> String?, PostFeedMapper.POST_LIST as (Any?) -> List<Any?>) {

    val userSession: UserSession
    val filter: LinksFeedFilter
    val context = AppGlobals.appContext
    /**
     * Ids kept apart from the paged items. fetchItems empties this list on every first-page load,
     * and getUnseenPosts appends it after the loaded ids.
     */
    val pendingPostIds: MutableState<List<String>> = mutableStateOf(emptyList(), structuralEqualityPolicy())
    val activePostId: MutableState<String?> = mutableStateOf(null, structuralEqualityPolicy())
    /**
     * Replaced with the extras of the latest successful page, so a later page overwrites those of
     * the first.
     */
    val headerExtras: MutableState<UserPostHeaderExtras?> = mutableStateOf(null, structuralEqualityPolicy())

    val paginator = derivedStateOf(ActionDispatcher(10, this))

    init {
        this.filter = filter
        this.userSession = userSession
    }

    override suspend fun fetchItems(cursor: String?): ApiResult {
        // Flushed before impressionPayload is read; the payload taken next is the same one
        // restored if the request fails.
        impressionTracker.flush(false)
        val payload = userSession.requestCache.impressionPayload()
        val path = this.filter.path
        // The first page (cursor null) sends no ids. A later page, for example with cursor "c2",
        // sends every id loaded so far. These are strings because POST_LIST maps each response to
        // post ids.
        val loadedIds = if (cursor != null) getCurrentItems() as List<String> else emptyList()
        // A payload with no impressions is left out of the body as null.
        val payload1 = if (payload.impressions.impressions.isEmpty()) null else payload
        val request = UserPostFeedRequest(cursor, payload1, loadedIds)
        val builder = ApiClient.newRequest(userSession)
        builder.method = HttpMethod.POST
        builder.setPath(path)
        builder.setBody(request)
        val handler = ResponseHandler2(userSession, 29)
        builder.responseClass = UserPostFeedResponse::class.java
        builder.errorClass = EmptyError::class.java
        val apiRequest = builder.build()
        apiRequest.addCallbacks(onResult = handler)
        val result = ApiClient.awaitResult(apiRequest)
        if (result is Failure) {
            // Put the impressions back so they are sent with the next request
            userSession.requestCache.addPayload(payload)
        } else if (result is Success) {
            val posts = (result.data as UserPostFeedResponse).posts
            for (post in posts) {
                // Only the first cover image of each post is prefetched; posts without any cover
                // image are skipped.
                val image = post.coverImages.firstOrNull()
                if (image != null) {
                    // Prefetch the post's image
                    val imageBuilder = ImageRequest.Builder(context)
                    imageBuilder.data(image.imageURL)
                    val imageRequest = imageBuilder.build()
                    Coil.imageLoader(context).enqueue(imageRequest)
                }
            }
            val response = result.data as UserPostFeedResponse
            // Only the For You filter updates the session's active challenge id, and a response
            // without a challenge clears it to null.
            if (this.filter == ForYouFeedFilter) {
                this.userSession.holder.activePostChallengeId = response.activeChallenge?.id
            }
            headerExtras.value = response.headerExtras
        }
        // Runs after success and failure alike, so a failed first-page load still empties the
        // pending ids.
        if (cursor == null) {
            pendingPostIds.value = emptyList()
        }
        return result
    }

    /** Find the associated user for a given post; throws if the user is not cached. */
    fun findUserForPost(post: UserContentPost): User {
        val users = userSession.holder.users
        val userId = post.userID
        val result = users.stateStorage[userId]
            ?: error("User not found for post: ${post.id} (user ${post.userID})")
        return result
    }

    /** Resolves the ids combined from the loaded and pending lists to cached posts; ids without a cached post are skipped. */
    fun getUnseenPosts(): ArrayList<UserContentPost> {
        // Loaded ids come first, then pending ids, and the result keeps that order.
        val unseenPostIds = getCurrentItems() + pendingPostIds.value
        val unseenPosts = ArrayList<UserContentPost>()
        for (postId in unseenPostIds) {
            val post = this.userSession.holder.userPosts.stateStorage[postId]
            if (post != null) {
                unseenPosts.add(post)
            }
        }
        return unseenPosts
    }
}
