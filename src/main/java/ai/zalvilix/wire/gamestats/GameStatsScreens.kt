package ai.zalvilix.wire.gamestats

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.main.ScreenRenderer

/** The reading level details: ScreenRenderer's screen 11. */
@Composable
fun ReadingLevelDetailsContent(fragment: ReadingLevelDetailsScreenFragment) {
    ScreenRenderer(11, fragment).invoke(currentComposer, 0)
}

/** The streak details: ScreenRenderer's screen 12. */
@Composable
fun StreakDetailsContent(fragment: StreakDetailsScreen) {
    ScreenRenderer(12, fragment).invoke(currentComposer, 0)
}
