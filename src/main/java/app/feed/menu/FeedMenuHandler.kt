package app.feed.menu

/** Marker of the reader-settings events an article menu posts on the event bus (text size up or down, auto dark mode). */
interface FeedMenuHandler
