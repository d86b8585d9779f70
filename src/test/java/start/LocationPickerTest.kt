package start

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.feed.HomeFragment
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import app.callbacks3.FragmentNavigator
import app.feed3.SheetLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The local-news location picker's place search sets the home location that the local tab's feed follows. */
@RunWith(RobolectricTestRunner::class)
class LocationPickerTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aPlaceSearchedAndPickedBecomesTheHomeLocation() {
        val app = AppDriver(compose)
        try {
            app.launch()
            // the user's tabs: the local-news tab only
            app.server.store.put("tab_preferences", mutableMapOf("id" to "1", "mode" to "manual", "selected_tabs" to listOf(app.server.store.get("tabs", "local"))))
            app.signInByPhone("+16505550110")
            app.settle(10000) { runCatching { app.current() is MainActivity }.getOrDefault(false) }
            // no screen of the app opens the picker: its own launcher (SheetLauncher kind 0) is started as its caller would
            SheetLauncher(FragmentNavigator((app.current() as MainActivity).selectedTab.fragment), 0).invoke()
            app.settle(10000) { app.shown().any { it is ai.zalvilix.wire.feed.setttings.LocationPickerSheet } }
            // the sheet's search field is the newest on the screen
            app.type("harb", compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size - 1)
            assertTrue(app.waitFor("Harborview"))
            compose.onAllNodesWithText("Harbor City")[0].performClick()
            app.settle(10000) { app.server.store.get("users", "1")?.get("home_region_id") != null }
            assertEquals("pl1", app.server.store.get("users", "1")?.get("home_place_id"))
            assertEquals("harbor-city", app.server.store.get("users", "1")?.get("home_region_id"))
            // the local tab lists the home region's articles (the second one's summary shows only in a river)
            val bar = app.shown().filterIsInstance<HomeFragment>().single().binding!!.tabBar
            (0 until bar.tabCount).map { bar.getTabAt(it)!! }.first { it.text == "Nearby" }.view.performClick()
            assertTrue(app.waitFor("Harbor City's fleet expects a smaller cod catch"))
        } finally {
            app.close()
        }
    }
}
