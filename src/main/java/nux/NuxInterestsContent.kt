/*
 * Renders the onboarding interests step. It shows a title and a subtitle with the minimum count,
 * then one of three things: a spinner, an error text, or a scrollable list of topic groups.
 * Continue and Skip buttons sit below. The caller owns the loading, error and saving flags and the
 * selection list, and acts on the callbacks.
 */
package nux

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.responses.TopicGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTextStyles

/**
 * The onboarding topic picker: topics by group as chips that add or remove their id in
 * [selectedTopics]. Continue ([onSubmit]) needs at least [minTopics] picks and no save in flight;
 * [onSkip] sends the current picks; back calls [onBack].
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun NuxInterestsContent(
    topicGroups: List<TopicGroup>,
    selectedTopics: MutableList<Long>,
    minTopics: Long,
    isLoading: Boolean,
    hasError: Boolean,
    isSaving: Boolean,
    onBack: () -> Unit,
    onSkip: () -> Unit,
    onSubmit: () -> Unit,
) {
    // While this content is composed, a back press goes to onBack instead of the default back
    // handling.
    BackHandler(onBack = onBack)
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        NuxTitle(stringResource(R.string.nux_interests_title))
        Text(stringResource(R.string.nux_interests_sub_title, minTopics.toString()), style = AppTextStyles.bodyMedium)
        // Loading takes precedence over error. The list shows only when neither flag is set.
        when {
            isLoading -> CircularProgressIndicator(Modifier.padding(16.dp))
            hasError -> Text(stringResource(R.string.generic_error_message), Modifier.padding(vertical = 16.dp))
            else -> LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
                // Groups are keyed by id so that rows keep their state when the list changes.
                // Duplicate group ids would make LazyColumn throw.
                items(topicGroups, key = { it.id }) { group ->
                    Text(group.name, Modifier.padding(vertical = 8.dp))
                    FlowRow {
                        group.topics.forEach { topic ->
                            val selected = topic.id in selectedTopics
                            // remove drops the matching id and add appends it. The list stays free
                            // of duplicates as long as every toggle goes through these chips.
                            FilterChip(
                                selected = selected,
                                onClick = { if (selected) selectedTopics.remove(topic.id) else selectedTopics.add(topic.id) },
                                label = { Text(topic.name) },
                                colors = FilterChipDefaults.filterChipColors(labelColor = colorResource(R.color.text)),
                                modifier = Modifier.padding(end = 8.dp),
                            )
                        }
                    }
                }
            }
        }
        // Example: with minTopics 3, two picks keep Continue disabled. A third pick enables it,
        // unless isSaving is true.
        design.PrimaryButton(
            stringResource(R.string.generic_continue),
            onClick = onSubmit,
            enabled = !isSaving && selectedTopics.size >= minTopics,
            modifier = Modifier.fillMaxWidth(),
        )
        // Skip stays usable below the minimum; only a save in flight disables it.
        TextButton(onClick = onSkip, enabled = !isSaving, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.skip))
        }
    }
}
