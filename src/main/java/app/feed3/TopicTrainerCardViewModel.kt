/*
 * Wraps one TopicTrainerSection as feed content through BaseContentMarker.
 */
package app.feed3

import ai.zalvilix.wire.models.responses.TopicTrainerSection

data class TopicTrainerCardViewModel(
    val section: TopicTrainerSection
) :
    BaseContentMarker
