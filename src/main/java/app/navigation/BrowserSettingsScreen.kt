package app.navigation

import ai.zalvilix.wire.R
import android.content.Context
import androidx.lifecycle.u1_2
import composition.ComposeHost
import composition.ComposeHostImpl
import composition.RememberSlots
import items.ComposableItem
import platform.PlatformLocals
import recompose.RestartLambda
import scaffold.SettingsScaffold
import screennav.NavigatorLocals
import screennav.ScreenNavigator
import app.feed3.SettingsScreenContent
import app.session2.UserSession
import app.session2.UserSessionLookup
import app.article.UiPreferences
import settingsui.SettingsComposables
import uicore.ResourceResolver
import app.commenteditor.ComposeUtils

class BrowserSettingsScreen : ComposableItem {
    override fun content(
        host: ComposeHost,
        changed: Int,
    ) {
        val composer = host as ComposeHostImpl
        // When bit 0 of `changed` is clear and the composer can skip, the whole body is skipped.
        composer.startRestartGroup(1891902348)
        if ((changed and 1) == 0 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val navigator = NavigatorLocals.current(NavigatorLocals.localNavigator, composer) as ScreenNavigator
            val context = composer.consume(PlatformLocals.localContext) as Context
            val session = composer.consume(UserSessionLookup.localUserSession) as UserSession
            // This group must be closed by endReplaceableGroup before any other group opens.
            composer.startReplaceableGroup(998564673)
            val sessionChanged = composer.changed(session)
            var remembered = composer.rememberedValue()
            // UiPreferences is rebuilt on first composition or when the session changes. Otherwise
            // the remembered instance is reused.
            if (sessionChanged || remembered == RememberSlots.empty) {
                remembered = SettingsComposables.createUiPreferences(session)
                composer.updateRememberedValue(remembered)
            }
            val preferences = remembered as UiPreferences
            composer.endReplaceableGroup()
            val scrollPosition = androidx.compose.foundation.a_2.u(composer)
            val title = ResourceResolver.stringResource(R.string.browser_settings_title, composer)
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
        // This is null when nothing can trigger a restart. Otherwise recomposition reruns content
        // with the same `changed`.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = RestartLambda(this, changed, 9)
        }
    }

    override fun getKey(): String = u1_2.L(this)
}
