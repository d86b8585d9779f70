package app.feed3

import ai.zalvilix.wire.models.responses.TopicCarouselTrainerSection

/** Feed row model for a topic carousel trainer section (a row of topics to pick). */
data class TopicCarouselTrainerViewModel(
    val section: TopicCarouselTrainerSection
) : BaseContentMarker
