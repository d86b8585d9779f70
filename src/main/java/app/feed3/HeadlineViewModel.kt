/*
 * Holds a headline row: its title, its clusters, and the tracking data used for horizontal
 * scrolling.
 */
package app.feed3

import ai.zalvilix.wire.models.HScrollTracking
import ai.zalvilix.wire.models.responses.HeadlineCluster

data class HeadlineViewModel(
    val tracking: HScrollTracking,
    val title: String,
    val clusters: List<HeadlineCluster>
) : BaseContentMarker
