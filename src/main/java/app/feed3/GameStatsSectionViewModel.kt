package app.feed3

import ai.zalvilix.wire.models.StatsSection

/**
 * View model for a stats section.
 *
 * @property section The section.
 */
data class GameStatsSectionViewModel(
    val section: StatsSection
) : BaseContentMarker
