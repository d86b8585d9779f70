/*
 * Shows a game card loaded with a fixed beginner level above a Compose area that holds the card's
 * intro content. The layout comes from a view binding, and the Compose part shows Content only
 * after its first effect has run.
 */
package ai.zalvilix.wire.login

import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.game.card.GameCardView
import ai.zalvilix.wire.models.ReadingLevel
import app.nux2.GameCardNuxComposable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import databinding.GameCardNuxBinding
import app.ui.theme.SocialActionButton.SocialActionButton as WireTheme

class GameCardNuxFragment : WireFragment() {
    /**
     * Starts false and is set true by GameCardNuxContent's effect, so Content is left out of the
     * first frame.
     */
    private val isVisible = mutableStateOf(false)

    /** True from the "Let's go" tap until the next step shows. */
    val isLoading = mutableStateOf(false)

    /** The card's intro text and its button. */
    @Composable
    fun Content() {
        // The second argument is passed as 0 on every call.
        GameCardNuxComposable(this, 0).renderContent()
    }

    @Composable
    fun GameCardNuxContent() {
        WireTheme {
            // The effect runs after the first composition, and the state change then triggers a
            // recomposition that shows Content.
            LaunchedEffect(Unit) {
                isVisible.value = true
            }
            if (isVisible.value) Content()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        // The level is loaded into the card before the Compose content is set.
        val binding = GameCardNuxBinding.inflate(inflater).apply {
            (gameCard as GameCardView).loadLevel(beginnerLevel)

            (compose as ComposeView).apply {
                setContent { GameCardNuxContent() }
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            }
        }
        return (binding.root as LinearLayout)
    }

    /**
     * beginnerLevel is a single instance in the companion, shared by every instance of this
     * fragment.
     */
    companion object {

        /** The beginner level. */
        val beginnerLevel = ReadingLevel(1L, "Beginner", "#96969C")
    }
}
