/*
 * Draws one of three screen panels as a composable function object, chosen by panelKind. Kind 0
 * lays out a header, title, body and the screen's actions in a centered column. Kind 1 picks a
 * grid or default panel from the content's panel style. Any other kind wraps a new kind-1
 * ContentPanel with the same state and action in AppTheme, so themed content still goes through
 * the style switch. Every branch first checks whether the composer may skip.
 */
package app.feed3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.enums.PuzzleStyle
import app.screens.DefaultPanel
import app.screens.GridPanel
import app.screens.PanelHeader
import app.screens.ScreenActions
import app.ui.compose.composableLambda
import app.ui.content.AppText
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

// region Panel rendering
class ContentPanel(
    val screenState: ScreenState,
    val onAction: () -> Unit,
    val panelKind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        when (panelKind) {
            0 -> {
                // Infix and binds tighter than ==, so this reads (flags and 11) == 2. With flags 2
                // and a skipping composer the group is skipped; with flags 3 or 0 the content is
                // drawn.
                if (flags and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    PanelHeader(composer, 0)
                    // The inner column is inset 24dp at each side and 16dp below, and never grows
                    // past 300dp wide, so the text stays narrow on large screens.
                    Column(
                        modifier = Modifier
                            .padding(start = 24.dp, end = 24.dp, bottom = 16.dp)
                            .widthIn(max = 300.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        AppText(
                            text = screenState.content.title,
                            textAlign = TextAlign.Center,
                            style = composer.consume(LocalAppTypography).headlineLarge,
                        )
                        Spacer(Modifier.height(16.dp))
                        AppText(
                            text = screenState.content.body,
                            style = composer.consume(LocalAppTypography).bodyLarge,
                            color = composer.consume(LocalAppColors).primary,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(Modifier.height(32.dp))
                        ScreenActions(screenState, onAction, composer, 0)
                    }
                }
            }

            1 -> {
                if (flags and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                when (screenState.content.panel) {
                    PuzzleStyle.GRID -> GridPanel(screenState, onAction, composer, 0)
                    // A null panel style falls back to DefaultPanel, just like LIST. Any other
                    // style draws nothing.
                    PuzzleStyle.LIST, null -> DefaultPanel(screenState, onAction, composer, 0)
                    else -> { /* nothing */ }
                }
            }

            else -> {
                if (flags and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The nested ContentPanel uses kind 1, so it renders the style-chosen panel rather
                // than recursing into this branch.
                AppTheme(
                    false,
                    null,
                    false,
                    composableLambda(composer, -1182212657, ContentPanel(screenState, onAction, 1)),
                    composer, 3072, 7
                )
            }
        }
    }
}
// endregion
