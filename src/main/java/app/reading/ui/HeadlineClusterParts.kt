package app.reading.ui

import ai.zalvilix.wire.models.responses.HeadlineCluster
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** Whether the cluster card shows its image large above the text (essential clusters) instead of as a thumbnail. */
val HeadlineCluster.showLargeImage: Boolean get() = isEssential

/** The description read out for the cluster's image: the publisher it comes from. */
val HeadlineCluster.imageDescription: String? get() = imagePublisherName

/** The source line under a cluster's title: the image's publisher, when known. */
@Composable
fun HeadlineSourceMetadata(headline: HeadlineCluster) {
    headline.imagePublisherName?.let { Text(it) }
}
