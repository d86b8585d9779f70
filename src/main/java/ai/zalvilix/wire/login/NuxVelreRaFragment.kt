/*
 * Runs an onboarding topic step as a Compose fragment. onCreate starts NuxVelreRaFetcher in the
 * lifecycle scope with this fragment, and the public state fields are what Content reads, so any
 * writes to them recompose the screen. Content shows VelreRaList from selectedTopics and
 * scrollOffset while topicsLoaded is true. The Continue button hands off to NuxVelreRaCallback
 * with kind 0. logTopicsLoaded reports the load outcome as an analytics event.
 */
package ai.zalvilix.wire.login

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.velrera.VelreRaList
import android.os.Bundle
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import app.nux2.NuxVelreRaCallback
import app.nux2.NuxVelreRaFetcher
import design.PrimaryButton
import kotlinx.coroutines.launch
import ai.zalvilix.wire.models.NuxTopic
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import extensions.bottomBarView
import app.session2.requireUserSession as sessionOf
import app.ui.theme.SocialActionButton.SocialActionButton as AppTheme
import app.host.setToolbarContent as setComposeContent
import app.host.findToolbar as toolbarView
import app.analytics.analyticsFor as analytics

class NuxVelreRaFragment : WireComposeFragment() {

    /**
     * Starts true, so the list is composed from the first frame, showing the empty default list
     * until selectedTopics is replaced.
     */
    val topicsLoaded = mutableStateOf(true)
    val showError = mutableStateOf(false)
    val showRetry = mutableStateOf(false)
    val selectedTopics = mutableStateOf<List<NuxTopic>>(emptyList())
    val scrollOffset = mutableLongStateOf(0L)

    @Composable
    override fun Content() {
        AppTheme {
            Column {
                // the loaded topics, voted on one at a time; Continue finishes the step
                if (topicsLoaded.value) VelreRaList(selectedTopics.value, scrollOffset.longValue)
                PrimaryButton(text = stringResource(R.string.generic_continue), onClick = { NuxVelreRaCallback(this@NuxVelreRaFragment, 0).invoke() })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched in onCreate rather than per view, so it runs once per fragment instance and is
        // cancelled when the fragment is destroyed.
        lifecycleScope.launch { NuxVelreRaFetcher(this@NuxVelreRaFragment)(this) }
    }

    override fun onViewReady() {
        // 8 is View.GONE, so the bottom bar takes no space on this step.
        bottomBarView(this)?.visibility = 8

        toolbarView(this)?.setComposeContent {
        }
    }

    /**
     * Both parameters default to null, so a caller can pass just an error code or just the topic
     * list; a null list also sends null ids.
     */
    fun logTopicsLoaded(
        errorCode: Int? = null,
        topics: List<NuxTopic>? = null,
    ) {
        analytics(sessionOf(this)).sendEvent(
            mapOf(
                "error_code" to errorCode,
                // Without topics this is the text "null".
                "topic_count" to topics?.size.toString(),
                "ids" to topics?.map { it.topicID },
            ),
            "nux.topic_picker.topics_loaded",
        )
    }
}
