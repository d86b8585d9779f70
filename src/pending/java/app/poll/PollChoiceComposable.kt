/*
 * Builds composable lambdas for a poll screen. One is a text field decoration that draws a
 * numbered placeholder under the field while it is empty. The other is a refresh indicator that
 * shows a spinner while refreshing and a fixed image otherwise.
 */
package app.poll

import ai.zalvilix.wire.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import refresh.IndicatorSizes

object PollChoiceComposable {

    fun placeholderDecoration(
        value: String,
        index: Int,
        color: Color,
        style: TextStyle,
    ): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->

        Box(
            contentAlignment = Alignment.CenterStart,
        ) {
            // The placeholder is only shown while the choice is empty.
            if (value.isEmpty()) {
                // The index is zero-based and the placeholder number is one-based, so the first
                // field, at index 0, shows 1.
                Text(
                    text = stringResource(R.string.create_post_poll_choice_placeholder, index + 1),
                    color = color,
                    style = style,
                )
            }

            // Called after the placeholder so that the field draws over it in the same
            // start-aligned Box. Compose expects the decoration to call this exactly once.
            innerTextField()
        }
    }

    fun refreshIndicator(
        sizes: IndicatorSizes,
        color: Color,
        painter: Painter,
    ): @Composable (refreshing: Boolean) -> Unit = { refreshing ->

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            if (refreshing) {
                // The size is the full diameter including the stroke; for example, radius 10 and
                // stroke 2 give (10 + 2) * 2 = 24.
                CircularProgressIndicator(
                    modifier = Modifier.size((sizes.radius + sizes.strokeWidth) * 2),
                    color = color,
                    strokeWidth = sizes.strokeWidth,
                )
            } else {
                // Shown whenever refreshing is false.
                Image(
                    painter = painter,
                    contentDescription = "Refreshing",
                )
            }
        }
    }
}
