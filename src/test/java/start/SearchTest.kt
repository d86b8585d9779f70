/*
 * Drives the home screen's search after sign-in. It taps Search, waits for a text field that
 * currently reads Search, replaces its text and checks the results. The first test submits a title
 * word with the IME action and waits for the matching article. The second only types a name, taps
 * the one user result and checks that the profile sheet opened for user id 3. Fields are found by
 * the text they show, so each lookup must use what the field reads at that moment.
 */
package start

import ai.zalvilix.wire.profile.bottomsheet.ProfileBottomSheet
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search from the home tab's search bar, against the stand-in's /articles/search. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aWordOfAnArticlesTitleFindsTheArticle() {
        val app = AppDriver(compose)
        try {
            app.launch()
            app.signInByPhone("+16505550110")
            app.waitFor("Search")
            app.click("Search")
            // Requiring a text-input action as well as the text Search picks the field, not the
            // Search button tapped just before.
            app.settle(10000) { compose.onAllNodes(hasSetTextAction() and hasText("Search")).fetchSemanticsNodes().isNotEmpty() }
            // the search screen's field shows its placeholder until something is typed
            compose.onAllNodes(hasSetTextAction() and hasText("Search"))[0].performTextReplacement("bridge")
            app.settle(1500)
            app.show("typed")
            // After the replacement the field reads bridge, so it is found by that text. The IME
            // action then submits the query.
            compose.onAllNodes(hasSetTextAction() and hasText("bridge"))[0].performImeAction()
            val found = app.waitFor("Harbor Bridge reopens after six-month repair")
            app.show("results")
            assertTrue(found)
        } finally {
            app.close()
        }
    }

    @Test
    fun aSingleMatchIsListedAndOpens() {
        val app = AppDriver(compose)
        try {
            app.launch()
            app.signInByPhone("+16505550110")
            app.waitFor("Search")
            app.click("Search")
            app.settle(10000) { compose.onAllNodes(hasSetTextAction() and hasText("Search")).fetchSemanticsNodes().isNotEmpty() }
            // "cleo" matches one user only (Cleo Dunmore, id 3): her row is listed and opens her profile
            compose.onAllNodes(hasSetTextAction() and hasText("Search"))[0].performTextReplacement("cleo")
            assertTrue(app.waitFor("Cleo Dunmore"))
            app.click("Cleo Dunmore")
            app.settle(10000) { app.shown().any { it is ProfileBottomSheet } }
            // The sheet's userId argument must be 3, the id of the one matched user.
            assertEquals("3", app.shown().filterIsInstance<ProfileBottomSheet>().single().requireArguments().getString("userId"))
        } finally {
            app.close()
        }
    }
}
