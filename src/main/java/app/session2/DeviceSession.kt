package app.session2

import ai.zalvilix.wire.R
import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import app.executor.ApiClient
import app.network.HttpMethod
import app.support.AppGlobals
import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.UUID

/**
 * Holds device-wide state: one stored device id, the install referrer client and a sessionState
 * that starts null.
 */
class DeviceSession(context: Application) {
	val preferences = context.getSharedPreferences(
		context.getString(R.string.device_preferences_file_key),
		Context.MODE_PRIVATE
	)
	val sessionState = MutableStateFlow<UserSession?>(null)


	val pendingRequests = arrayListOf<suspend () -> Unit>()

	val deviceId: String
	val pendingEvents = PendingEvents()
	val referrerClient: InstallReferrerClient
	/** The install referrer once [referrerClient]'s connection has reported it; null until then. */
	val referrerDetails = MutableStateFlow<com.android.installreferrer.api.ReferrerDetails?>(null)

	init {
		context.registerActivityLifecycleCallbacks(DeviceActivityCallbacks(this))
		// Reuses the stored device id, or creates and stores a new one
		fun generateDeviceId(): String {
			val deviceIdKey = context.getString(R.string.device_preferences_device_id_key)
			val deviceId = preferences.getString(deviceIdKey, null)
			if (deviceId != null) {
				return deviceId
			}
			val generatedDeviceId = UUID.randomUUID().toString()
			// apply() writes to disk asynchronously, but the in-memory value is updated at once,
			// so a later read in this process returns the same id.
			preferences.edit().putString(deviceIdKey, generatedDeviceId).apply()
			return generatedDeviceId
		}

		// preferences is declared above init, so it is already set when generateDeviceId reads it;
		// declaring it below init would leave it unset here.
		this.deviceId = generateDeviceId()
		this.referrerClient = InstallReferrerClient.newBuilder(context).build()

		ProcessLifecycleOwner.get()
			.lifecycle
			.addObserver(DeviceLifecycleObserver(this, 0, context))

	}

	fun logEvent(
		name: String,
		extras: Map<String, Any?> = mapOf()
	) {
		ApiClient.deviceRequest(this).apply {
			this.method = HttpMethod.POST
			this.path = "/events/mobile_logging"
			// The events array holds exactly one event, and session_extras is always sent empty.
			this.body = mapOf(
				"events" to arrayOf(
					mapOf(
						"name" to name,
						"extras" to extras
					)
				),
				"session_extras" to mapOf<String, Any?>()
			)
		}.build().enqueue(null)
	}

	/** A request builder made for this device (no user token). */
	fun newRequest(): app.network.RequestBuilder = ApiClient.deviceRequest(this)

	/** This device's data as the server takes it (device_data): the device id. */
	fun toDeviceData(): ai.zalvilix.wire.models.DeviceData = ai.zalvilix.wire.models.DeviceData(deviceId)

}

/** The application's device session. */
val deviceSession: DeviceSession get() = AppGlobals.appContext.deviceSession

private var applicationDeviceSession: DeviceSession? = null

/** The application's one DeviceSession, made on first use. */
val ai.zalvilix.wire.application.WireApplication.deviceSession: DeviceSession
	@Synchronized get() = applicationDeviceSession ?: DeviceSession(this).also { applicationDeviceSession = it }
