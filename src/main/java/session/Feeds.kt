package session

/** Cached feeds of a user session that can be cleared by name. */
enum class Feeds {
    FOLLOWING,
}
