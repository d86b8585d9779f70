/*
 * Draws a user image in a clickable box with the given shape and background. The image is cropped
 * to fill the box and the overlay is drawn on top. Clicks and long clicks go to the supplied
 * callbacks.
 */
package app.feed3

import ai.zalvilix.wire.models.UserContentImage
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.core.UserImage

class UserImageContent(
    private val modifier: Modifier,
    private val shape: Shape,
    private val backgroundColor: Color,
    private val onLongClick: () -> Unit,
    private val onClick: () -> Unit,
    private val image: UserContentImage,
    private val overlay: @Composable () -> Unit,
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke() {
        // the shadow is only drawn outside of the dark theme
        val elevation = if (isSystemInDarkTheme()) Modifier else Modifier.shadow(2.dp, shape)
        // Order matters: the shadow comes before background and clip so it is not clipped away,
        // and clickable comes after clip so the touch area and ripple follow the shape.
        Box(modifier = modifier
            .then(elevation)
            .background(backgroundColor, shape)
            .clip(shape)
            .combinedClickable(
                onLongClick = onLongClick,
                onClick = onClick,
            ),
        ) {
            // matchParentSize sizes the image to the box without affecting the box's own measured
            // size.
            UserImage(image, ContentScale.Crop, Modifier.matchParentSize().drawWithContent(DrawLambdas.userImage))
            overlay()
        }
    }
}
