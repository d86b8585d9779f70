package app.executor

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.common.api.EmptyResponse
import app.network.ApiError
import app.network.ApiRequest
import app.network.ApiResult
import app.network.HttpMethod
import app.network.RequestBuilder
import app.support.AppGlobals
import okhttp3.Request
import java.io.File

/**
 * The app's entry to its API: makes [RequestBuilder]s for a session (user or device), runs built
 * [ApiRequest]s (suspending or queued) and sets the headers every call carries.
 */
object ApiClient {

    /** A builder for a call made as [session] (a UserSession, a DeviceSession, or null). */
    @JvmStatic
    fun newRequest(session: Any?): RequestBuilder = RequestBuilder(session)

    @JvmStatic
    fun requestBuilder(session: Any?): RequestBuilder = newRequest(session)

    @JvmStatic
    fun userRequest(session: Any?): RequestBuilder = newRequest(session)

    @JvmStatic
    fun newRequestBuilder(session: Any?): RequestBuilder = newRequest(session)

    @JvmStatic
    fun forUser(session: Any?): RequestBuilder = newRequest(session)

    @JvmStatic
    fun forSession(session: Any?): RequestBuilder = newRequest(session)

    /** A builder for a call made by the device, without a user's token. */
    @JvmStatic
    fun deviceRequest(session: Any?): RequestBuilder = newRequest(session)

    /** Sends [request], runs its callbacks and returns its result. */
    @JvmStatic
    suspend fun await(request: ApiRequest): ApiResult = request.awaitResult()

    @JvmStatic
    suspend fun awaitResult(request: ApiRequest): ApiResult = request.awaitResult()

    @JvmStatic
    suspend fun awaitRequest(request: ApiRequest): ApiResult = request.awaitResult()

    @JvmStatic
    suspend fun awaitResponse(request: ApiRequest): ApiResult = request.awaitResult()

    @JvmStatic
    suspend fun awaitTaskResult(request: ApiRequest): ApiResult = request.awaitResult()

    @JvmStatic
    suspend fun execute(request: ApiRequest): ApiResult = request.awaitResult()

    @JvmStatic
    suspend fun executeRequest(request: ApiRequest): ApiResult = request.awaitResult()

    /** Queues [request]; its callbacks are dropped once [owner] is destroyed. */
    @JvmStatic
    fun enqueue(owner: Any?, request: ApiRequest) = request.enqueue(owner)

    /** Sets what every call carries: the app's user agent and JSON accept header. */
    @JvmStatic
    fun prepareRequest(builder: Request.Builder) {
        builder.header("User-Agent", AppGlobals.userAgent.value.toString())
        builder.header("Accept", "application/json")
    }

    /** A POST to /events/log_file with the log file's name and text. */
    @JvmStatic
    fun uploadLogFile(session: Any?, file: File): ApiRequest = newRequest(session).apply {
        method = HttpMethod.POST
        setPath("/events/log_file")
        setBody(mapOf("name" to file.name, "contents" to file.readText()))
        responseClass = EmptyResponse::class.java
        errorClass = EmptyError::class.java
    }.build()

    /** Logs a failed call to Timber under [tag]. */
    @JvmStatic
    fun reportApiError(error: ApiError, session: Any?, tag: String) {
        timber.log.Timber.e(error.exception, "%s: %s", tag, error)
    }

    /**
     * [comment] as an item of a post's comment list (author, whether the author is the poster
     * [posterUserId] or the viewer, and the user a reply answers), or null when the author is not cached.
     */
    @JvmStatic
    fun toListItem(comment: ai.zalvilix.wire.models.ArticleComment, session: app.session2.UserSession, posterUserId: String?): app.comments.UserPostCommentListItem? {
        val holder = session.holder
        val user = holder.users[comment.userID] ?: return null
        // Only replies to a reply name the user replied to, as in the article comments screen.
        val replyingToUser = comment.replyingToCommentID?.takeIf { it != comment.rootCommentID }
            ?.let { holder.articleComments[it] }?.let { holder.users[it.userID] }
        return app.comments.UserPostCommentListItem(comment, user, comment.userID == posterUserId,
            comment.userID == holder.currentUser.id, replyingToUser)
    }

    /** Whether [author] shows the verified mark: the writer profile is claimed by (linked to) a user account. */
    @JvmStatic
    fun isVerified(author: ai.zalvilix.wire.models.Author): Boolean = author.userID != null
}

/** A request builder for [session]; T names the response type the caller expects. */
fun <T> requestBuilder(session: Any?): RequestBuilder = ApiClient.newRequest(session)

/** Sends this request and suspends until its result arrives. */
suspend fun ApiRequest.await(): ApiResult = awaitResult()
