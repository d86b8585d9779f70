/*
 * Steps through a list of topics one at a time, collecting a dislike, skip or like for each. Every
 * vote appends the topic id to the set for that action and moves the page index forward. The
 * state's canSubmit value is read as the current topic and its hasSelections value as the
 * progress. Once the current topic reads as null, the composable sends the collected votes with
 * the session, provided one is available.
 */
package ai.zalvilix.wire.velrera

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.NuxTopic
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.session2.UserSessionLookup
import velrera.TopicAction
import velrera.VelreRaState

/**
 * The popup's topic training: one topic at a time with like / dislike / skip; the votes are sent
 * (source "popup") once the last topic is voted on.
 */
@Composable
fun VelreRaList(topics: List<NuxTopic>, startAt: Long) {
    // The state is remembered per topics list, so a new list starts over with no votes. startAt is
    // read only when the state is made, and later changes to it are ignored.
    val state = remember(topics) { VelreRaState("popup", startAt, topics) }
    // With no current session the votes are never sent, even after the last topic.
    val session = UserSessionLookup.sessionHolder.current
    // A null topic is taken to mean that every topic has been voted on.
    val topic = state.canSubmit.value as NuxTopic?
    Column(modifier = Modifier.fillMaxWidth()) {
        // The bar's fraction is read as a Float from the state on each pass.
        LinearProgressIndicator(
            progress = state.hasSelections.value as Float,
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.wire_red),
        )
        Spacer(Modifier.height(16.dp))
        if (topic != null) {
            Text(text = topic.label, fontWeight = FontWeight.SemiBold)
            Text(text = topic.subtitle)
            Spacer(Modifier.height(16.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                for ((action, label) in listOf(
                    TopicAction.DISLIKE to R.string.dislike,
                    TopicAction.SKIP to R.string.skip,
                    TopicAction.LIKE to R.string.like,
                )) {
                    // The topic id is added only if the map has a set for that action. The index
                    // then advances, so each tap records one vote and moves to the next topic.
                    TextButton(onClick = {
                        state._votesByType[action]?.add(topic.id)
                        state.pageIndex += 1
                    }) {
                        Text(text = stringResource(label))
                    }
                }
            }
        } else if (session != null) {
            // Past the last topic: the collected votes go out once.
            LaunchedEffect(state) {
                // The effect is keyed by the state, so recompositions while past the end do not
                // send the votes again.
                state.submitVotes(session)
            }
        }
    }
}
