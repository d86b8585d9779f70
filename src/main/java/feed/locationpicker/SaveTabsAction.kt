/*
 * Handles leaving the tab settings screen. Kind 0 just navigates back. Any other kind compares the
 * tabs from the stored preferences with the currently enabled tabs, and only when they differ
 * posts the enabled tabs with TriggerMode.MANUAL to /user/preferences/tabs. The screen is then
 * closed by the second success callback, a TabResponseHandler with kind 2, so on that path it
 * stays open until the save succeeds.
 */
package feed.locationpicker

import ai.zalvilix.wire.feed.setttings.TabSettingsFragment
import ai.zalvilix.wire.models.TabPreferencesRequest
import ai.zalvilix.wire.models.responses.TabPreferencesResponse
import app.callbacks3.createNavigator
import app.executor.ApiClient
import app.lambdas2.ApiResponseHandler
import app.network.HttpMethod
import app.session2.UserSessionLookup
import app.enums.TriggerMode
import shared.GlobalRegistry

internal class SaveTabsAction(private val fragment: TabSettingsFragment, private val kind: Int) {
    fun run() {
        when (kind) {
            0 -> createNavigator(fragment).goBack(0, null)
            else -> {
                val existingTabs = fragment.toTabInputs(fragment.buildPreferenceTabs())
                val newTabs = fragment.toTabInputs(fragment.getEnabledTabs())

                // Both lists pass through toTabInputs, so equality is checked on the same input
                // form, including order; equal lists skip the request entirely.
                if (existingTabs == newTabs) {
                    GlobalRegistry.logger.log("Tabs didn't change. Nothing to save.")
                    createNavigator(fragment).goBack(0, null)
                } else {
                    val userSession = UserSessionLookup.requireUserSession(fragment)
                    val selectedTabIds = newTabs
                    val triggerScrapes = TriggerMode.MANUAL

                    val request = ApiClient.newRequest(userSession)
                    request.setMethod(HttpMethod.POST)
                    request.setPath("/user/preferences/tabs")
                    request.setBody(TabPreferencesRequest(selectedTabIds, triggerScrapes))
                    request.setResponseClass(TabPreferencesResponse::class.java)
                    val call = request.build()
                    call.addCallbacks(onSuccess = ApiResponseHandler(userSession, 24))
                    call.addCallbacks(onSuccess = TabResponseHandler(fragment, 2))
                    call.enqueue(fragment)
                }
            }
        }
    }
}
