package training

import ai.zalvilix.wire.models.NuxTopic
import androidx.compose.runtime.Composable

/** What the topic-training popup draws for its topics, given where training starts. */
fun interface TopicTrainingContent {
    @Composable
    fun Content(topics: List<NuxTopic>, startAt: Long)
}
