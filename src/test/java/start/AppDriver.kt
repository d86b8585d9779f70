package start

import ai.zalvilix.wire.R
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import stubs.server.WireServer
import java.io.File
import java.io.PrintStream

/**
 * Runs the app under Robolectric as a phone would, against the server stand-in on a loopback port: the
 * api_base_url setting points at it, activities that the app starts are started in turn, and the screen's
 * texts are read back. README's start command and the job tests use it.
 */
class AppDriver(val compose: ComposeTestRule) {
    val server = WireServer()
    val port = server.start(0)
    private val log = StringBuilder()
    private var scenario: ActivityScenario<Activity>? = null
        set(value) { field = value; value?.let(scenarios::add) }
    /** Every activity started, closed at the end so that no screen outlives its test. */
    private val scenarios = ArrayList<ActivityScenario<Activity>>()
    val context: Context = ApplicationProvider.getApplicationContext()

    init {
        // a new app process: no session cached from an earlier test's sign-in (its token is unknown to this server)
        app.session2.UserSession.instances.clear()
        // the server's log (sign-in codes) is read back as well as printed
        val out = System.out
        System.setOut(PrintStream(object : java.io.OutputStream() {
            override fun write(b: Int) { out.write(b); synchronized(log) { log.append(b.toChar()) } }
        }, true))
        context.getSharedPreferences(context.getString(R.string.device_preferences_file_key), Context.MODE_PRIVATE)
            .edit().putString("api_base_url", "http://127.0.0.1:$port").commit()
    }

    /** Starts the launcher activity, or the one [intent] names (a deep link: the launcher with its data). */
    fun launch(intent: Intent? = null): Activity {
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val start = (intent ?: launcher).apply { if (component == null) component = launcher.component }
        scenario = ActivityScenario.launch(start)
        settle()
        return current()
    }

    /** The activity on top, after following the activities that the app started. */
    fun current(): Activity {
        val next = shadowOf(context as android.app.Application).nextStartedActivity
        if (next != null && next.component?.packageName == context.packageName) {
            scenario = ActivityScenario.launch(next)
            settle()
            return current()
        }
        var activity: Activity? = null
        if (scenario!!.state != androidx.lifecycle.Lifecycle.State.DESTROYED) scenario!!.onActivity { activity = it }
        return activity ?: error("the app shows no activity")
    }

    /** Lets the main looper, Compose and the network run until [done] holds (or the time is up). */
    fun settle(timeoutMs: Long = 5000, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + timeoutMs
        do {
            compose.waitForIdle()
            if (done()) return
            Thread.sleep(50)
            // the main looper's clock moves with the wait, so delayed posts (debounces, timers) run
            org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
        } while (System.currentTimeMillis() < end && timeoutMs > 0)
    }

    /**
     * The user leaves the app: the activity on top stops, and the process with it (Robolectric starts no process
     * lifecycle: the driver moves it from the foreground to the background, as the platform would).
     */
    fun leave() {
        current()
        val process = androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle as androidx.lifecycle.LifecycleRegistry
        process.currentState = androidx.lifecycle.Lifecycle.State.RESUMED
        settle(500)
        scenario!!.moveToState(androidx.lifecycle.Lifecycle.State.CREATED)
        process.currentState = androidx.lifecycle.Lifecycle.State.CREATED
        settle(1000)
    }

    /** The user leaves the app and comes back to it: the activity on top stops and resumes. */
    fun leaveAndReturn() {
        current()
        scenario!!.moveToState(androidx.lifecycle.Lifecycle.State.CREATED)
        scenario!!.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
        settle(1000)
    }

    /** Waits until the screen shows [text]. */
    fun waitFor(text: String, timeoutMs: Long = 10000): Boolean {
        settle(timeoutMs) { texts().any { it.contains(text) } }
        return texts().any { it.contains(text) }
    }

    /** What the screen shows: the views' texts and the Compose semantics texts, in tree order. */
    fun texts(): List<String> {
        val out = ArrayList<String>()
        fun views(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i))
        }
        runCatching { current() }.getOrNull()?.window?.decorView?.let(::views)
        fun nodes(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.isNotBlank()) out += it.text }
            n.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotBlank()) out += it.text }
            n.children.forEach(::nodes)
        }
        runCatching { compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::nodes) }
        return out
    }

    /** The fragments on screen, each host before its children (hidden ones and their children left out). */
    fun shown(): List<Fragment> {
        fun under(fm: FragmentManager): List<Fragment> =
            fm.fragments.filter { it.isVisible }.flatMap { listOf(it) + under(it.childFragmentManager) }
        return (current() as? FragmentActivity)?.let { under(it.supportFragmentManager) } ?: emptyList()
    }

    /** Taps the first node that shows [text] (a button takes its label's text), one that shows just [text] first; waits for it to show. */
    fun click(text: String) {
        settle(10000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
        val exact = compose.onAllNodesWithText(text)
        (if (exact.fetchSemanticsNodes().isNotEmpty()) exact else compose.onAllNodesWithText(text, substring = true))[0].performClick()
        settle(500)
    }

    /** Replaces the text of the [field]th text field on the screen with [value]. */
    fun type(value: String, field: Int = 0) {
        settle(10000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size > field }
        compose.onAllNodes(hasSetTextAction())[field].performTextReplacement(value)
        settle(300)
    }

    /** Types [value] into the [field]th plain EditText of the screen (a view field inside Compose). */
    fun typeInView(value: String, field: Int = 0) {
        val edits = ArrayList<android.widget.EditText>()
        fun find(v: View) {
            if (v is android.widget.EditText) edits += v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
        }
        find(current().window.decorView)
        edits[field].setText(value)
        settle(300)
    }

    /** Phone sign-in from the welcome screen: the number, the code that the server logs, then the steps after it. */
    fun signInByPhone(number: String) {
        click("Sign in")
        type(number)
        show("phone step")
        click(context.getString(R.string.nux_phone_button))
        settle(10000) { codeFromLog(number) != null }
        check(waitFor("Enter the code"))
        show("code step")
        type(codeFromLog(number) ?: error("the server logged no code for $number"))
        click(context.getString(R.string.generic_continue))
        settle(5000)
    }

    /** A new [number] from the welcome screen through the first onboarding steps: terms, birthday, interests, username `new_<last four digits>`. */
    fun passFirstSteps(number: String) {
        launch()
        signInByPhone(number)
        val s = { id: Int -> context.getString(id) }
        check(waitFor(s(R.string.nux_tos_accept_button)))
        click(s(R.string.nux_tos_accept_button))
        check(waitFor(s(R.string.nux_birthday_title)))
        typeInView("03/07/2001")
        click(s(R.string.generic_continue))
        check(waitFor("Technology"))
        listOf("Local", "World", "Technology").forEach(::click)
        click(s(R.string.generic_continue))
        check(waitFor(s(R.string.nux_username_title)))
        type("new_" + number.takeLast(4))
        click(s(R.string.generic_continue))
    }

    /** Taps MainActivity's bottom tab with id [index] where a finger would (tabs evenly spaced; the bar's icons have no semantics; the "+" action tab has id -1). */
    fun tapTab(index: Int) {
        settle(10000) { runCatching { current() is ai.zalvilix.wire.MainActivity }.getOrDefault(false) }
        val bar = current().findViewById<View>(R.id.bottomTabBar)!!
        val tabs = (current() as ai.zalvilix.wire.MainActivity).tabs
        val slot = tabs.indexOfFirst { it.id == index }
        val now = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, bar.width * (2 * slot + 1) / (2f * tabs.size), bar.height / 2f, 0))
        }
        settle(1000)
    }

    /** Prints what the screen shows under [label]. */
    fun show(label: String) {
        println("== $label (${runCatching { current().javaClass.simpleName }.getOrDefault("-")})")
        texts().forEach { println("   $it") }
    }

    /** The last sign-in code that the server wrote to its log for [key] (a phone number or an e-mail). */
    fun codeFromLog(key: String): String? = synchronized(log) {
        Regex("sign-in code for ${Regex.escape(key)}: (\\d+)").findAll(log).lastOrNull()?.groupValues?.get(1)
    }

    /** Saves the screen as a PNG where Robolectric's native graphics can draw it; false where it can't. */
    fun savePng(file: File): Boolean = runCatching {
        val root = current().window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.isSuccess

    fun close() {
        scenarios.asReversed().forEach { runCatching { it.close() } }
        server.stop()
    }
}
