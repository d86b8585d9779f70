package app.errors

/** Wraps an error that is reported (e.g. to Sentry) without crashing the app. */
class NonFatalException(cause: Throwable) : Exception(cause)
