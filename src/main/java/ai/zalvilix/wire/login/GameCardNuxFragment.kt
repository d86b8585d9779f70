package ai.zalvilix.wire.login

import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.game.card.GameCardView
import ai.zalvilix.wire.models.ReadingLevel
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
    private val isVisible = mutableStateOf(false)

    @Composable
    fun GameCardNuxContent() {
        WireTheme {
            // Runs once per composition; isVisible is a fragment field, so it stays true across
            // view recreation.
            LaunchedEffect(Unit) {
                isVisible.value = true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        // The card shows beginnerLevel as soon as the view is created.
        val binding = GameCardNuxBinding.inflate(inflater).apply {
            (gameCard as GameCardView).loadLevel(beginnerLevel)

            (compose as ComposeView).apply {
                setContent { GameCardNuxContent() }
                // Ties the composition to the fragment's view lifecycle so it is disposed with the
                // view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            }
        }
        return (binding.root as LinearLayout)
    }

    companion object {

        /** The beginner level. */
        val beginnerLevel = ReadingLevel(1L, "Beginner", "#96969C")
    }
}
