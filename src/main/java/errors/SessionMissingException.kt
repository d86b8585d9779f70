package errors

/** Reported when a screen starts without a stored user session; [code] is an optional numeric reason, 0 when none. */
class SessionMissingException(message: String, val code: Int = 0) : Exception(message)
