package app.feed3

import ai.zalvilix.wire.models.responses.UserContentPostSection

/**
 * View model for a staggered section of posts.
 *
 * @property section The section.
 */
data class PostsYouMayLikeStaggeredSectionViewModel(
    val section: UserContentPostSection
) : BaseContentMarker
