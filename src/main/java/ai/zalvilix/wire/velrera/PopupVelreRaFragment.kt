/*
 * Shows a bottom sheet popup with a title, a description, a close button and a list of topics
 * rendered by VelreRaList. The topics come from the "config" argument when present. Otherwise they
 * are fetched after the first composition while a spinner shows. onViewReady hides the host's
 * sheet controls and sets the sheet to 4/5 of the screen height. A named analytics event is logged
 * once each time the fragment is newly created, but not when it is restored from saved state.
 */
package ai.zalvilix.wire.velrera

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.TopicTrainerPopupConfig
import analytics.AnalyticsLogger
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import graph.appGraph
import app.feed.screenHeightPx
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior as findSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState as findSheetControls
import app.ui.theme.SocialActionButton.SocialActionButton as WireTheme
import training.TopicTrainingContent
import androidx.compose.runtime.MutableState
import velrera.FetchTopicsCoroutine
import app.ui.theme.AppTextStyles

class PopupVelreRaFragment : WireComposeFragment() {

    /**
     * This is null when the "config" argument is absent, which sends TopicsSection down the fetch
     * path.
     */
    private val config: TopicTrainerPopupConfig? by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<TopicTrainerPopupConfig>("config")
    }

    /**
     * A missing "logID" (the feed section's log id) becomes empty, so the logged event name is just "_seen".
     */
    private val seenKey: String by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString("logID").orEmpty()
    }

    /**
     * The close button goes through the activity's back dispatcher, so dismissal follows the
     * host's back handling. When the fragment is detached, the safe calls do nothing.
     */
    @Composable
    fun PopupHeader() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.topic_training_popup_title),
                fontWeight = FontWeight.SemiBold,
                style = AppTextStyles.headlineMedium,
            )
            // The weighted spacer takes the free width and pushes the close icon to the row's end.
            Spacer(Modifier.weight(1f))
            IconButton(onClick = { activity?.onBackPressedDispatcher?.onBackPressed() }) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
        Spacer(Modifier.height(4.dp))
        Text(text = stringResource(R.string.nux_topic_training_description))
    }

    @Composable
    fun TopicsSection(content: TopicTrainingContent) {
        // The state is created once per composition of this section. Later writes from the fetch
        // replace its value.
        val topics = remember { mutableStateOf(config?.topics) }
        // This is 0 when config is absent.
        val startAt = remember { mutableLongStateOf(config?.leftoverTopicCount ?: 0L) }

        if (topics.value != null) {
            // The null check just above makes the !! assertion hold, and startAt is passed as the
            // first index or count together with the topics.
            content.Content(topics.value!!, startAt.longValue)
        } else {
            // With no topics, the first composition shows the spinner. This effect then fetches
            // them (an empty list on failure), so the next composition renders the content.
            LaunchedEffect(Unit) {
                // The cast lets the fetch coroutine write its result into topics. Because the key
                // is Unit, the effect runs once while this branch stays composed.
                @Suppress("UNCHECKED_CAST")
                FetchTopicsCoroutine(this@PopupVelreRaFragment, topics as MutableState<List<*>>, startAt)(this)
            }
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = colorResource(R.color.wire_red))
            }
        }
    }

    override fun onViewReady() {
        // Passes 8, the value of View.GONE, to the host's sheet controls.
        findSheetControls(this)?.setVisibility(8)
        val behavior = findSheetBehavior(this)
        if (behavior != null) {
            // Integer math takes 4/5 of the screen height and truncates, so 1000 gives 800. The
            // same value is the sheet's maximum and its peek height.
            behavior.maxHeight = screenHeightPx() * 4 / 5
            // Peek height equals the maximum, so the sheet opens directly at its full 4/5 height.
            behavior.peekHeight = behavior.maxHeight
        }
    }

    @Composable
    override fun Content() {
        WireTheme {
            Column(modifier = Modifier.padding(16.dp)) {
                PopupHeader()
                // The lambda adapts VelreRaList to TopicTrainingContent, which TopicsSection calls
                // once topics exist.
                TopicsSection(TopicTrainingContent { topics, startAt -> VelreRaList(topics, startAt) })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means first creation, so the event isn't logged again after a
        // configuration change restores the fragment.
        if (savedInstanceState == null) {
            AnalyticsLogger(appGraph(this).userSession).logNamedEvent(seenKey + "_seen")
        }
    }
}
