package app.ui.widgets

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.ui.content.ImageComposables

/** How big an avatar is drawn, which picks the picture it loads. */
enum class AvatarSize { Small, Medium, Large }

/** A round avatar showing the picture at [url] (a plain circle while loading or without one). */
@Composable
fun Avatar(url: String?, size: AvatarSize, modifier: Modifier = Modifier) {
    ImageComposables.UserImage(url, null, modifier.clip(CircleShape))
}
