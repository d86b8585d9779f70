package app.common

/** The one value that list items give when they need no key or content type of their own. */
object DefaultValue
