package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** The large hero image of a headline cluster, cropped to fill the given modifier's bounds. */
@Composable
fun ClusterHeroImage(url: String, contentDescription: String?, modifier: Modifier = Modifier) {
    AsyncImage(url, contentDescription, modifier, contentScale = ContentScale.Crop)
}
