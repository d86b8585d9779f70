package app.feed.menu

/** What a user can choose in the publisher feedback sheet: show fewer of its articles, snooze it, or block it. */
enum class PublisherFeedbackOption {
    SHOW_FEWER,
    SNOOZE,
    BLOCK,
}
