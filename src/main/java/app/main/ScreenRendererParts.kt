package app.main

import ai.zalvilix.wire.models.SelfProfile
import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.callbacks3.createNavigator
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The focus effect of a screen with one text field: requests focus for [focusRequester] once it runs. */
@Suppress("UNUSED_PARAMETER")
fun requestFocusEffect(focusRequester: FocusRequester, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { focusRequester.requestFocus() }

/**
 * A screen's plain action on its host, chosen by [index]: 10 dismisses the sheet, 12, 13 and 24 go back from
 * the detail screen, 25 closes the activity.
 */
class FragmentAction(val index: Int, val target: Any) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            25 -> (target as Activity).finish()
            else -> createNavigator(target as Fragment).goBack(0, null)
        }
    }
}

/**
 * The profile editor: the [title] with a back action, then the profile's name, username and biography.
 * During onboarding ([completing]) the back action is labelled as the step that continues.
 */
@Composable
fun ProfileEditScreen(profile: SelfProfile, title: String, completing: Boolean, onBack: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier) {
        Row(Modifier.fillMaxWidth()) {
            TextButton(onClick = onBack) { Text(if (completing) "Continue" else "Back") }
            Text(title, Modifier.padding(12.dp))
        }
        Text(profile.fullName ?: "", Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
        Text(profile.username?.let { "@$it" } ?: "", Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
        Text(profile.biography ?: "", Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
    }
}

/**
 * The comment editor: close, [title] and the [actionLabel] button (enabled when [canSubmit]), the quoted text,
 * the author's [displayName] and the text field that holds the focus.
 */
@Composable
fun CommentEditorScreen(
    title: String,
    actionLabel: String,
    text: TextFieldValue,
    onTextChange: (TextFieldValue) -> Unit,
    quote: String?,
    userId: String,
    displayName: String,
    canSubmit: Boolean,
    focusRequester: FocusRequester,
    onClose: () -> Unit,
    onSubmit: () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth()) {
            TextButton(onClick = onClose) { Text("\u2715") }
            Text(title, Modifier.padding(12.dp).weight(1f))
            TextButton(onClick = onSubmit, enabled = canSubmit) { Text(actionLabel) }
        }
        if (quote != null) Text(quote, Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
        Text(displayName, Modifier.padding(horizontal = 16.dp))
        TextField(value = text, onValueChange = onTextChange, modifier = Modifier.fillMaxWidth().padding(16.dp).focusRequester(focusRequester))
    }
}
