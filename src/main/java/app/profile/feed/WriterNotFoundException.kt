package app.profile.feed

/** Reported when a writer info response does not carry the writer that was asked for. */
class WriterNotFoundException(message: String) : Exception(message)
