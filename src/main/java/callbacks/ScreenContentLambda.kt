package callbacks

import ai.zalvilix.wire.models.SelfProfile
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import app.navigation.SettingsScreen
import app.session2.UserSession
import kotlin.jvm.internal.Lambda

/**
 * Composable content (Composer, changed) of a screen scaffold; [kind] 6 is the settings list of
 * [screen] for [currentUser]: developer rows for admins, writer editing for writers, social
 * rows (inbox, blocked users) inside the social gate.
 */
class ScreenContentLambda(
    val scrollState: ScrollState,
    val screen: SettingsScreen,
    val currentUser: SelfProfile,
    val session: UserSession,
    val kind: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when nothing changed and the composer allows skipping.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val isSocial = session.holder.isInSocialMainGate
        SettingsScreen.renderContent(
            screen,
            currentUser.id,
            currentUser.isAdmin,
            currentUser.writerID != null,
            isSocial,
            currentUser.fullSocialProfile != null,
            isSocial,
            composer,
            0,
        )
    }
}
