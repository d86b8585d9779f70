/*
 * Wraps a single writers section so it can be an entry in the content list.
 */
package app.feed3

import ai.zalvilix.wire.models.WritersSection

data class FollowWritersSectionViewModel(
    val section: WritersSection
) : BaseContentMarker
