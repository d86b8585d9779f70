/*
 * Handles a tap on one of the legal options in the profile settings sheet. The option number fixed
 * at construction picks the page: 0 is the terms of service, 1 is the privacy policy, and any
 * other value is the community rules. The string passed to invoke is ignored.
 */
package app.devsettings.ui

import ai.zalvilix.wire.profile.self.LegalOptionsSheet
import android.content.Intent
import android.net.Uri
import app.callbacks3.createNavigator
import app.reading.ui.obtainStateHolder
import app.session2.UserSessionLookup

class LegalLinkLambda(
    private val sheet: LegalOptionsSheet,
    private val option: Int,
) : (String) -> Unit {

    // Closes the sheet, logs the click and opens the chosen legal page in a browser
    fun openLegalLink(s: String) {
        // Each branch runs the same three steps in order: pop the navigation back stack, log an
        // analytics event named after the option, then start a view intent for that page's URI.
        when (option) {
            0 -> {
                createNavigator(sheet).popBackStack(0, null)
                UserSessionLookup.requireUserSession(sheet).obtainStateHolder().logNamedEvent(
                    "profile_setting_terms_of_service_clicked"
                )
                // A view intent with an https URI lets the system choose an app, usually a
                // browser, to open the page.
                val intent = Intent("android.intent.action.VIEW", Uri.parse("https://app.example/tos.pdf"))
                sheet.requireContext().startActivity(intent)
            }
            1 -> {
                createNavigator(sheet).popBackStack(0, null)
                UserSessionLookup.requireUserSession(sheet).obtainStateHolder().logNamedEvent(
                    "profile_setting_privacy_policy_clicked"
                )
                val intent = Intent("android.intent.action.VIEW",
                    Uri.parse("https://app.example/privacy.html"))
                sheet.requireContext().startActivity(intent)
            }
            else -> {
                createNavigator(sheet).popBackStack(0, null)
                UserSessionLookup.requireUserSession(sheet).obtainStateHolder().logNamedEvent(
                    "profile_setting_community_rules_clicked"
                )
                val intent = Intent("android.intent.action.VIEW",
                    Uri.parse("https://app.example/community_rules.html"))
                // The community rules branch also catches any unexpected option value, so an
                // out-of-range option opens this page rather than doing nothing.
                sheet.requireContext().startActivity(intent)
            }
        }
    }

    /**
     * Hands the call straight to openLegalLink, so the sheet can hold this object as a plain
     * String callback.
     */
    override fun invoke(p1: String) {
        openLegalLink(p1)
    }
}
