package sessions

import app.session2.DeviceSession
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

/** Listens to the device session's install-referrer connection and stores the referrer in [DeviceSession.referrerDetails] once it arrives. */
class ReferrerStateListener(private val deviceSession: DeviceSession) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Only an OK connection carries a referrer; any other code leaves referrerDetails null.
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) return
        try {
            deviceSession.referrerDetails.value = deviceSession.referrerClient.installReferrer
        } catch (e: Exception) {
            // The service can go away between setup and the read (RemoteException); no referrer then.
        } finally {
            deviceSession.referrerClient.endConnection()
        }
    }

    override fun onInstallReferrerServiceDisconnected() {}
}
