package velrera

/** A vote on one training topic; each kind's topic ids are sent in their own list. */
enum class TopicAction {
    LIKE,
    DISLIKE,
    SKIP,
}
