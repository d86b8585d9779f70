package ai.zalvilix.wire.application

import android.app.Application
import app.support.AppGlobals

/**
 * The application class named in the manifest. For now it only hands itself to AppGlobals, which
 * the rest of the app reads as its Context; the other start-up work comes with a later issue.
 */
class WireApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppGlobals.appContext = this
    }
}
