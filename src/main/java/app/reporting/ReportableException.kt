package app.reporting

/** Wraps a failure that is sent to Sentry; [reportingDisabled] turns such reports off. */
class ReportableException(cause: Throwable) : Exception(cause) {
    companion object {
        @JvmField
        var reportingDisabled: Boolean = false
    }
}
