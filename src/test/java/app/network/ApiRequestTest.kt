/*
 * Sends real requests through the app's request builder to WireServer on a loopback port. The
 * tests cover requesting a code, confirming it, an authorised call with the session token, an
 * anonymous call refused with 401, a wrong code, and a request whose caller is cancelled
 * mid-flight. The init block points the api_base_url preference at the server before each test, so
 * requests are built from that setting. The last test removes the setting to check the fallback.
 */
package app.network

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.ConfirmAuthResponse
import ai.zalvilix.wire.models.responses.RequestAuthResponse
import ai.zalvilix.wire.models.responses.SelfResponse
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.executor.ApiClient
import app.login.confirmPhoneRequest
import app.session2.UserSession
import app.session2.deviceSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import stubs.server.WireServer

/** Requests as the app builds them, against the server stand-in on a loopback port. */
@RunWith(RobolectricTestRunner::class)
class ApiRequestTest {
    private val server = WireServer()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The device preferences file named by the app's string resource. baseUrl reads from it, as
     * the last test shows.
     */
    private val prefs = context.getSharedPreferences(context.getString(R.string.device_preferences_file_key), Context.MODE_PRIVATE)

    init {
        // start(0) returns the port the server actually bound, and that port goes into the stored
        // URL.
        prefs.edit().putString("api_base_url", "http://127.0.0.1:${server.start(0)}").commit()
    }

    @After fun stop() = server.stop()

    private fun requestCode(phone: String): ApiResult {
        // A device-level request that has no user session.
        val builder = ApiClient.deviceRequest(deviceSession)
        builder.method(HttpMethod.POST)
        builder.setPath("/auth/phone/request")
        builder.addParam("phone_number", phone)
        builder.responseClass(RequestAuthResponse::class.java)
        builder.errorClass(EmptyError::class.java)
        // perform returns only once the answer has been handled, as a Success or a Failure.
        return builder.build().perform()
    }

    @Test
    fun signInThenAnAuthorizedRequestReturnsTheSameUser() {
        assertTrue(requestCode("+16505550199") is Success)
        // The server keeps each issued code by phone number, so the test reads back the code that
        // was sent.
        val code = server.store.codes["+16505550199"]!!
        val confirmed = confirmPhoneRequest(deviceSession, "+16505550199", code, null).perform() as Success
        val auth = confirmed.value as ConfirmAuthResponse

        // Built from the confirmed token and user, so the call is authorised as that user.
        val builder = ApiClient.newRequest(UserSession(auth.token, auth.user))
        builder.setPath("/user/current")
        builder.responseClass(SelfResponse::class.java)
        val self = (builder.build().perform() as Success).value as SelfResponse
        assertEquals(auth.user.id, self.user.id)

        // without the session's token the same path is refused
        val anonymous = ApiClient.deviceRequest(deviceSession).setPath("/user/current")
        anonymous.responseClass(SelfResponse::class.java)
        anonymous.errorClass(EmptyError::class.java)
        // Without the session token the same path fails with HTTP 401.
        assertEquals(401, (anonymous.build().perform() as Failure).error.errorCode)
    }

    @Test
    fun aWrongCodeFailsWithTheServersDetail() {
        // The result is ignored. This call only makes sure a code exists, so the wrong one below
        // has something to mismatch.
        requestCode("+16505550198")
        val result = confirmPhoneRequest(deviceSession, "+16505550198", "0000", null).perform()
        val error = (result as Failure).error
        // The failure carries the server's error body parsed as EmptyError, and its detail must be
        // non-empty.
        assertTrue((error.data as EmptyError).detail!!.isNotEmpty())
    }

    /** A caller whose scope ends while its request runs (a closing sheet or screen): the request is answered, the caller doesn't go on. */
    @Test
    fun aRequestOutlivesItsCallerButTheCallerDoesNotGoOn() {
        val builder = ApiClient.deviceRequest(deviceSession).setPath("/auth/phone/request")
        builder.method(HttpMethod.POST)
        builder.addParam("phone_number", "+16505550197")
        builder.responseClass(RequestAuthResponse::class.java)
        var answered = false
        var wentOn = false
        lateinit var job: Job
        // the caller's scope ends as the request starts
        val request = builder.build().addCallbacks(onStart = { job.cancel() }, onSuccess = { _: Any? -> answered = true })
        // Cancellation makes awaitResult throw, so wentOn is never set.
        job = CoroutineScope(Dispatchers.Main).launch { request.awaitResult(); wentOn = true }
        // Robolectric's main looper runs queued work only when idled, so the loop pumps it until
        // the job ends. The sleep gives other threads time to answer.
        while (!job.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // The success callback still ran even though its caller was gone.
        assertEquals(listOf(true, false), listOf(answered, wentOn))
    }

    @Test
    fun withNoBaseUrlSettingRequestsGoToProduction() {
        prefs.edit().remove("api_base_url").commit()
        // With the setting absent, baseUrl falls back to the production constant.
        assertEquals(ApiRequest.PRODUCTION_BASE_URL, ApiRequest.baseUrl())
    }
}
