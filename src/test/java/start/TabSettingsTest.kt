package start

import ai.zalvilix.wire.R
import android.view.View
import androidx.compose.ui.test.hasAnySibling
import com.google.android.material.tabs.TabLayout
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home tab's tab-settings icon: tabs removed and added are stored by the stand-in and shown in the home tab bar. */
@RunWith(RobolectricTestRunner::class)
class TabSettingsTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** Taps the plus or minus button of the tab row titled [title] (the button on the title's line). */
    private fun AppDriver.toggle(title: String) {
        val line = compose.onAllNodes(hasText(title, substring = true))[0].fetchSemanticsNode().boundsInRoot.center.y
        val buttons = compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(title, substring = true)))
        val index = buttons.fetchSemanticsNodes().indexOfFirst { Math.abs(it.boundsInRoot.center.y - line) < 10f }
        buttons[index].performClick()
        settle(300)
    }

    @Test
    fun aTabRemovedAndOneAddedAreSaved() {
        val app = AppDriver(compose)
        try {
            app.launch()
            app.signInByPhone("+16505550110")
            app.waitFor("Search")
            app.current().findViewById<View>(R.id.tabSettingsIcon)!!.performClick()
            app.waitFor("Most discussed")
            app.toggle("Sports")
            app.toggle("Most discussed")
            app.click(app.context.getString(R.string.save))
            app.settle(10000) { app.server.store.get("tab_preferences", "1") != null }
            val saved = app.server.store.get("tab_preferences", "1")?.get("selected_tabs") as List<*>
            assertEquals(listOf("Technology", "Science", "Discussed"), saved.map { (it as Map<*, *>)["title"] })
            // the home tab bar shows the picked tabs right after Save
            val bar = app.current().findViewById<TabLayout>(R.id.tabBar)!!
            val titles = { (0 until bar.tabCount).map { bar.getTabAt(it)!!.text.toString() } }
            app.settle(10000) { titles() == listOf("For You", "Technology", "Science", "Discussed") }
            assertEquals(listOf("For You", "Technology", "Science", "Discussed"), titles())
        } finally {
            app.close()
        }
    }
}
