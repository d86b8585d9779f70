package start

import ai.zalvilix.wire.R
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reading game: the game card onboarding step; the own reading level and streak. */
@RunWith(RobolectricTestRunner::class)
class GameCardTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * The card redraws on every frame (the renderer, which can't run here, would paint it); under Robolectric a
     * frame loop never lets the looper idle, so while the card step shows, its redraw is taken off the frames.
     */
    private fun stillCard(app: AppDriver) {
        val main = android.os.Handler(android.os.Looper.getMainLooper())
        val onCard = object : androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: androidx.fragment.app.FragmentManager, f: androidx.fragment.app.Fragment, v: android.view.View, s: android.os.Bundle?) {
                val card = (f as? ai.zalvilix.wire.login.GameCardNuxFragment)?.let { v.findViewById<ai.zalvilix.wire.game.card.GameCardView>(R.id.gameCard) } ?: return
                main.post(object : Runnable {
                    override fun run() {
                        card.choreographer.removeFrameCallback(card.redrawCallback)
                        if (f.view != null) main.postDelayed(this, 10)
                    }
                })
            }
        }
        (app.context as android.app.Application).registerActivityLifecycleCallbacks(object : android.app.Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: android.app.Activity, b: android.os.Bundle?) {
                (a as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(onCard, true)
            }
            override fun onActivityStarted(a: android.app.Activity) {}
            override fun onActivityResumed(a: android.app.Activity) {}
            override fun onActivityPaused(a: android.app.Activity) {}
            override fun onActivityStopped(a: android.app.Activity) {}
            override fun onActivitySaveInstanceState(a: android.app.Activity, b: android.os.Bundle) {}
            override fun onActivityDestroyed(a: android.app.Activity) {}
        })
    }

    @Test
    fun theGameCardStepMovesOnToTheNextStep() {
        val app = AppDriver(compose)
        try {
            app.server.store.get("experiments", "nux_optional_steps")!!["params"] = listOf(mapOf("key" to "game_card", "bool_value" to true))
            stillCard(app)
            app.passFirstSteps("+16505550223")
            val s = { id: Int -> app.context.getString(id) }
            assertTrue(app.waitFor(s(R.string.game_card_nux_title)))
            app.show("game card")
            app.click(s(R.string.nux_lets_go))
            assertTrue(app.waitFor(s(R.string.nux_push_title)))
        } finally {
            app.close()
        }
    }

    /** The own profile shows the reading level and the streak, counted from the user's reads; each opens its details. */
    @Test
    fun theProfilesLevelAndStreakOpenTheirDetails() {
        val app = AppDriver(compose)
        try {
            // reads of yesterday and today: two in the window (level "Regular", from 2 reads) and a two-day streak
            val now = java.time.Instant.now()
            for ((article, at) in listOf("101" to now.minusSeconds(86400), "105" to now)) {
                app.server.store.put("reads", linkedMapOf("id" to "1:$article", "user_id" to "1", "article_id" to article,
                    "first_read_at" to at.toString(), "read_at" to at.toString()))
            }
            app.launch()
            app.signInByPhone("+16505550110")
            app.settle(10000) { runCatching { app.current() is ai.zalvilix.wire.MainActivity }.getOrDefault(false) }
            app.tapTab(5)
            assertTrue(app.waitFor("2-day streak"))
            app.click("2-day streak")
            assertTrue(app.waitFor(app.context.getString(R.string.streak_details_max, 2)))
            // the details' own back button (the last "Back" on screen)
            compose.onAllNodesWithText("Back").onLast().performClick()
            assertTrue(app.waitFor("Regular"))
            app.click("Regular")
            assertTrue(app.waitFor(app.context.getString(R.string.reading_results_reads_in_window, 2)))
        } finally {
            app.close()
        }
    }
}
