/*
 * Builds the app's server requests and copies their responses into the session's holder stores. An
 * image upload takes three steps: ask the server for an upload URL, PUT the bytes to that URL with
 * a separate OkHttp client, then report completion with the image id and size. Most companion
 * methods build an ApiRequest through requestBuilder and return it without awaiting it, while the
 * suspend variants await it and return the ApiResult. Many first build a change set on a holder
 * store from a forward edit and a restoring edit, then tie it to the request with
 * applyCommitUpdate. The store helpers and the applyFeedResponse extension copy response models
 * into holder collections.
 */
package app.lambdas2

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.common.api.EmptyResponse
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.FollowStatus
import ai.zalvilix.wire.models.ImpressionPayload
import ai.zalvilix.wire.models.PostInteractionContext
import ai.zalvilix.wire.models.Reaction
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.WriterFollowStatus
import ai.zalvilix.wire.models.responses.ArticleCommentListResponse
import ai.zalvilix.wire.models.responses.ArticleReactRequest
import ai.zalvilix.wire.models.responses.CreateLinkResponse
import ai.zalvilix.wire.models.responses.FeedBody
import ai.zalvilix.wire.models.responses.FollowWriterRequest
import ai.zalvilix.wire.models.responses.FollowWriterResponse
import ai.zalvilix.wire.models.responses.MessagesResponse
import ai.zalvilix.wire.models.responses.NotificationPreferencesRequest
import ai.zalvilix.wire.models.responses.PostShowFewerRequest
import ai.zalvilix.wire.models.responses.PushSettingEntry
import ai.zalvilix.wire.models.responses.ReadResponse
import ai.zalvilix.wire.models.responses.SaveProfileResponse
import ai.zalvilix.wire.models.responses.SectionedArticlesResponse
import ai.zalvilix.wire.models.responses.SubjectCommentCreateRequest
import ai.zalvilix.wire.models.responses.SubjectCommentCreateResponse
import ai.zalvilix.wire.models.responses.UserImageCreateRequest
import ai.zalvilix.wire.models.responses.UserImageCreateResponse
import ai.zalvilix.wire.models.responses.UserImageUploadBeginResponse
import ai.zalvilix.wire.models.responses.UserResponse
import ai.zalvilix.wire.models.responses.UserSearchResponse
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.executor.await
import app.executor.requestBuilder
import app.enums.ContentKind
import app.enums.ContentSource
import app.enums.Direction
import app.enums.FeedSectionType
import app.network.ApiError
import app.network.ApiRequest
import app.network.ApiResult
import app.network.Failure
import app.network.HttpMethod
import app.network.JsonRequestBody
import app.network.Success
import app.reading.ui.applyCommitUpdate
import app.session2.UserSession
import app.callbacks3.FunctionReferenceAdapter
import app.lambdas2.VoteResponseHandler as ChangeSetRevertHandler
import app.support.AppGlobals
import java.io.IOException
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import shared.GlobalRegistry
import unnamed.DispatchingLambda

/**
 * Only the two image-upload methods are instance members; every other call lives in the companion
 * object and needs no instance.
 */
class WireApi {
    /**
     * Sends the bytes with a plain OkHttp PUT instead of requestBuilder, so no session is involved
     * here. The blocking execute runs on the given dispatcher, and the response body is never
     * read. Either an IOException or a non-2xx status yields a Failure wrapping an EmptyError;
     * otherwise the result is Success(EmptyResponse()).
     */
    suspend fun uploadImageBytes(
        url: String,
        bytes: ByteArray,
        httpClient: OkHttpClient,
        dispatcher: CoroutineDispatcher,
    ): ApiResult {
        val request = Request.Builder()
            .url(url)
            .put(bytes.toRequestBody("image/jpg".toMediaType()))
            .build()
        // Only IOException is caught, and it can come from building the call or from execute; any
        // other exception propagates to the caller.
        val response = try {
            val call = httpClient.newCall(request)
            withContext(dispatcher) { call.execute() }
        } catch (ex: IOException) {
            // The exception message can be null, so a fixed text is used in that case.
            GlobalRegistry.lock.error(ex, "Failed to upload image")
            return Failure(ApiError(EmptyError(ex.message ?: "image upload exception")))
        }
        // Closing releases the connection; isSuccessful reads only the status code, which stays
        // available after close.
        response.close()
        // isSuccessful is true for codes 200 to 299, so a 403 or a 500 both return this Failure.
        if (!response.isSuccessful) {
            GlobalRegistry.lock.warn("Image upload failed: $response")
            return Failure(ApiError(EmptyError("image upload failed")))
        }

        return Success(EmptyResponse())
    }

    /**
     * Each step returns early on Failure, so a failed URL request never uploads and a failed
     * upload never reports completion. The result of the completion request is returned unchanged.
     */
    suspend fun uploadUserImage(
        session: UserSession,
        bytes: ByteArray,
        widthPixels: Int,
        heightPixels: Int,
        source: ContentSource,
        diffusionJobId: String?,
    ): ApiResult {
        // It is assigned in the Success branch below, and the Failure branch returns, so for these
        // two outcomes the code after the when runs with it set.
        lateinit var response: UserImageUploadBeginResponse

        val beginUploadRequest = requestBuilder<UserImageUploadBeginResponse>(session)
            .setPath("/user_content/image/upload_url")
            .method(HttpMethod.POST)
            .responseClass(UserImageUploadBeginResponse::class.java)
            .errorClass(EmptyError::class.java)
            .build()
        beginUploadRequest.addCallbacks(onSuccess = null)
        // await suspends until the server answers; the result is matched on its two outcome types.
        when (val beginUploadResponse = beginUploadRequest.await()) {
            is Failure -> {
                GlobalRegistry.lock.error(beginUploadResponse.error.exception, "Failed to get upload URL")
                return Failure(beginUploadResponse.error)
            }
            is Success -> {
                // The cast is needed because the Success value is typed generally; it matches the
                // responseClass given above.
                response = beginUploadResponse.value as UserImageUploadBeginResponse
            }
        }

        val uploadUrl = response.uploadURL
        // newBuilder derives a client from the shared one with a 30 000 ms call timeout covering
        // the whole upload, including sending the body; the shared client itself is left
        // unchanged.
        val httpClient = AppGlobals.httpClient.newBuilder()
            .callTimeout(30000L, TimeUnit.MILLISECONDS)
            .build()

        // Dispatchers.IO takes the blocking execute off the caller's thread.
        val uploadResult = uploadImageBytes(uploadUrl, bytes, httpClient, Dispatchers.IO)
        // The upload error is rewrapped in a new Failure so the caller sees the same result type
        // as for the other steps.
        if (uploadResult is Failure) {
            return Failure(uploadResult.error)
        }

        // The completion request identifies the upload by the imageID from step one; the Int
        // dimensions are widened to Long for the request model.
        val finishUploadRequest = requestBuilder<UserImageCreateResponse>(session)
            .setPath("/user_content/image/complete_upload")
            .method(HttpMethod.POST)
            .setBody(
                UserImageCreateRequest(
                    imageID = response.imageID,
                    source = source,
                    diffusionJobID = diffusionJobId,
                    width = widthPixels.toLong(),
                    height = heightPixels.toLong(),
                )
            )
            .responseClass(UserImageCreateResponse::class.java)
            .errorClass(EmptyError::class.java)
            .build()
        finishUploadRequest.addCallbacks(onSuccess = null)
        return finishUploadRequest.await()
    }

    companion object {
        /**
         * Removes the viewer's old vote from the sum and adds the new one, treating a null vote as
         * 0. For example, with voteSum 10, an old vote whose value is 1 and a new vote whose value
         * is -1, the result is 10 - 1 + (-1) = 8. Passing null clears the viewer's vote. A
         * modified copy is returned.
         */
        fun adjustCommentCount(comment: ArticleComment, newVote: Direction?): ArticleComment {
            val oldValue = comment.viewerVote?.value ?: 0
            val newValue = newVote?.value ?: 0
            return comment.copy(
                voteSum = comment.voteSum - oldValue + newValue,
                viewerVote = newVote
            )
        }

        /**
         * Each message is stored along with its article when it has one. The thread and its other
         * members are stored even when the message list is empty.
         */
        fun storeMessages(response: MessagesResponse, userSession: UserSession) {
            for (message in response.messages) {
                userSession.holder.messages.apply(message)
                message.article?.let {
                    userSession.holder.articles.apply(it)
                }
            }
            response.thread?.let {
                userSession.holder.threads.apply(it)
                userSession.holder.users.applyAll(it.otherMembers)
            }
        }

        /**
         * Stores each list from the response in its own holder collection; none of them is
         * filtered.
         */
        fun storeCommentList(userSession: UserSession, response: ArticleCommentListResponse) {
            val data = userSession.holder
            data.users.applyAll(response.users)
            data.articleComments.applyAll(response.comments)
            data.articles.applyAll(response.articles)
            data.userPosts.applyAll(response.posts)
        }

        /**
         * Clearing first makes the map hold exactly the given list. If an id appears twice, the
         * later entry wins, and an empty list leaves the map empty.
         */
        fun storePushSettings(userSession: UserSession, list: List<PushSettingEntry>) {
            val holder = userSession.holder
            holder.pushSettingsById.clear()
            for (it in list) {
                holder.pushSettingsById.put(it.id, it)
            }
        }

        /**
         * The optional quote, root comment and reply ids are passed through as null when they are
         * absent. The success handler is attached before await, so it is registered before the
         * result arrives.
         */
        suspend fun createSubjectComment(
            userSession: UserSession,
            subjectId: String,
            subjectType: ContentKind,
            content: String,
            quote: String? = null,
            rootCommentId: String? = null,
            replyId: String? = null,
        ): ApiResult {
            val request = requestBuilder<SubjectCommentCreateResponse>(userSession)
                .setPath("/comments/create_for_subject")
                .method(HttpMethod.POST)
                .setBody(
                    SubjectCommentCreateRequest(
                        subjectID = subjectId,
                        subjectType = subjectType,
                        text = content,
                        quote = quote,
                        rootCommentID = rootCommentId,
                        replyingToCommentID = replyId,
                    )
                )
                .responseClass(SubjectCommentCreateResponse::class.java)
                .errorClass(EmptyError::class.java)
                .build()
            request.addCallbacks(onSuccess = ApiResponseHandler(userSession, 7))

            return request.await()
        }

        /**
         * Returns the request without awaiting it, so the caller decides when to run it. No
         * errorClass is set here, unlike the calls that use EmptyError.
         */
        fun createArticleLink(
            userSession: UserSession,
            articleId: String
        ): ApiRequest {
            val request = requestBuilder<CreateLinkResponse>(userSession)
                .method(HttpMethod.POST)
                .setPath("/articles/$articleId/create_link")
                .responseClass(CreateLinkResponse::class.java)
                .build()
            request.addCallbacks(onSuccess = ApiResponseHandler(userSession, 19))

            return request
        }

        /**
         * Posts a feed request to the given endpoint. skip equals the number of excluded ids, so
         * passing 20 excluded ids sends skip 20.
         */
        fun fetchFeed(
            userSession: UserSession,
            feedEndpoint: String,
            excludeArticleIds: List<String> = emptyList(),
            articleIds: List<String>? = null
        ): ApiRequest {
            val requestCache = userSession.requestCache
            val requestData = requestCache.impressionPayload()
            val request = requestBuilder<SectionedArticlesResponse>(userSession)
                .method(HttpMethod.POST)
                .setBody(
                    FeedBody(
                        excludeArticleIds,
                        skip = excludeArticleIds.size.toLong(),
                        canPostNotifications = Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(
                            AppGlobals.appContext,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED,
                        impressionsPayloadV2 = requestData.takeIf { it.impressions.impressions.isNotEmpty() },
                        articleIDs = articleIds
                    )
                )
                .setPath(feedEndpoint)
                .responseClass(SectionedArticlesResponse::class.java)
                .timeout(3)
                .build()
            // The same requestData object is given to the error handler, which therefore sees
            // exactly the payload that was sent.
            request.addCallbacks(
                onError = DispatchingLambda(userSession, 3, requestData),
                onSuccess = ApiResponseHandler(userSession, 20)
            )

            return request
        }

        /**
         * The cursor is forwarded as the query parameter unchanged, including when it is null.
         */
        fun fetchThreadMessages(
            userSession: UserSession,
            threadId: String,
            cursor: String?,
        ): ApiRequest {
            val request = requestBuilder<MessagesResponse>(userSession)
                .setPath("/threads/$threadId/messages")
                .addStringParam("cursor", cursor)
                .responseClass(MessagesResponse::class.java)
                .build()
            request.addCallbacks(onSuccess = ResponseHandler2(userSession, 4))
            return request
        }

        /**
         * The thread is first updated through one mapper, then a change set is built from two
         * others and tied to the request. The request is returned without being awaited.
         */
        fun hideThread(userSession: UserSession, threadId: String): ApiRequest {
            val holder = userSession.holder
            holder.threads.update(threadId, ModelFlagMapper.THREAD_LOCKED)
            val changeSet = holder.threads.observe(threadId, ModelFlagMapper.THREAD_HIDDEN, ModelFlagMapper.THREAD_ARCHIVED)

            val request = requestBuilder<EmptyResponse>(userSession)
                .setPath("/threads/hide/$threadId")
                .method(HttpMethod.POST)
                .build()
            request.applyCommitUpdate(changeSet)

            return request
        }

        /**
         * Records a read of an article along with the current article impression payload.
         * percent_read is always put in the body, even when null, while read_time is added only
         * when it is non-null.
         */
        fun markArticleRead(
            userSession: UserSession,
            articleId: String,
            source: SourceMapping,
            percentRead: Float?,
            readTime: Long?
        ): ApiRequest {
            val impressionPayload = userSession.requestCache.articleImpressionPayload()
            // The inferred value type is broad enough to take the Long added for read_time below.
            val jsonBody = hashMapOf(
                "article_id" to articleId,
                "source" to source,
                "percent_read" to percentRead,
                "impressions_payload" to impressionPayload
            )
            if (readTime != null) {
                jsonBody["read_time"] = readTime
            }
            val changeSet = userSession.holder.articles.observe(
                articleId,
                ModelFlagMapper.ARTICLE_FLAGGED,
                ModelFlagMapper.ARTICLE_UNFLAGGED
            )

            val request = requestBuilder<ReadResponse>(userSession)
                .method(HttpMethod.POST)
                .setBody(jsonBody)
                .setPath("/ratings/read")
                .responseClass(ReadResponse::class.java)
                .build()
            // The same change set is given to both the completion handler and the error handler.
            request.addCallbacks(
                onComplete = FunctionReferenceAdapter(1, changeSet),
                onError = ChangeSetRevertHandler(changeSet, 0),
                onSuccess = DispatchLambda(articleId, percentRead, readTime, userSession, 0)
            )

            return request
        }

        /**
         * Builds the new reaction list in two passes: first it takes away the viewer's current
         * reaction, then, when adding, it bumps the matching key or prepends a new entry. For
         * example, [like 3 viewer, wow 1] with wow added gives [like 2, wow 2 viewer], while fire
         * added gives [fire 1 viewer, like 2, wow 1]. Removing gives [like 2, wow 1]. An entry
         * whose count falls to 0 stays in the list.
         */
        suspend fun reactToArticle(
            userSession: UserSession,
            articleId: String,
            reactionKey: String,
            adding: Boolean,
            source: SourceMapping,
        ): ApiResult {
            // An article missing from the store is treated as having no reactions, so an add
            // produces a single new entry.
            val existing = userSession.holder.articles.stateStorage[articleId]?.reactions ?: emptyList()

            // Drop the viewer's previous reaction before applying the new one.
            val updated = existing
                .map {
                    if (it.viewerReacted) {
                        it.copy(
                            count = it.count - 1,
                            viewerReacted = false
                        )
                    } else it
                }
                .let {
                    if (adding) {
                        if (it.any { reaction -> reaction.reaction == reactionKey }) {
                            it.map { self ->
                                if (self.reaction == reactionKey) {
                                    self.copy(
                                        count = self.count + 1,
                                        viewerReacted = true
                                    )
                                } else self
                            }
                        } else {
                            listOf(Reaction(reactionKey, 1L, true)) + it
                        }
                    } else {
                        it
                    }
                }

            // Both edits capture the lists computed here: the forward edit sets updated and the
            // reverse edit puts existing back.
            val changeSet = userSession.holder.articles.observe(
                articleId,
                { it.copy(reactions = updated) },
                { it.copy(reactions = existing) }
            )

            val request = requestBuilder<EmptyResponse>(userSession)
                .method(HttpMethod.POST)
                .setPath("/articles/$articleId/react")
                .setBody(
                    ArticleReactRequest(
                        reaction = reactionKey,
                        add = adding,
                        source = source,
                    )
                )
                .build()
            request.applyCommitUpdate(changeSet)

            return request.await()
        }

        /**
         * Only the biography gets a local change set, and only when it is given and the current
         * user has a writer id. Every field goes into the body map, so the unset ones are sent as
         * null.
         */
        fun updateProfile(
            userSession: UserSession,
            username: String? = null,
            fullName: String? = null,
            biography: String? = null,
            birthday: Date? = null
        ): ApiRequest {
            val holder = userSession.holder
            val userWriter = holder.currentUser.writerID

            val changeSet = if (biography == null || userWriter == null) {
                null
            } else {
                // The old biography is read before the change set is built, so the reverse edit
                // restores it. A writer with a null profile keeps a null profile in both
                // directions.
                val oldBiography = holder.writers.stateStorage[userWriter]?.profile?.biography
                holder.writers.observe(
                    userWriter,
                    { it.copy(profile = it.profile?.copy(biography = biography)) },
                    { it.copy(profile = it.profile?.copy(biography = oldBiography)) }
                )
            }

            val request = requestBuilder<SaveProfileResponse>(userSession)
                .method(HttpMethod.POST)
                .setPath("/user/profile")
                .setBody(
                    mapOf(
                        "username" to username,
                        "full_name" to fullName,
                        "biography" to biography,
                        "birthday" to birthday
                    )
                )
                .responseClass(SaveProfileResponse::class.java)
                .build()
            // When no change set exists, the request carries only the success handler.
            changeSet?.let { request.applyCommitUpdate(it) }
            request.addCallbacks(onSuccess = ResponseHandler2(userSession, 20))

            return request
        }

        /**
         * pendingIds maps each query to the time it was last sent. A repeat within 3 600 000 ms
         * returns null instead of a request. For example, a query sent at 10:00 is refused at
         * 10:30 and allowed again after 11:00.
         */
        fun searchUsers(userSession: UserSession, query: String): ApiRequest? {
            val pendingRequests = userSession.pendingIds
            // Holds the current wall-clock time in milliseconds, which is compared against the
            // stored time.
            val elapsed = System.currentTimeMillis()
            val lastRequest = pendingRequests[query]
            // The same query is sent at most once an hour.
            return if (lastRequest != null && lastRequest > elapsed - (1000 * 60 * 60)) {
                null
            } else {
                // The time is recorded before the request runs, so a request that later fails
                // still blocks repeats for the hour.
                pendingRequests[query] = elapsed
                val request = requestBuilder<UserSearchResponse>(userSession)
                    .setPath("/search/users")
                    .method(HttpMethod.GET)
                    .addStringParam("q", query)
                    .responseClass(UserSearchResponse::class.java)
                    .build()
                request.addCallbacks(onSuccess = ResponseHandler2(userSession, 24))
                request
            }
        }

        /**
         * The reverse edit sets the opposite of blocked rather than the earlier value. A user
         * whose followStatus is null keeps it null in both directions.
         */
        fun setUserBlocked(userSession: UserSession, userId: String, blocked: Boolean): ApiRequest {
            val changeSet = userSession.holder.users.observe(
                userId,
                { it.copy(followStatus = it.followStatus?.copy(blockedByViewer = blocked)) },
                { it.copy(followStatus = it.followStatus?.copy(blockedByViewer = !blocked)) }
            )
            // The block flag chooses both the endpoint and the local value.
            val path = if (blocked) "block" else "unblock"
            val request = requestBuilder<UserResponse>(userSession)
                .method(HttpMethod.POST)
                .setPath("/user/$path/$userId")
                .responseClass(UserResponse::class.java)
                .build()
            request.applyCommitUpdate(changeSet)
            request.addCallbacks(onSuccess = ApiResponseHandler(userSession, 25))

            return request
        }

        /**
         * The forward edit sets viewerHasDisliked to showFewer, and the reverse edit sets its
         * opposite rather than the value held before.
         */
        fun showFewerPosts(
            userSession: UserSession,
            postId: String,
            context: PostInteractionContext,
            showFewer: Boolean,
        ): ApiRequest {
            val changeSet = userSession.holder.userPosts.observe(
                postId,
                { it.copy(viewerHasDisliked = showFewer) },
                { it.copy(viewerHasDisliked = !showFewer) }
            )

            val request = requestBuilder<EmptyResponse>(userSession)
                .method(HttpMethod.POST)
                .setBody(
                    PostShowFewerRequest(
                        add = showFewer,
                        context = context,
                    )
                )
                .setPath("/user_content/$postId/show_fewer")
                .build()
            request.applyCommitUpdate(changeSet)

            return request
        }

        /**
         * Dislike and undo share one endpoint and are told apart by show_fewer in the body; the
         * local hasDisliked flag follows the same value.
         */
        fun dislikeArticle(
            userSession: UserSession,
            articleId: String,
            source: SourceMapping,
            showFewer: Boolean,
        ): ApiRequest {
            val changeSet = userSession.holder.articles.observe(
                articleId,
                { it.copy(hasDisliked = showFewer) },
                { it.copy(hasDisliked = !showFewer) }
            )

            val request = requestBuilder<EmptyResponse>(userSession)
                .method(HttpMethod.POST)
                .setBody(
                    mapOf(
                        "article_id" to articleId,
                        "source" to source,
                        "show_fewer" to showFewer,
                    )
                )
                .setPath("/ratings/dislike")
                .build()

            request.applyCommitUpdate(changeSet)
            return request
        }

        /**
         * Merges the arguments with the cached follow status, where a null argument keeps the
         * cached value and a missing status counts as not following with notifications off. For
         * example, an existing follow with notifications off and isFollowing true keeps
         * notifications off. The body carries the raw arguments, so null fields reach the server
         * while the local status is fully resolved.
         */
        suspend fun updateWriterFollow(
            userSession: UserSession,
            writerId: String,
            isFollowing: Boolean?,
            notifications: Boolean?
        ): ApiResult {
            val holder = userSession.holder
            val existing = holder.writers.stateStorage[writerId]?.followStatus

            val tmpFollowing = existing?.isFollowing ?: false
            val tmpNotifications = existing?.notificationsEnabled ?: false

            val following = isFollowing ?: tmpFollowing
            // A new follow turns notifications on unless the caller says otherwise.
            val notificationsEnabled = notifications ?: (if (following && !tmpFollowing) true else tmpNotifications)
            // Date() stamps the local status with the moment of the call.
            val newFollowStatus = WriterFollowStatus(following, notificationsEnabled, Date())

            val changeSet = holder.writers.observe(
                writerId,
                { it.copy(followStatus = newFollowStatus) },
                { it.copy(followStatus = existing) },
            )

            val request = requestBuilder<FollowWriterResponse>(userSession)
                .setPath("/writer/$writerId/follow/update")
                .method(HttpMethod.POST)
                .setBody(
                    FollowWriterRequest(
                        isFollowing = isFollowing,
                        notificationsEnabled = notifications
                    )
                )
                .responseClass(FollowWriterResponse::class.java)
                .errorClass(EmptyError::class.java)
                .build()
            request.applyCommitUpdate(changeSet)
            request.addCallbacks(onSuccess = ResponseCacheUpdater(userSession, 4))
            return request.await()
        }

        /**
         * The publisher goes in as a one-element targets array under negative, and adding carries
         * newValue. The reverse edit sets the opposite of newValue.
         */
        fun setPublisherPreference(userSession: UserSession, publisher: String, newValue: Boolean): ApiRequest {
            val changeSet = userSession.holder.publishers.observe(
                publisher,
                { it.copy(hiddenByUser = newValue) },
                { it.copy(hiddenByUser = !newValue) }
            )

            val request = requestBuilder<Unit>(userSession)
                .method(HttpMethod.POST)
                .setBody(
                    mapOf(
                        "negative" to mapOf(
                            "targets" to arrayOf(publisher),
                            "type" to "publisher"
                        ),
                        "adding" to newValue,
                    )
                )
                .setPath("/user/preferences")
                .build()

            request.applyCommitUpdate(changeSet)
            return request
        }

        /**
         * The snooze flag chooses both the endpoint suffix and the local snoozedByUser value.
         */
        fun snoozePublisher(userSession: UserSession, publisher: String, snooze: Boolean): ApiRequest {
            val changeSet = userSession.holder.publishers.observe(
                publisher,
                { it.copy(snoozedByUser = snooze) },
                { it.copy(snoozedByUser = !snooze) }
            )

            val request = requestBuilder<Unit>(userSession)
                .method(HttpMethod.POST)
                .setPath("/publishers/${publisher}/${if (snooze) "snooze" else "undo_snooze"}")
                .build()

            request.applyCommitUpdate(changeSet)
            return request
        }

        /**
         * The forward and reverse edits come from two ReadLaterLambda instances that differ only
         * in their last argument.
         */
        fun setReadLater(
            userSession: UserSession,
            articleId: String,
            source: SourceMapping,
            saved: Boolean,
            actionSource: String,
        ): ApiRequest {
            val changeSet = userSession.holder.articles.observe(
                articleId,
                ReadLaterLambda(saved, userSession, articleId, 0)::updateArticle,
                ReadLaterLambda(saved, userSession, articleId, 1)::updateArticle
            )

            val request = requestBuilder<Unit>(userSession)
                .method(HttpMethod.POST)
                .setBody(
                    mapOf(
                        "article_id" to articleId,
                        "source" to source,
                        "is_saved" to saved,
                        "action_source" to actionSource,
                    )
                )
                .setPath("/ratings/read_later")
                .build()

            request.applyCommitUpdate(changeSet)
            return request
        }

        /**
         * When no status is cached, it starts from a status with every flag false. Only non-null
         * arguments override it, so with no cache and commentNotifications true, every flag except
         * commentNotifications stays false. The reverse edit restores the cached value, even when
         * it was null.
         */
        suspend fun updateNotificationPreferences(
            userSession: UserSession,
            userId: String,
            commentNotifications: Boolean? = null,
            linkNotifications: Boolean? = null
        ): ApiResult {
            val holder = userSession.holder
            val existing = holder.users.stateStorage[userId]?.followStatus
            var newValue = existing ?: FollowStatus(
                followingViewer = false,
                followedByViewer = false,
                blockedByViewer = false,
                linkNotifications = false,
                commentNotifications = false
            )
            if (commentNotifications != null)
                newValue = newValue.copy(commentNotifications = commentNotifications)
            if (linkNotifications != null)
                newValue = newValue.copy(linkNotifications = linkNotifications)

            val changeSet = userSession.holder.users.observe(
                userId,
                { it.copy(followStatus = newValue) },
                { it.copy(followStatus = existing) }
            )

            val request = requestBuilder<UserResponse>(userSession)
                .method(HttpMethod.POST)
                .setPath("/user/notification_preferences/$userId")
                .setBody(
                    NotificationPreferencesRequest(
                        linkNotifications = linkNotifications,
                        commentNotifications = commentNotifications
                    )
                )
                .responseClass(UserResponse::class.java)
                .errorClass(EmptyError::class.java)
                .build()
            request.applyCommitUpdate(changeSet)
            request.addCallbacks(onSuccess = ApiResponseHandler(userSession, 27))

            return request.await()
        }

        /**
         * Wraps the payload as a single multipart form part named payloads, with file name
         * impressions.json and a JSON body. It uses body rather than setBody and attaches no
         * callbacks.
         */
        fun sendImpressions(userSession: UserSession, payload: ImpressionPayload): ApiRequest {
            val payloadBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(
                    "payloads",
                    "impressions.json",
                    JsonRequestBody(payload)
                )
                .build()

            val request = requestBuilder<EmptyResponse>(userSession)
                .method(HttpMethod.POST)
                .setPath("/events/impressions/v2")
                .body(payloadBody)
                .responseClass(EmptyResponse::class.java)
                .build()

            return request
        }

        /**
         * WireApi has no fields, so these four instances behave the same.
         */
        val primary = WireApi()
        val secondary = WireApi()
        val tertiary = WireApi()
        val quaternary = WireApi()
    }
}

/**
 * Badge and game stats are updated only when the response has mainFeedExtras, and the stats only
 * when gameStats is present. Every list is then applied to its holder collection, and the sections
 * add writers and challenges.
 */
fun UserSession.applyFeedResponse(response: SectionedArticlesResponse) {
    response.mainFeedExtras?.let {
        holder.hasUnseenPosts = it.hasUnseenPosts
        holder.headlineTabBadgeCount = it.headlineBadgeCount
        it.gameStats?.let { stats ->
            holder.gameManager.statsState.value = stats.reading
            holder.gameManager.bufferedStats.value = stats.streak
        }
    }

    holder.articles.applyAll(response.articles)
    // Authors are gathered from every article, so a writer shared by several articles is passed
    // more than once.
    holder.writers.applyAll(response.articles.flatMap { article -> article.authors })
    holder.publishers.applyAll(response.publishers.values)
    holder.articleComments.applyAll(response.articleComments)
    holder.users.applyAll(response.users)
    holder.userPosts.applyAll(response.posts)
    response.highlights?.entries?.forEach { (key, value) ->
        holder.highlightIdsByArticleId[key] = value.map { it.id }
        holder.highlights.applyAll(value)
        holder.users.applyAll(value.map { it.user })
    }

    for (section in response.sections) {
        when (section.feedSectionType) {
            FeedSectionType.WRITERS -> {
                // The !! throws a NullPointerException if a WRITERS section arrives without its
                // writersSection body.
                holder.writers.applyAll(section.writersSection!!.writers)
            }

            FeedSectionType.IDEAS_TRAY -> {
                // The same holds for an IDEAS_TRAY section whose ideasTraySection is null.
                holder.postChallenges.applyAll(section.ideasTraySection!!.challenges)
            }

            else -> {}
        }
    }
}
