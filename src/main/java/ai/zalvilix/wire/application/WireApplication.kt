package ai.zalvilix.wire.application

import android.app.Application
import app.support.AppGlobals
import com.google.firebase.FirebaseApp

/**
 * The application class named in the manifest: hands itself to AppGlobals, which the rest of the
 * app reads as its Context, and starts Firebase from the google_app_id resources (the Firebase
 * provider of the library manifests is not merged into this build's manifest).
 */
class WireApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppGlobals.appContext = this
        FirebaseApp.initializeApp(this)
    }
}
