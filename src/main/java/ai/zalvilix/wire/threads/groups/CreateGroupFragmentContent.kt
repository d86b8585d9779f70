/*
 * Draws the create-group form from state the caller owns. The name field writes into groupName,
 * row taps add or remove user ids in selectedIds, and isCreating locks every input while a create
 * runs. The candidate users are read from the session holder on every composition.
 */
package ai.zalvilix.wire.threads.groups

import ai.zalvilix.wire.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.session2.LocalUserSessionLookup
import app.share.searchUsers
import app.users.displayName
import app.threads.avatar.CreateGroupNameLambda
import androidx.compose.runtime.currentComposer

/**
 * Body of [CreateGroupFragment]: the group name field, the errors of the last create, and the
 * session's candidate users, each toggling its id in [selectedIds].
 */
@Composable
fun CreateGroupFragmentContent(
    groupName: MutableState<String>,
    canCreate: Boolean,
    focusRequester: FocusRequester,
    selectedIds: SnapshotStateMap<String, Unit>,
    isCreating: Boolean,
    errors: List<String>?,
) {
    // Not remembered, so this search runs again on each recomposition.
    val users = LocalUserSessionLookup.current.holder.searchUsers("", "")
    Column(Modifier.fillMaxSize()) {
        // Focus is moved here through the caller's focusRequester; the field is disabled while
        // isCreating is true.
        TextField(
            value = groupName.value,
            onValueChange = { groupName.value = it },
            modifier = Modifier.fillMaxWidth().padding(16.dp).focusRequester(focusRequester),
            enabled = !isCreating,
            singleLine = true,
            placeholder = { CreateGroupNameLambda.INSTANCE(currentComposer, 0) },
        )
        // A null list and an empty list both show no error lines.
        errors?.forEach { Text(it, Modifier.padding(horizontal = 16.dp), color = colorResource(R.color.ios_system_red)) }
        LazyColumn(Modifier.weight(1f)) {
            items(users) { user ->
                val selected = selectedIds.containsKey(user.id)
                // The whole row toggles selection: remove returns null only when the id was
                // absent, and only then is it added. Example: with ids {a}, tapping a removes a,
                // and tapping b adds b.
                Row(
                    Modifier.fillMaxWidth()
                        .clickable(enabled = !isCreating) { if (selectedIds.remove(user.id) == null) selectedIds[user.id] = Unit }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A user with no display name gets an empty label.
                    Text(user.displayName().orEmpty(), Modifier.weight(1f), color = colorResource(R.color.text))
                    // With a null onCheckedChange the checkbox takes no input and only mirrors
                    // selectedIds; taps reach the row.
                    Checkbox(checked = selected, onCheckedChange = null, enabled = !isCreating)
                }
            }
        }
    }
}
