package app.errors

/** An error worth reporting that does not stop the app; [level] is its severity (0 the lowest). */
class NonFatalError(message: String, val level: Int) : Exception(message)
