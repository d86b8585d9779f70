/*
 * Builds the edit screen for a writer's profile biography: a top row with cancel, the writer's
 * name and save, then the user's name and an editable text field. The typed text lives only in
 * local Compose state until save passes it to the fragment's saveProfile inside the caller's
 * coroutine scope; while the fragment reports isSaving, the save button becomes a spinner and the
 * field is disabled.
 */
package ai.zalvilix.wire.writer.profile

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.SelfProfile
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.callbacks3.createNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Edits the writer's "about" text (its profile biography): cancel goes back, save calls
 * [EditWriterProfileFragment.saveProfile] in [scope] and shows a spinner while it runs.
 */
@Composable
fun EditWriterProfileScreen(
    writer: Author,
    user: SelfProfile,
    fragment: EditWriterProfileFragment,
    profile: State<Pair<Author, SelfProfile>>,
    scope: CoroutineScope,
) {
    // Seeded from the profile state's author biography rather than from writer, and keyed on
    // writer.id, so the draft resets only when another writer is shown and later profile updates
    // do not overwrite typed text.
    var about by remember(writer.id) { mutableStateOf(profile.value.first.profile?.biography ?: "") }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { createNavigator(fragment).goBack() }) { Text(stringResource(R.string.cancel)) }
            Text(writer.name, Modifier.weight(1f))
            if (fragment.isSaving) {
                CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
            } else {
                TextButton(onClick = { scope.launch { fragment.saveProfile(about) } }) { Text(stringResource(R.string.save)) }
            }
        }
        // Falls back from full name to username, then to an empty string when both are null.
        Text(user.fullName ?: user.username ?: "")
        TextField(
            about,
            { about = it },
            Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.edit_writer_profile_about_label)) },
            enabled = !fragment.isSaving,
        )
    }
}
