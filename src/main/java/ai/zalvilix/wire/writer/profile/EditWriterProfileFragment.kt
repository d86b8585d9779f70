/*
 * Shows the Compose screen for editing the current user's writer profile and saves the biography.
 * Content resolves the writer through the current user's writerID and passes the writer, user,
 * fragment and a coroutine scope to EditWriterProfileScreen. saveProfile is a suspend function, so
 * it must run in a coroutine, and it toggles isSaving around the request.
 */
package ai.zalvilix.wire.writer.profile

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.Author
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import app.executor.ApiClient.awaitResult
import app.host.getComposeView
import app.callbacks3.createNavigator
import app.network.Failure
import app.network.Success
import app.lambdas2.WireApi
import app.session2.requireUserSession
import app.ui3.showGenericErrorToastDefault
import app.ui.theme.SocialActionButton.SocialActionButton

class EditWriterProfileFragment : WireComposeFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    var isSaving by mutableStateOf(false)

    override fun onViewReady() {
        getComposeView()?.visibility = View.GONE
    }

    @Composable
    override fun Content() {
        val user = requireUserSession().store.currentUser
        // Both !! assertions throw if the user has no writerID or if the store has no writer for
        // it.
        val writer = requireUserSession().store.writers.byId[user.writerID!!]!!
        // remember has no keys, so the derived pair keeps the writer and user captured on first
        // composition.
        val taskLambda = remember { derivedStateOf { writer to user } }
        val scope = rememberCoroutineScope()
        SocialActionButton {
            EditWriterProfileScreen(writer, user, this@EditWriterProfileFragment, taskLambda, scope)
        }
    }

    /**
     * On success it navigates back using DEFAULT_INDEX, and on failure it shows a generic error
     * toast. isSaving is reset in both cases.
     */
    suspend fun saveProfile(about: String) {
        isSaving = true
        val request = WireApi.updateProfile(requireUserSession(), biography = about)
        val response = awaitResult(request)

        if (response is Success) {
            val fetchedProfileEdit = response.value
            createNavigator(this).goBack(DEFAULT_INDEX, null)
        }
        if (response is Failure) {
            showGenericErrorToastDefault()
        }
        isSaving = false
    }
}
