/*
 * Acts as an untyped network callback for the tab settings screen and casts the response according
 * to kind. invoke sends kind 1 to availableTabs and every other kind through handle, which stores
 * preferences and refreshes the list for kind 0 or navigates back otherwise; a response of another
 * type fails the cast.
 */
package feed.locationpicker

import ai.zalvilix.wire.feed.setttings.TabSettingsFragment
import ai.zalvilix.wire.models.responses.AvailableTabsResponse
import ai.zalvilix.wire.models.responses.TabPreferencesResponse
import app.callbacks3.createNavigator

// kind 0 stores the user's tab preferences, 1 the available tabs, any other closes the screen
internal class TabResponseHandler(private val fragment: TabSettingsFragment, private val kind: Int) : (Any?) -> Unit {
    fun handle(response: TabPreferencesResponse) = when (kind) {
        0 -> run {
            fragment.tabPreferences = response
            fragment.populateItems(fragment.buildPreferenceTabs())
        }
        else -> createNavigator(fragment).goBack(0, null)
    }

    override fun invoke(response: Any?) {
        when (kind) {
            1 -> run {
                fragment.availableTabs = response as AvailableTabsResponse
                fragment.populateItems(fragment.buildPreferenceTabs())
            }
            else -> handle(response as TabPreferencesResponse)
        }
    }
}
