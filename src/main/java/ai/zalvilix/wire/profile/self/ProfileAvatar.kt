package ai.zalvilix.wire.profile.self

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import app.session2.SessionStore
import app.ui.theme.ThemeColors2
import coil.compose.AsyncImage

/** The signed-in user's profile photo, cropped to a circle, on a placeholder colour while it loads. */
@Composable
fun ProfileAvatar(modifier: Modifier = Modifier) {
    val profile = SessionStore.selfProfile
    AsyncImage(
        model = profile?.profileMediumURL ?: profile?.profilePhotoURL,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = modifier.clip(CircleShape).background(ThemeColors2.current.imagePlaceholder),
    )
}
