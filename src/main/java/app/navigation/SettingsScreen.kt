/*
 * Shows the app's settings list as a Voyager screen inside a scaffold with a close action. Content
 * enters f, which reads the current UserSession from composition, creates one scroll state for
 * both the scaffold and the ScreenContentLambda body, and passes them to screenScaffold.
 * renderContent draws the rows. Its boolean flags and the hasPushPermissionProvider result decide
 * which rows appear. Clicks go either to navController destinations or to remembered
 * SettingsScreenClick objects built around the screen. Both composable functions record which
 * arguments changed in a dirty bit set, so recomposition can skip them, and both register
 * themselves to be re-run when invalidated.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.navigation

import ai.zalvilix.wire.R
import android.os.Build
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.commonKeyGeneration
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.rememberScrollState
import app.compat.composeValue
import app.compat.colorRes
import app.compat.stringRes
import app.ui2.SettingsScaffold as ArticleComposablesKt
import callbacks.ScreenContentLambda
import app.devsettings.ui.ProfileNavigationAction as NavigationClick
import androidx.compose.runtime.Composer as m_2
import androidx.compose.runtime.Composer as y_2
import app.callbacks3.stateHolder
import app.navigation.StringActionLambda as SettingsScreenClick
import app.session2.UserSession
import app.session2.UserSessionLookup
import app.navigation.SettingsComposeUtils as ComposeUtils

/**
 * The six function parameters are the screen's only state. Equality and hashing are built from
 * them, so whether f and renderContent treat the screen as changed depends on those function
 * objects' own equals.
 */
class SettingsScreen(
    val hasPushPermissionProvider: () -> Any?,
    val onRequestPushPermission: () -> Any?,
    val onResetNux: () -> Any?,
    val onSendFeedback: () -> Any?,
    val onLogOut: () -> Any?,
    val onCloseScreen: () -> Any?
) : Screen {
    /**
     * Content passes 0 as the changed flags, so f must work out by itself whether this screen
     * changed since the last composition.
     */
    @Composable
    override fun Content() = f(currentComposer, 0)

    /**
     * Restartable body of Content. Worked example: with changed = 0 and composer.changed(this)
     * false, dirty = 2 and (2 and 0xb) = 2, so while the composer is skipping, the whole group is
     * skipped. If changed(this) is true, dirty = 4 and the body runs.
     */
    fun f(composer: m_2, changed: Int) {
        val composerImpl = composer as y_2
        composerImpl.startRestartGroup(283123484)
        // Compose change bits: skip when this screen is unchanged
        val dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(this)) 4 else 2) or changed else changed
        // A restart passes changed or 1, so dirty is at least 3 and (dirty and 0xb) can no longer
        // equal 2. A forced rerun therefore never skips.
        if ((dirty and 0xb) == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // The cast throws ClassCastException if the composition local holds anything other
            // than a UserSession.
            val session = composerImpl.consume(UserSessionLookup.local) as UserSession
            val currentUser = session.currentUser
            // The same scroll state object goes to the scaffold and to the content lambda, so both
            // work with one scroll state.
            val p1 = composerImpl.composeValue { rememberScrollState() }
            val p2 = stringRes(R.string.settings, composerImpl)
            // The close callback is passed straight through, the title comes from a string
            // resource, and the body is wrapped by composableContent under its own group key.
            ArticleComposablesKt.screenScaffold(
                onCloseScreen,
                p1,
                null,
                p2,
                0L,
                0L,
                null,
                ComposeUtils.composableContent(
                    composerImpl,
                    -2071503300,
                    ScreenContentLambda(
                        p1,
                        this,
                        currentUser,
                        session,
                        6
                    )
                ),
                composerImpl,
                12582912,
                116
            )
        }
        // endRestartGroup returns null when nothing in the group can be invalidated. Otherwise the
        // registered lambda re-runs f with the original flags plus bit 1, which forces the body to
        // run as traced above.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> f(c, updateChangedFlags(changed or 1)) }
        }
    }

    companion object {
        /**
         * Draws rows in a fixed order: edit profile, content preferences, browser settings,
         * reading history, optional hidden inbox messages, a push row, optional blocked users,
         * legal, developer-only rows, feedback, account options, sign out. Each argument owns
         * three bits of dirty, in the order s, isDeveloper, isWriter, showInbox, isSocial,
         * showBlocked, screen. A slot is filled from composer.changed only when the caller left it
         * zero. It gets the upper value when changed and the lower one when not, e.g. 1048576 or
         * 524288 for screen.
         */
        @JvmStatic
        fun renderContent(
            screen: SettingsScreen,
            s: String,
            isDeveloper: Boolean,
            isWriter: Boolean,
            showInbox: Boolean,
            isSocial: Boolean,
            showBlocked: Boolean,
            composer: m_2,
            changed: Int
        ) {
            val composerImpl = composer as y_2
            composerImpl.startRestartGroup(-2006727179)
            // Compose change bits for each parameter
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(s)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(isDeveloper)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changed(isWriter)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.changed(showInbox)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composerImpl.changed(isSocial)) 16384 else 8192)
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composerImpl.changed(showBlocked)) 131072 else 65536)
            }
            if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composerImpl.changed(screen)) 1048576 else 524288)
            }
            // 0x2db6db keeps the low two bits of each of the seven slots. 599186 is
            // 2+16+128+1024+8192+65536+524288, the "unchanged" value of every slot with no forced
            // bit. So the group is skipped only when all seven arguments are reported unchanged.
            if ((dirty and 0x2db6db) == 599186 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // currentOrThrow throws when no Voyager navigator is provided. navController comes
                // from the stateHolder composition local, and most rows navigate through it with a
                // NavigationClick and a destination number.
                val navigator = composerImpl.composeValue { LocalNavigator.currentOrThrow }
                val navController = composerImpl.consume(stateHolder)
                composerImpl.startReplaceableGroup(1869074676)
                composerImpl.endReplaceableGroup()

                // The edit-profile click captures showInbox, isWriter and isSocial as well as
                // navController, so these flags feed that click rather than deciding whether the
                // row appears.
                val p4 = ProfileEditNavLambda(
                    showInbox,
                    navController,
                    isWriter,
                    isSocial
                )
                ComposeUtils.settingsRow(
                    R.drawable.edit,
                    R.string.edit_profile,
                    p4,
                    null,
                    null,
                    0L,
                    composerImpl,
                    0,
                    56
                )
                ComposeUtils.settingsRow(
                    R.drawable.eye,
                    R.string.content_preferences_section_title,
                    NavigationClick(navController, 4),
                    null,
                    null,
                    0L,
                    composerImpl,
                    0,
                    56
                )
                // The browser settings row uses the Voyager navigator instead of navController:
                // TreeNodeLambda kind 0 pushes a BrowserSettingsScreen.
                val p6 = TreeNodeLambda(navigator, 0)
                ComposeUtils.settingsRow(
                    R.drawable.globe,
                    R.string.browser_settings_title,
                    p6,
                    null,
                    null,
                    0L,
                    composerImpl,
                    0,
                    56
                )

                ComposeUtils.settingsRow(
                    R.drawable.copy,
                    R.string.reading_history_title,
                    NavigationClick(navController, 5),
                    null,
                    null,
                    0L,
                    composerImpl,
                    0,
                    56
                )

                // Each conditional row sits in its own replaceable group, so the row can be added
                // or removed when its flag flips without shifting the slots of the rows after it.
                composerImpl.startReplaceableGroup(1869076519)
                if (showInbox) {
                    ComposeUtils.settingsRow(
                        R.drawable.archive,
                        R.string.inbox_hidden_messages_nav_item_title,
                        NavigationClick(navController, 6),
                        null,
                        null,
                        0L,
                        composerImpl,
                        0,
                        56
                    )
                }
                composerImpl.endReplaceableGroup()

                // The provider is called on every run of this body, and the cast throws if it
                // returns anything but a Boolean. SettingsScreenAction kind 1, the provider wired
                // in, returns the fragment's pushPermissionState value.
                val hasPush = screen.hasPushPermissionProvider.invoke() as Boolean
                // rememberedValue returns Composer.Empty when nothing has been stored yet in the
                // current slot. The remembered clicks below compare against this marker.
                val empty = m_2.Empty

                // There are three outcomes. With permission, the push settings row shows. Without
                // it on API 33 or later, the enable-push row shows. On older APIs nothing shows,
                // only an empty group. Each branch has its own group key, so switching between
                // them never reuses another branch's slots.
                if (hasPush) {
                    composerImpl.startReplaceableGroup(1869076934)
                    ComposeUtils.settingsRow(
                        R.drawable.bell,
                        R.string.push_settings,
                        NavigationClick(navController, 7),
                        null,
                        null,
                        0L,
                        composerImpl,
                        0,
                        56
                    )
                    composerImpl.endReplaceableGroup()
                } else {
                    val isAndroid13 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    if (isAndroid13) {
                        composerImpl.startReplaceableGroup(1869077383)
                        composerImpl.startReplaceableGroup(1869077549)
                        // The click object is rebuilt only on first composition or when the screen
                        // slot of dirty reads changed. Otherwise the stored SettingsScreenClick is
                        // reused, so settingsRow receives the same click object across
                        // recompositions.
                        val screenChanged = (dirty and 0x380000) == 1048576
                        var requestPush = composerImpl.rememberedValue()
                        if (screenChanged || requestPush === empty) {
                            requestPush = SettingsScreenClick(screen, 3)
                            composerImpl.updateRememberedValue(requestPush)
                        }
                        composerImpl.endReplaceableGroup()
                        ComposeUtils.settingsRow(
                            R.drawable.bell,
                            R.string.title_enable_push_settings,
                            requestPush as SettingsScreenClick,
                            null,
                            null,
                            0L,
                            composerImpl,
                            0,
                            56
                        )
                        composerImpl.endReplaceableGroup()
                    } else {
                        composerImpl.startReplaceableGroup(1869077639)
                        composerImpl.endReplaceableGroup()
                    }
                }

                composerImpl.startReplaceableGroup(1869077648)
                // Blocked users appears only when showBlocked is true and navigates to destination
                // 8.
                if (showBlocked) {
                    ComposeUtils.settingsRow(
                        R.drawable.user_x,
                        R.string.blocked_users,
                        NavigationClick(navController, 8),
                        null,
                        null,
                        0L,
                        composerImpl,
                        0,
                        56
                    )
                }
                composerImpl.endReplaceableGroup()

                ComposeUtils.settingsRow(
                    R.drawable.shield,
                    R.string.legal,
                    NavigationClick(navController, 9),
                    null,
                    null,
                    0L,
                    composerImpl,
                    0,
                    56
                )

                composerImpl.startReplaceableGroup(1869078324)
                if (isDeveloper) {
                    ComposeUtils.settingsRow(
                        R.drawable.tool,
                        R.string.developer_settings,
                        NavigationClick(navController, 2),
                        null,
                        null,
                        0L,
                        composerImpl,
                        0,
                        56
                    )
                }
                composerImpl.endReplaceableGroup()

                // The reset-NUX row uses the same isDeveloper gate as the developer settings row
                // but lives in a separate group with its own key. Its click is remembered under
                // the same rule as the push request.
                composerImpl.startReplaceableGroup(1869078733)
                if (isDeveloper) {
                    composerImpl.startReplaceableGroup(1869078918)
                    val screenChanged = (dirty and 0x380000) == 1048576
                    var resetNux = composerImpl.rememberedValue()
                    if (screenChanged || resetNux === empty) {
                        resetNux = SettingsScreenClick(screen, 0)
                        composerImpl.updateRememberedValue(resetNux)
                    }
                    composerImpl.endReplaceableGroup()
                    ComposeUtils.settingsRow(
                        R.drawable.repeat,
                        R.string.reset_nux,
                        resetNux as SettingsScreenClick,
                        null,
                        null,
                        0L,
                        composerImpl,
                        0,
                        56
                    )
                }
                composerImpl.endReplaceableGroup()

                composerImpl.startReplaceableGroup(1869079096)
                // The screen's dirty bits are read once and reused for both the feedback and the
                // sign-out clicks. Each is recreated only on first composition or when the screen
                // changed.
                val screenBits = dirty and 0x380000
                val feedbackChanged = screenBits == 1048576
                var sendFeedback = composerImpl.rememberedValue()
                if (feedbackChanged || sendFeedback === empty) {
                    sendFeedback = SettingsScreenClick(screen, 1)
                    composerImpl.updateRememberedValue(sendFeedback)
                }
                composerImpl.endReplaceableGroup()
                ComposeUtils.settingsRow(
                    R.drawable.radio,
                    R.string.send_feedback,
                    sendFeedback as SettingsScreenClick,
                    null,
                    null,
                    0L,
                    composerImpl,
                    0,
                    56
                )
                // Account options navigates to destination 3 with a NavigationClick created afresh
                // on each run, unlike the remembered clicks around it.
                val p17 = NavigationClick(navController, 3)
                ComposeUtils.settingsRow(
                    R.drawable.edit,
                    R.string.account_options,
                    p17,
                    null,
                    null,
                    0L,
                    composerImpl,
                    0,
                    56
                )
                composerImpl.startReplaceableGroup(1869079581)
                val logOutChanged = screenBits == 1048576
                var logOut = composerImpl.rememberedValue()
                if (logOutChanged || logOut === empty) {
                    logOut = SettingsScreenClick(screen, 2)
                    composerImpl.updateRememberedValue(logOut)
                }
                composerImpl.endReplaceableGroup()
                // The sign-out row passes the ios_system_red color, converted with value.toLong(),
                // where the other rows pass 0L. Its final argument is 24 instead of 56.
                ComposeUtils.settingsRow(
                    R.drawable.log_out,
                    R.string.sign_out,
                    logOut as SettingsScreenClick,
                    null,
                    null,
                    colorRes(R.color.ios_system_red, composerImpl).value.toLong(),
                    composerImpl,
                    0,
                    24
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart lambda captures all seven arguments and the original changed value,
                // so an invalidation redraws with the same inputs.
                scope.updateScope(SettingsItemContent(screen, s, isDeveloper, isWriter, showInbox, isSocial, showBlocked, changed) as (m_2, Int) -> Unit)
            }
        }
    }

    override val key: String
        get() = commonKeyGeneration()

    /**
     * Each of the six functions is compared with its own equals. Screens built from the same
     * function objects are equal, and composer.changed(this) in f then reports no change.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsScreen) return false
        if (hasPushPermissionProvider != other.hasPushPermissionProvider) return false
        if (onRequestPushPermission != other.onRequestPushPermission) return false
        if (onResetNux != other.onResetNux) return false
        if (onSendFeedback != other.onSendFeedback) return false
        if (onLogOut != other.onLogOut) return false
        if (onCloseScreen != other.onCloseScreen) return false
        return true
    }
    /**
     * Combines the same six fields in the same order with the multiplier 31, so equal screens
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = hasPushPermissionProvider.hashCode()
        result = 31 * result + onRequestPushPermission.hashCode()
        result = 31 * result + onResetNux.hashCode()
        result = 31 * result + onSendFeedback.hashCode()
        result = 31 * result + onLogOut.hashCode()
        result = 31 * result + onCloseScreen.hashCode()
        return result
    }
    override fun toString(): String {
        return "SettingsScreen(" +
                "hasPushPermissionProvider=" + hasPushPermissionProvider + ", " +
                "onRequestPushPermission=" + onRequestPushPermission + ", " +
                "onResetNux=" + onResetNux + ", " +
                "onSendFeedback=" + onSendFeedback + ", " +
                "onLogOut=" + onLogOut + ", " +
                "onCloseScreen=" + onCloseScreen + ")"
    }
}
