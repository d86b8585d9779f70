/*
 * Pairs a StatsSection with its NUX tray options as feed content.
 */
package app.feed3

import ai.zalvilix.wire.models.StatsSection

data class NuxTraySectionViewModel(val section: StatsSection, val nuxTrayOptions: List<Any?>) : BaseContentMarker
