package start

import ai.zalvilix.wire.R
import ai.zalvilix.wire.social.EmojiPickerFragment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import app.session2.SessionSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import app.session2.UserSession
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/** Messaging: the inbox tab, a 1:1 thread, sending, and messages arriving over the realtime socket. */
@RunWith(RobolectricTestRunner::class)
class MessagingTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var app: AppDriver

    @Test
    fun inboxThreadSendsAndReceivesLive() {
        signInToInbox()
        try {
            assertTrue(app.waitFor("Bruno Castellano"))
            app.click("Bruno Castellano")
            assertTrue(app.waitFor("took the bus over it"))

            send("See you at the ferry stop")
            assertTrue(app.waitFor("See you at the ferry stop"))
            app.settle(10000) { app.server.store.all("messages").any { it["thread_id"] == "501" && it["user_id"] == "1" && it["text"] == "See you at the ferry stop" } }
            assertTrue(app.server.store.all("messages").any { it["thread_id"] == "501" && it["user_id"] == "1" && it["text"] == "See you at the ferry stop" })

            // Bruno answers from his own session: the message reaches Ada's open thread over the realtime socket.
            val http = URL("http://127.0.0.1:${app.port}/threads/501/send").openConnection() as HttpURLConnection
            http.requestMethod = "POST"
            http.doOutput = true
            http.setRequestProperty("Authorization", "Bearer ${app.server.store.newToken("2")}")
            http.setRequestProperty("Content-Type", "application/json")
            http.outputStream.use { it.write("""{"thread_id":"501","text":"Ferry is late today"}""".toByteArray()) }
            assertEquals(200, http.responseCode)
            assertTrue(app.waitFor("Ferry is late today"))
            // Ada has not seen Bruno's message yet: back in the thread, the app marks it seen
            val ferry = app.server.store.all("messages").single { it["text"] == "Ferry is late today" }["id"]
            app.leaveAndReturn()
            app.settle(10000) { (app.server.store.get("threads", "501")!!["seen"] as Map<*, *>)["1"] == ferry }
            assertEquals(ferry, (app.server.store.get("threads", "501")!!["seen"] as Map<*, *>)["1"])
        } finally {
            app.close()
        }
    }

    /** Cleo's message request waits behind the requests row, not in the list; answering it accepts it. */
    @Test
    fun answeringAMessageRequestAcceptsIt() {
        signInToInbox()
        try {
            assertTrue(app.waitFor(app.context.getString(R.string.inbox_requests_header_title) + " (1)"))
            assertFalse(app.texts().contains("Cleo Dunmore"))
            app.click(app.context.getString(R.string.inbox_requests_header_title) + " (1)")
            app.click("Cleo Dunmore")
            assertTrue(app.waitFor(app.context.getString(R.string.thread_request_notice)))
            send("Thanks Cleo!")
            app.settle(10000) { app.server.store.get("threads", "502")!!["pending_for"] == emptyList<String>() }
            assertEquals(emptyList<String>(), app.server.store.get("threads", "502")!!["pending_for"])
            app.settle(10000) { app.context.getString(R.string.thread_request_notice) !in app.texts() }
            assertFalse(app.texts().contains(app.context.getString(R.string.thread_request_notice)))
        } finally {
            app.close()
        }
    }

    /** A double tap hearts a message (/threads/messages/{id}/react); a long-pressed message's React opens the emoji picker for it. */
    @Test
    fun aMessageIsHeartedAndItsReactOpensTheEmojiPicker() {
        signInToInbox()
        try {
            app.server.store.put("messages", linkedMapOf("id" to "600", "thread_id" to "501", "user_id" to "2", "text" to "Morning! Any bridge news?", "created_at" to "2026-03-05T17:55:00.000Z"))
            app.click("Bruno Castellano")
            assertTrue(app.waitFor("Morning! Any bridge news?"))
            compose.onNodeWithText("Morning! Any bridge news?").performTouchInput { doubleClick() }
            app.settle(10000) { (app.server.store.get("messages", "600")!!["reactions"] as? Map<*, *>)?.get("1") == "❤️" }
            assertEquals(mapOf("1" to "❤️"), app.server.store.get("messages", "600")!!["reactions"])
            compose.onNodeWithText("Morning! Any bridge news?").performTouchInput { longClick() }
            app.click(app.context.getString(R.string.react))
            app.settle(10000) { app.shown().any { it is EmojiPickerFragment } }
            assertEquals("600", app.shown().filterIsInstance<EmojiPickerFragment>().single().requireArguments().getString("messageId"))
        } finally {
            app.close()
        }
    }

    /** Scrolled up to the oldest message of the first page (30), the thread fetches the messages before it. */
    @Test
    fun scrollingUpFetchesOlderMessages() {
        signInToInbox()
        try {
            (1..35).forEach { app.server.store.put("messages", linkedMapOf("id" to "${700 + it}", "thread_id" to "501", "user_id" to "2", "text" to "Older note $it", "created_at" to "2026-03-01T10:%02d:00.000Z".format(it))) }
            app.click("Bruno Castellano")
            assertTrue(app.waitFor("took the bus over it"))
            // the thread's list: the one laid out in reverse, newest at the bottom
            val list = compose.onNode(hasScrollToIndexAction() and SemanticsMatcher("reversed") { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)?.reverseScrolling == true })
            list.performScrollToIndex(29)
            app.settle(10000) { (app.current() as SessionSource).getSource().holder.messages["701"] != null }
            // the view stays where the user scrolled to
            assertTrue("Older note 8" in app.texts())
            list.performScrollToNode(hasText("Older note 1"))
            assertTrue(app.waitFor("Older note 1"))
        } finally {
            app.close()
        }
    }

    /** Signs Ada in and opens the inbox tab (a fresh process: no session cached by an earlier test). */
    private fun signInToInbox() {
        UserSession.instances.clear()
        app = AppDriver(compose)
        app.launch()
        app.signInByPhone("+16505550110")
        app.settle(10000) { runCatching { app.current() is ai.zalvilix.wire.MainActivity }.getOrDefault(false) }
        app.tapTab(4)
    }

    /** Types [text] into the message field (the screen's last text field: the home tab's search field stays composed) and taps send. */
    private fun send(text: String) {
        app.type(text, compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size - 1)
        sendButton()
    }


    /** The send icon: the clickable node to the right of the message field. */
    private fun sendButton() {
        val field = compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().last().boundsInRoot
        val send = compose.onAllNodes(androidx.compose.ui.test.hasClickAction()).fetchSemanticsNodes()
            .first { it.boundsInRoot.left >= field.right && it.boundsInRoot.center.y in field.top..field.bottom }
        compose.runOnUiThread { send.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke() }
    }
}
