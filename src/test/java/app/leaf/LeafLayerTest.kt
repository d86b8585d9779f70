/*
 * Checks three small classes. ActiveTimeTracker's lifecycle hooks are run under Robolectric's
 * controllable clock. NuxTrayPrefs reads its dismissed set from SharedPreferences. Two
 * activity-result contracts build intents and wrap results. Recorder subclasses the tracker and
 * logs each hook as a string, so one list comparison checks both the order of hooks and the spans
 * measured.
 */
package app.leaf

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.LifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.intents.IntentSenderRequestContract
import app.intents.PassthroughIntentContract
import app.nux.NuxTrayPrefs
import app.timing.ActiveTimeTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LeafLayerTest {
    /**
     * A getter, so every use fetches the application context again.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    private class Recorder : ActiveTimeTracker() {
        val events = mutableListOf<String>()
        override fun onFirstStart() { events += "first" }
        override fun onRestart(elapsedMillis: Long) { events += "restart:$elapsedMillis" }
        override fun onActiveTimeAccrued(millis: Long) { events += "active:$millis" }
    }

    @Test
    fun activeTimeTrackerSeparatesFirstStartFromRestartsAndAccruesActiveSpans() {
        val owner = object : LifecycleOwner {
            // Any access to the lifecycle throws, so the tracker must never touch the owner's
            // lifecycle.
            override val lifecycle get() = throw UnsupportedOperationException()
        }
        val t = Recorder()
        t.onStart(owner)
        assertTrue(t.started)
        // Time that passes while started is reported as active time on the next stop.
        ShadowSystemClock.advanceBy(Duration.ofMillis(3000))
        t.onStop(owner)
        assertTrue(!t.started)
        // The stopped gap of 700 ms is passed to onRestart on the next start, instead of counting
        // as a first start.
        ShadowSystemClock.advanceBy(Duration.ofMillis(700))
        t.onStart(owner)
        ShadowSystemClock.advanceBy(Duration.ofMillis(50))
        t.onStop(owner)
        // first appears only once, then the 3000 ms span, then the restart with its 700 ms gap,
        // then the 50 ms span.
        assertEquals(listOf("first", "active:3000", "restart:700", "active:50"), t.events)
    }

    @Test
    fun nuxTrayPrefsReadsDismissedSetOrStartsEmpty() {
        val prefs = context.getSharedPreferences("nux", Context.MODE_PRIVATE)
        // With nothing stored, the set is empty rather than null.
        assertEquals(emptySet<String>(), NuxTrayPrefs(prefs).dismissedOptions.value)
        // commit writes synchronously, so a NuxTrayPrefs built afterwards reads the new set.
        prefs.edit().putStringSet("key_nux_tray_option_set_v1_dismissed", setOf("a", "b")).commit()
        assertEquals(setOf("a", "b"), NuxTrayPrefs(prefs).dismissedOptions.value)
    }

    @Test
    fun intentContractsUseActivityResultKeysAndWrapResults() {
        val pending = PendingIntent.getActivity(context, 0, Intent("x"), PendingIntent.FLAG_IMMUTABLE)
        val request = IntentSenderRequest.Builder(pending.intentSender).build()
        // The request is wrapped under the AndroidX activity-result action and extra keys.
        val intent = IntentSenderRequestContract().createIntent(context, request)
        assertEquals("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST", intent.action)
        assertEquals(request.intentSender,
            intent.getParcelableExtra<IntentSenderRequest>("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST")!!.intentSender)
        val data = Intent("data")
        // parseResult wraps the result code and the data intent exactly as given.
        val result: ActivityResult = IntentSenderRequestContract().parseResult(7, data)
        assertEquals(7, result.resultCode)
        assertSame(data, result.data)
        val input = Intent("in")
        // The passthrough contract returns the very same input intent, and a null result data
        // stays null.
        assertSame(input, PassthroughIntentContract().createIntent(context, input))
        assertEquals(null, PassthroughIntentContract().parseResult(0, null).data)
    }

}
