package app.feed3

import ai.zalvilix.wire.R
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.article.UiPreferences
import app.compat.composeIn
import app.main.SwitchLambda
import app.session2.UserSession
import kotlin.jvm.internal.Lambda

/**
 * Composable content (Composer, changed) of a settings scaffold; [kind] 5 is the browser
 * settings: one switch, "open links in the system browser", bound to [preferences] (a change is
 * saved by SwitchLambda kind 19, which also prepares Custom Tabs for [session] and [context]).
 */
class SettingsScreenContent(
    val scrollState: ScrollState,
    val preferences: UiPreferences,
    val session: UserSession,
    val context: Context,
    val kind: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.composeIn {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(stringResource(R.string.open_in_external_browser), modifier = Modifier.weight(1f))
                Switch(
                    checked = preferences.useSystemBrowserState.value,
                    onCheckedChange = { SwitchLambda(preferences, session, context, 19).invoke(it) },
                )
            }
        }
    }
}
