package errors

/** An app-level fault that is reported (or thrown and caught) with a message; [code] is an optional numeric reason, 0 when none. */
class AppException(message: String, val code: Int = 0) : Exception(message)
