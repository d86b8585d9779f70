package errors

/** Reported when a "custom_tab_actions" deep link names no known [customtabs.CustomTabAction]. */
class UnhandledCustomTabActionException(message: String) : Exception(message)
