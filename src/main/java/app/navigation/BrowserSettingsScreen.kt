/*
 * Renders the browser settings screen by driving the Compose runtime directly. Content hands the
 * current composer to content, which opens a restart group and then either skips or reads the
 * navigator, context and user session from composition locals. UiPreferences built from the
 * session are cached in a replaceable group and reused across recompositions. They are then
 * passed, with a remembered scroll state, into a SettingsScaffold whose body is a
 * SettingsScreenContent lambda. The restart group is closed after the body so its scope can
 * re-enter content on recomposition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.navigation

import ai.zalvilix.wire.R
import cafe.adriel.voyager.core.screen.commonKeyGeneration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.rememberScrollState
import app.compat.composeValue
import androidx.compose.runtime.Composer
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.core.screen.Screen
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.navigator.currentOrThrow
import app.ui2.SettingsScaffold
import app.compat.stringRes
import cafe.adriel.voyager.navigator.Navigator
import app.feed3.SettingsScreenContent
import app.session2.UserSession
import app.session2.UserSessionLookup
import app.article.UiPreferences
import app.article.uiPreferences
import app.navigation.SettingsComposeUtils as ComposeUtils

class BrowserSettingsScreen : Screen {
    @Composable
    override fun Content() = content(currentComposer, 0)

    fun content(
        host: Composer,
        changed: Int,
    ) {
        val composer = host as Composer
        composer.startRestartGroup(1891902348)
        // Skipping is allowed only when bit 0 of changed is clear and the composer reports
        // skipping. The restart callback ORs that bit in, so any recomposition it schedules always
        // runs the body.
        if ((changed and 1) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val navigator = composer.composeValue { LocalNavigator.currentOrThrow }
            val context = composer.consume(LocalContext)
            val session = composer.consume(UserSessionLookup.localUserSession) as UserSession
            composer.startReplaceableGroup(998564673)
            val sessionChanged = composer.changed(session)
            var remembered = composer.rememberedValue()
            // Composer.Empty marks a slot that has never been filled, so preferences are built on
            // first composition and rebuilt only when a different session is seen.
            if (sessionChanged || remembered == Composer.Empty) {
                remembered = uiPreferences(session)
                composer.updateRememberedValue(remembered)
            }
            val preferences = remembered as UiPreferences
            composer.endReplaceableGroup()
            val scrollPosition = composer.composeValue { rememberScrollState() }
            val title = stringRes(R.string.browser_settings_title, composer)
            SettingsScaffold.render(
                BackAction(navigator, 0),
                scrollPosition,
                null,
                title,
                0L,
                0L,
                null,
                ComposeUtils.composableLambda(
                    composer,
                    784231084,
                    SettingsScreenContent(scrollPosition, preferences, session, context, 5),
                ),
                composer,
                12582912,
                116,
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> content(c, updateChangedFlags(changed or 1)) }
        }
    }

    override val key: String get() = commonKeyGeneration()
}
