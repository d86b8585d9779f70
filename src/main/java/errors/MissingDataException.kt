package errors

/** Reported (not thrown) when a feed section arrives without the data it needs to render. */
class MissingDataException(message: String) : Exception(message)
