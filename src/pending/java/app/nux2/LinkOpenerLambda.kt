/*
 * Opens a link from the welcome screen in a viewing activity after logging which link was tapped:
 * caseIndex 0 logs the terms event, and any other value logs the policy event. The argument must
 * be a String URL, or the cast throws.
 */
package app.nux2

import ai.zalvilix.wire.login.WelcomeFragment
import android.content.Intent
import android.net.Uri
import app.session2.DeviceSession
import app.ui2.getDeviceSessionFor
import kotlin.jvm.internal.Lambda

class LinkOpenerLambda(val fragment: WelcomeFragment, val caseIndex: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val url = p1 as String
        when (caseIndex) {
            0 -> {
                DeviceSession.logEvent(
                    getDeviceSessionFor(fragment),
                    "nux_step_phone_number_terms_clicked"
                )
                // ACTION_VIEW with the parsed URL lets the system pick the app that handles it.
                val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                fragment.v0().startActivity(intent)
                return Unit
            }
            else -> {
                DeviceSession.logEvent(
                    getDeviceSessionFor(fragment),
                    "nux_step_phone_number_policy_clicked"
                )
                val intent2 = Intent("android.intent.action.VIEW", Uri.parse(url))
                fragment.v0().startActivity(intent2)
                return Unit
            }
        }
    }
}
