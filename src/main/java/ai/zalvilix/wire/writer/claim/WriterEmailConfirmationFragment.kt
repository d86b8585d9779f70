/*
 * Confirms a writer email claim using the token argument and publishes loading and error state for
 * the Compose screen. On first composition, Content launches confirmEmail once. It posts the
 * token, stores the returned writer or failure reason, and then enqueues a profile refresh. The
 * three mutableStateOf fields are read by WriterEmailConfirmationScreen, which receives the
 * fragment itself, so assigning them recomposes the UI. getTitle and getValues provide a name and
 * the source argument as string values.
 */
package ai.zalvilix.wire.writer.claim

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.responses.ConfirmWriterRequest
import ai.zalvilix.wire.models.responses.ConfirmWriterResponse
import ai.zalvilix.wire.models.responses.ProfileResponse
import analytics.ConfigSource
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.executor.ApiClient
import app.executor.ApiClient.awaitResult
import app.api.handleError
import app.usercontent.lazyArgument
import app.enums.ConfirmError
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState
import app.lambdas2.ResponseHandler2
import app.network.Failure
import app.network.HttpMethod
import app.network.Success
import app.session2.UserSessionLookup.requireUserSession
import app.ui.theme.SocialActionButton.SocialActionButton

class WriterEmailConfirmationFragment : WireComposeFragment(), ConfigSource {
    companion object {
        const val TOKEN = "token"
        const val SOURCE = "source"
    }

    val token by lazyArgument<String?>(TOKEN)
    override fun getTitle(): String =
        "writer_email_confirmation"
    val source by lazyArgument<String?>(SOURCE)

    /**
     * Set to true at the start of confirmEmail and cleared on every exit path, including the early
     * return for a missing token.
     */
    var isLoading by mutableStateOf(false)
    var hasError by mutableStateOf(false)
    var error by mutableStateOf<ConfirmError?>(null)

    /**
     * A missing source argument is reported as an empty string rather than null.
     */
    override fun getValues(): Map<String, String?> =
        mapOf("source" to (source ?: ""))

    override fun onViewReady() {
        findBottomSheetHostState()?.setVisibility(View.GONE)
    }

    @Composable
    override fun Content() {
        // The Unit key makes the confirmation run once while Content stays in composition;
        // recompositions do not repeat the request.
        LaunchedEffect(Unit) {
            confirmEmail()
        }
        SocialActionButton {
            WriterEmailConfirmationScreen(this@WriterEmailConfirmationFragment)
        }
    }

    suspend fun confirmEmail() {
        isLoading = true
        // The local copy lets the null check below smart-cast the delegated property.
        val token = token

        // Without a token no request is sent, and the profile refresh at the end is skipped too.
        if (token == null) {
            hasError = true
            error = ConfirmError.INVALID_TOKEN
            isLoading = false
            return
        }

        val user = requireUserSession
        val builder = ApiClient.newRequest(user)
        builder.path("/writer/claim/confirm")
        builder.method(HttpMethod.POST)
        builder.body(ConfirmWriterRequest(token))
        builder.responseClass(ConfirmWriterResponse::class.java)
        builder.errorClass(EmptyError::class.java)
        val request = builder.build()
        // No success callback is attached because the result is read through awaitResult below.
        request.addCallbacks(onSuccess = null)
        val response = awaitResult(request)

        // A Success can still carry failureReason, which is shown as an error. A Success with a
        // null writer changes no state.
        if (response is Success) {
            val value = response.value as ConfirmWriterResponse
            if (value.failureReason != null) {
                hasError = true
                error = value.failureReason
            } else {
                value.writer?.let { writer ->
                    requireUserSession.store.writers.apply(writer)
                }
            }
        }
        // Failure sets hasError but leaves error unchanged, so no ConfirmError reason is available
        // for it.
        if (response is Failure) {
            val error = response.error
            hasError = true
            handleError(error, requireUserSession, "writer_email_confirmation.error", values)
        }
        // Loading ends before the profile refresh, which is enqueued and not awaited.
        isLoading = false

        // Refresh the user's profile after the confirmation attempt
        val session = requireUserSession
        val profileBuilder = ApiClient.newRequest(session)
        profileBuilder.method(HttpMethod.GET)
        profileBuilder.path("/user/profile")
        profileBuilder.responseClass(ProfileResponse::class.java)
        val profileRequest = profileBuilder.build()
        profileRequest.addCallbacks(onSuccess = { profile: ProfileResponse -> ResponseHandler2(session, 15).invoke(profile) })
        profileRequest.enqueue(null)
    }

}
