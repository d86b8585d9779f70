/*
 * Holds three required lists of publisher, category and topic entries.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SummaryStats(
    val publishers: List<PublisherEntry>,
    val categories: List<CategoryEntry>,
    val topics: List<TopicCluster>,
)
