/*
 * Lazy-list item content that draws the cluster at the given index as a HeadlineClusterCard of
 * fixed dp height and width. Its click handler is built from the handler, the cluster, the dismiss
 * listener and the index.
 */
package app.feed3

import ai.zalvilix.wire.models.responses.HeadlineCluster
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util.HeadlineClusterCard

class HeadlineClusterItems(
    val clusters: List<HeadlineCluster>,
    val itemWidth: Float,
    val cardHeight: Float,
    val cardWidth: Float,
    val clickHandler: HeadlineClusterClickHandler,
    val dismissListener: ClusterDismissListener,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(items: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        // Change flags for the item scope (bits 1-3) and the index (bits 4-6)
        var f = flags
        if (f and 14 == 0) {
            f = f or if (composer.changed(items)) 4 else 2
        }
        if (f and 112 == 0) {
            f = f or if (composer.changed(index)) 32 else 16
        }
        // Skips only when the masked bits equal 146 and the composer allows skipping. That means
        // item scope unchanged (2), index unchanged (16) and bit 128 set.
        if (f and 731 == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must lie within clusters, or this throws.
            val cluster = clusters[index]
            HeadlineClusterCard(
                cluster = cluster,
                onClick = ClusterItemContent(clickHandler, cluster, dismissListener, index),
                width = itemWidth,
                modifier = Modifier
                    .height(cardHeight.dp)
                    .width(cardWidth.dp),
                composer, 384, 0
            )
        }
    }
}
