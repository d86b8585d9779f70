/*
 * Loads a user's profile into the bottom sheet by fetching user info by id or, failing that, by
 * username. When the sheet's user already has a writer id, a writer info fetch runs alongside it.
 * The loading flag is raised for the run and cleared once both results are in. The user id and
 * writer id states are set only from Success results.
 */
package app.profile.feed

import ai.zalvilix.wire.models.responses.UserResponse
import ai.zalvilix.wire.profile.bottomsheet.ProfileBottomSheet
import app.executor.ApiClient
import app.lambdas2.ResponseHandler2 as ResponseHandler
import app.network.Success
import app.session2.UserSessionLookup.requireUserSession as userSession
import app.executor.await
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun ProfileBottomSheet.loadUserProfile(userId: String?, username: String?) {
    coroutineScope {
        loading.value = true

        // Kick off a non-blocking writer info fetch just in case we have a writer ID
        val deferredWriterInfo = getUser()?.writerId?.let { writerId ->
            async {
                loadWriterInfo(this@loadUserProfile, writerId)
            }
        }

        // Id takes precedence over username. With neither, error throws IllegalStateException, and
        // coroutineScope cancels any writer fetch already started.
        val userInfoResult = if (userId != null) {
            val userInfoRequest = ApiClient
                .newRequest(userSession)
                .request("/user/id/$userId")
                .responseClass(UserResponse::class.java)
                .build()
            // The success handler is attached before awaiting. It is built from the session and 17
            // here, and from 18 in the username branch.
            userInfoRequest.addCallbacks(onSuccess = ResponseHandler(userSession, 17))

            userInfoRequest.await()
        } else if (username != null) {
            val userInfoRequest = ApiClient
                .newRequest(userSession)
                .request("/user/username/$username")
                .responseClass(UserResponse::class.java)
                .build()
            userInfoRequest.addCallbacks(onSuccess = ResponseHandler(userSession, 18))

            userInfoRequest.await()
        } else {
            error("Must have a user id or username to load user profile")
        }

        // Now get the writer info (either kicked off earlier, or now if we didn't have it earlier)
        val currentWriterId = getUser()?.writerId
        // Reuses the early fetch if one was started. Otherwise getUser() is re-read after the user
        // request, and the writer info is fetched now if a writer id has appeared.
        val writerInfoResult = deferredWriterInfo?.await()
            ?: currentWriterId?.let { writerId ->
                loadWriterInfo(this@loadUserProfile, writerId)
            }

        // Populate the relevant properties
        if (userInfoResult is Success) {
            val profileInfo = userInfoResult.value as UserResponse
            this@loadUserProfile.userIdState.value = profileInfo.user.id
        }

        if (writerInfoResult is Success) {
            val writer = writerInfoResult.value
            // Stores the writer id read after the user request, not necessarily the id passed to
            // the early fetch.
            writerIdState.value = currentWriterId
        }

        loading.value = false
    }
}
