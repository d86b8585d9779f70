package app.logging

/** An error the app reports about its own state (logged, and sent to Sentry unless the logger already does). */
class ReportedError(message: String) : Exception(message) {
    companion object {
        /** True when the logger already forwards errors to Sentry, so callers need not capture them again. */
        @JvmStatic
        var sentryEnabled: Boolean = false
    }
}
