package components

import app.executor.ApiClient
import app.network.RequestBuilder
import app.session2.DeviceSession

/** A new API request made with the device session (before sign-in). */
fun newApiRequest(session: DeviceSession): RequestBuilder = ApiClient.deviceRequest(session)
