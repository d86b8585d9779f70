package ai.zalvilix.wire.profile.socialonboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.main.ScreenRenderer

/** The social profile editor's content: ScreenRenderer's screen 24 (profile edit screen with a back action). */
@Composable
fun EditSocialProfileScreen(fragment: EditSocialProfileFragment) {
    ScreenRenderer(24, fragment).invoke(currentComposer, 0)
}
