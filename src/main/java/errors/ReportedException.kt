package errors

/** A non-fatal problem that is reported to Sentry rather than thrown, with a message or the exception it wraps. */
class ReportedException : Exception {
    constructor(message: String?) : super(message)
    constructor(cause: Throwable?) : super(cause)
}
