package app.logging

import app.errors.NonFatalException
import io.sentry.Sentry
import timber.log.Timber

/** Logs [error] and sends it to Sentry as a non-fatal report. */
fun reportNonFatal(error: Throwable) {
    Timber.w(error)
    Sentry.captureException(NonFatalException(error))
}
