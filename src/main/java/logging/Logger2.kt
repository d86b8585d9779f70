/*
 * Forwards the app's log calls to Timber at a matching level: debug, info or log, warn, and error
 * or report.
 */
package logging

import timber.log.Timber

/** The app's log facade (GlobalRegistry.lock / .logger): each level goes to Timber. */
class Logger2 {
    fun debug(message: String) = Timber.d(message)
    fun d(t: Throwable?, message: String) = Timber.d(t, message)
    fun info(message: String) = Timber.i(message)
    fun log(message: String) = Timber.i(message)
    fun warn(message: String) = Timber.w(message)
    fun error(t: Throwable?) = Timber.e(t)
    fun error(t: Throwable?, message: String) = Timber.e(t, message)
    fun report(t: Throwable?) = Timber.e(t)
    /**
     * Timber.tag applies only to the next logging call, so chain the log call right after it.
     * Returns this to allow that chaining.
     */
    fun tag(tag: String): Logger2 {
        Timber.tag(tag)
        return this
    }
}
