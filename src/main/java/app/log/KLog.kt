package app.log

import timber.log.Timber

/** The app's logger: writes through Timber. */
class KLog {
    fun error(t: Throwable) {
        Timber.e(t)
    }

    companion object {
        @JvmStatic
        val instance = KLog()
    }
}
