package app.enums

/** The kinds of screens a notification leads to; the notification centre has a tab for NEWS and ACTIVITY. */
enum class NavigationType {
    BROWSE,
    ACTIVITY,
    NEWS,
    IDEAS,
}
