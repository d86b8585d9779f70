package app.ui2

import app.session2.DeviceSession
import app.session2.deviceSession

/** The app-wide analytics: the device session's event log, which needs no signed-in user. */
fun analytics(): DeviceSession = deviceSession
