/*
 * Hands the onboarding fragment to ScreenRenderer, which builds screen 25, and composes that
 * screen in place.
 */
package ai.zalvilix.wire.profile.socialonboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.main.ScreenRenderer

/** The social onboarding steps: ScreenRenderer's screen 25. */
@Composable
fun SocialOnboardingScreen(fragment: SocialOnboardingFragment) {
    ScreenRenderer(25, fragment).invoke(currentComposer, 0)
}
