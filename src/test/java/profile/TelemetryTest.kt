package profile

import ai.zalvilix.wire.MainActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ProcessLifecycleOwner
import app.session2.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import start.AppDriver
import java.time.Duration

/** The app reports its sessions (cold start, background with time spent, foreground) and the device. */
@RunWith(RobolectricTestRunner::class)
class TelemetryTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Built on first use inside the test, so after forgetSessions has run.
     */
    private val app by lazy { AppDriver(compose) }

    @Before fun forgetSessions() = UserSession.instances.clear()

    @After fun close() = app.close()

    /**
     * Copies the stored events, keeps those with the given name for user_id 1 and returns each
     * one's extras map.
     */
    private fun extras(name: String) = app.server.store.events.toList().map { it.second as Map<*, *> }
        .filter { it["name"] == name && it["user_id"].toString() == "1" }.map { it["extras"] as Map<*, *> }

    @Test
    fun aSessionIsReportedFromColdStartToBackgroundAndBack() {
        app.launch()
        app.signInByPhone("+16505550110")
        app.settle(10000) { runCatching { app.current() is MainActivity }.getOrDefault(false) }
        app.settle(10000) { app.server.store.all("devices").isNotEmpty() }
        assertEquals(1, app.server.store.all("devices").single()["user_id"].toString().toInt())
        // Robolectric starts no process lifecycle: the test moves the process MainActivity follows
        val tracker = MainActivity.sessionObserver!!
        val process = ProcessLifecycleOwner.get()
        tracker.onStart(process)
        // Moves the shadow clock so the foreground span lasts 90 seconds; the check below allows
        // one second either way.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(90))
        tracker.onStop(process)
        // The second onStart opens a new session, so the foregrounded event's session id differs
        // from the cold start's.
        tracker.onStart(process)
        app.settle(10000) { extras("user_foregrounded_app").isNotEmpty() && extras("user_backgrounded_app").isNotEmpty() && extras("user_cold_start").isNotEmpty() }
        val start = extras("user_cold_start").single()
        val away = extras("user_backgrounded_app").single()
        // the background event carries the started session's id and its time in the foreground
        assertEquals(start["session_id"], away["session_id"])
        assertEquals(90.0, away["timespent_in_seconds"].toString().toDouble(), 1.0)
        assertNotEquals(start["session_id"], extras("user_foregrounded_app").single()["session_id"])
        // Two onStart calls were made, yet the test expects one open counted in user 1's
        // preferences.
        assertEquals(1L, app.context.getSharedPreferences("user_pref_1", 0).getLong("app_stats_app_opens", 0L))
    }
}
