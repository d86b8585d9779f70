/*
 * Holds one shared composable that draws the bookmark drawable as a 24 dp image tinted with the
 * secondary gray color resource.
 */
package app.feed

import ai.zalvilix.wire.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

object BookmarkIconContent {
    /**
     * The String argument is ignored, so every caller gets the same icon, and the null content
     * description leaves the image unlabeled for accessibility services.
     */
    val instance: @Composable (String) -> Unit = { _ ->
        Image(
            painter = painterResource(R.drawable.bookmark),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.secondary_gray))
        )
    }
}
