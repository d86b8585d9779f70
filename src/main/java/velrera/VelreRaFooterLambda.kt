/*
 * Holds two reusable composable lambdas: a full-width progress bar followed by vertical spacing,
 * and the centered label of the back button, read from a string resource.
 */
package velrera

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The Float is passed straight through as the bar's progress, which runs from 0f to 1f, so 0.25f
 * fills a quarter of it; clip(CircleShape) rounds the bar's ends, and the 24 dp spacer keeps what
 * follows apart from it.
 */
object VelreRaFooterLambda {
    // Progress bar followed by a spacer
    val dividerInstance: @Composable (Float) -> Unit = { backgroundColorAlpha ->
        LinearProgressIndicator(
            progress = backgroundColorAlpha,
            modifier = Modifier.fillMaxWidth().clip(CircleShape)
        )
        Spacer(modifier = Modifier.height(24.dp))
    }

    // Label of the back TextButton
    val backButtonInstance: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.nux_topic_training_keep_going_button_back),
            textAlign = TextAlign.Center
        )
    }
}
