/*
 * Loads a writer's profile into the bottom sheet. It fetches the writer info, then looks the
 * writer up in the session's writer cache to set the sheet's user id. A Sentry exception is
 * reported when the writer is missing from that cache. The loading flag is set before the fetch
 * and cleared after it.
 */
package app.profile.feed

import ai.zalvilix.wire.profile.bottomsheet.ProfileBottomSheet
import app.network.Success
import app.session2.UserSessionLookup.requireUserSession as userSession
import io.sentry.Sentry
import kotlinx.coroutines.coroutineScope

suspend fun ProfileBottomSheet.loadWriterProfile(writerId: String) {
    coroutineScope {
        loading.value = true

        // Load our writer info - this should have the associated user ID
        val writerInfoResult = loadWriterInfo(this@loadWriterProfile, writerId = writerId)

        if (writerInfoResult is Success) {
            val writerInfoResponse = writerInfoResult.value
            // The user id comes from the session holder's writers map, not from the response
            // value. A non-Success result leaves userIdState unchanged.
            val writersById = userSession.holder.writers.byId

            val author = writersById[writerId]
            if (author != null) {
                userIdState.value = author.userID
            } else {
                Sentry.captureException(
                    WriterNotFoundException(
                        message = "Error showing profile bottom sheet: writer not returned in info"
                    )
                )
            }
        }

        loading.value = false
    }
}
