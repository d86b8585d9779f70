/*
 * Holds screen bodies that are called with an explicit Composer and changed flags rather than
 * through the Compose plugin; each hands its content lambda to composeIn on the given composer.
 * The callbacks arrive as untyped Function0 or (String) -> Any? values and are invoked only from
 * button taps. None of the shown bodies reads the changed flags, and the only state any of them
 * keeps is the typed display name.
 */
package composables

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.ReadingStats
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compat.composeIn
import app.onboarding.contactsContent

/** Composables of several screens, called the way ScreenRenderer's decompiled branches call them (composer, changed flags last). */
object SharedComposables {

    /** The reading-level details: reads in the current window and each level's goal, with a back action. */
    @JvmStatic
    fun ReadingResultsScreen(stats: ReadingStats, onBack: Function0<*>, composer: Composer, changed: Int) = composer.composeIn {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            TextButton(onClick = { onBack.invoke() }) { Text(stringResource(R.string.back)) }
            // The string resource is formatted with the count of reads in the current window; each
            // level then gets one plain line of name and goal, in the order stats.levels holds
            // them.
            Text(stringResource(R.string.reading_results_reads_in_window, stats.numReadsInWindow))
            stats.levels.forEach { level -> Text("${level.name}: ${level.goal}") }
        }
    }

    /** The account being saved: a progress indicator and a cancel action ([onCancel]). */
    @JvmStatic
    fun AccountLoadingScreen(onCancel: Function0<*>, composer: Composer, changed: Int) = composer.composeIn {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator()
                // Cancel stays enabled for the whole load, so onCancel can be called while the
                // save is still running.
                TextButton(onClick = { onCancel.invoke() }) { Text(stringResource(R.string.cancel)) }
            }
        }
    }

    /** The display-name step: a name field that [focusRequester] focuses; continue passes the name to [onSubmit]. */
    @JvmStatic
    fun DisplayNameScreen(submitting: Boolean, onSubmit: (String) -> Any?, focusRequester: FocusRequester, composer: Composer, changed: Int) =
        composer.composeIn {
            // The typed name lives only in this remember slot: it starts empty and is lost when
            // the screen leaves composition.
            var name by remember { mutableStateOf("") }
            Column(Modifier.fillMaxWidth().padding(20.dp)) {
                Text(stringResource(R.string.social_onboarding_display_name_title))
                OutlinedTextField(value = name, onValueChange = { name = it }, singleLine = true,
                    modifier = Modifier.fillMaxWidth().focusRequester(focusRequester))
                // The button is disabled while submitting or while the name is blank, so onSubmit
                // never gets an all-whitespace name; it gets the trimmed text, e.g. "  abc "
                // becomes "abc".
                Button(onClick = { onSubmit(name.trim()) }, enabled = !submitting && name.isNotBlank(), modifier = Modifier.fillMaxWidth()) {
                    // While submitting, the spinner replaces the label inside the disabled button.
                    if (submitting) CircularProgressIndicator() else Text(stringResource(R.string.generic_continue))
                }
            }
        }

    /** The contacts step: allow access ([onAllow], busy while [inProgress]) or skip ([onSkip]). */
    @JvmStatic
    fun PermissionScreen(inProgress: Boolean, onAllow: Function0<*>, onSkip: Function0<*>, composer: Composer, changed: Int) =
        composer.composeIn {
            Column(Modifier.fillMaxWidth().padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                contactsContent()
                // Allow is disabled while inProgress, so repeated taps cannot start a second
                // request while one runs; Skip below stays enabled throughout.
                Button(onClick = { onAllow.invoke() }, enabled = !inProgress, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.social_onboarding_contacts_allow))
                }
                TextButton(onClick = { onSkip.invoke() }) { Text(stringResource(R.string.skip)) }
            }
        }
}
