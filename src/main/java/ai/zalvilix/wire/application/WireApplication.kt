package ai.zalvilix.wire.application

import android.app.Application
import app.session2.DeviceSession
import app.support.AppGlobals

/**
 * The application class named in the manifest. For now it only hands itself to AppGlobals, which
 * the rest of the app reads as its Context; the other start-up work comes with a later issue.
 */
class WireApplication : Application() {
    /** The device-wide session (device id, device preferences), made in onCreate. */
    lateinit var deviceSession: DeviceSession

    override fun onCreate() {
        super.onCreate()
        AppGlobals.appContext = this
        deviceSession = DeviceSession(this)
    }
}
