package sessions

import app.session2.DeviceSession
import com.android.installreferrer.api.InstallReferrerStateListener

/** Listens to the device session's install-referrer connection; the referrer details are read later from [DeviceSession.referrerClient]. */
class ReferrerStateListener(private val deviceSession: DeviceSession) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {}

    override fun onInstallReferrerServiceDisconnected() {}
}
