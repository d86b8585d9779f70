package start

import ai.zalvilix.wire.R
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import app.enums.Direction
import app.session2.SessionSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** A comment's menu (edit, remove), votes and their voters, and the reputation explainer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class CommentActionsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val reply = "Same here, I got the Tuesday slot."

    /** Signs in ada (id 1) and opens the newest article's comments. */
    private fun AppDriver.openComments() {
        launch()
        signInByPhone("+16505550110")
        assertTrue(waitFor("City library opens a free 3D-printing lab"))
        fun find(v: View): View? =
            if (v is TextView && v.text.contains(context.resources.getQuantityString(R.plurals.article_comments_feed_comment_count, 7, 7)) && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(current().window.decorView)!!.performClick()
        assertTrue(waitFor("Booked my first hour already"))
    }

    /** Opens the thread of the newest article's first comment, which holds ada's reply c3. */
    private fun AppDriver.openThread() {
        openComments()
        click("Reply (1)")
        assertTrue(waitFor(reply))
    }

    /** The first node on screen that shows [text] (other tabs stay composed in zero-size views). */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).let { all ->
        all[all.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.width > 0 }]
    }

    /** Taps the vote button beside the comment that shows [text]: the nearest text-less button at or above it, the rightmost of a row (the avatar stands left). */
    private fun upvote(text: String) {
        val top = shown(text).fetchSemanticsNode().boundsInRoot.top
        val noText = SemanticsMatcher("no text") { it.config.getOrNull(SemanticsProperties.Text) == null }
        val button = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasClickAction() and noText
        val nodes = compose.onAllNodes(button).fetchSemanticsNodes()
        val node: SemanticsNode = nodes.filter { it.boundsInRoot.top <= top }.maxWithOrNull(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))!!
        compose.onAllNodes(button)[nodes.indexOf(node)].performClick()
    }

    /** Holds a finger on the comment that shows [text] past the long-press timeout; it ends as a cancel (under Robolectric a lifted finger also closes the menu's popup). */
    private fun longPress(app: AppDriver, text: String) {
        shown(text).performTouchInput { down(center) }
        compose.mainClock.advanceTimeBy(1000)
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
        shown(text).performTouchInput { cancel() }
        app.settle(500)
    }

    /** Taps the comment menu's item [label] (the menu is a popup window, which takes no injected touches). */
    private fun tapMenu(app: AppDriver, label: String) {
        app.settle(10000) { compose.onAllNodes(hasText(label) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(label) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        app.settle(500)
    }

    @Test
    fun editsAndRemovesOwnCommentFromItsMenu() {
        val app = AppDriver(compose)
        try {
            app.openThread()
            longPress(app, reply)
            tapMenu(app, "Edit")
            assertTrue(app.waitFor(app.context.getString(R.string.article_comments_edit_comment_title)))
            compose.onNode(hasSetTextAction() and hasText(reply)).performTextReplacement("Got the Tuesday slot, 3 pm.")
            app.click("Save")
            app.settle(10000) { app.server.store.get("comments", "c3")!!["text"] == "Got the Tuesday slot, 3 pm." }
            assertEquals("Got the Tuesday slot, 3 pm.", app.server.store.get("comments", "c3")!!["text"])
            // the thread shows the edited reply
            app.settle(10000) { compose.onAllNodes(hasText("Got the Tuesday slot, 3 pm.")).fetchSemanticsNodes().any { it.boundsInRoot.width > 0 } }

            longPress(app, "Got the Tuesday slot, 3 pm.")
            tapMenu(app, app.context.getString(R.string.article_comments_menu_remove_comment))
            app.settle(10000) { app.server.store.get("comments", "c3") == null }
            assertNull(app.server.store.get("comments", "c3"))
            assertEquals(6L, app.server.store.get("articles", "112")!!["comment_count"])
            // the thread drops the removed reply
            app.settle(10000) { compose.onAllNodes(hasText("Got the Tuesday slot, 3 pm.")).fetchSemanticsNodes().none { it.boundsInRoot.width > 0 } }
            assertTrue(compose.onAllNodes(hasText("Got the Tuesday slot, 3 pm.")).fetchSemanticsNodes().none { it.boundsInRoot.width > 0 })
        } finally {
            app.close()
        }
    }

    /** A vote on another's comment is stored, the same vote again clears it; one's own comment's vote button shows its voters. */
    @Test
    fun votesAndSeesTheVotersOfOwnComment() {
        val app = AppDriver(compose)
        try {
            app.server.store.put("comment_votes", linkedMapOf("id" to "2:c3", "comment_id" to "c3", "user_id" to "2", "vote" to 1L))
            app.openThread()
            upvote("Booked my first hour already, the printers are busy.")
            app.settle(10000) { app.server.store.get("comment_votes", "1:c1") != null }
            assertEquals(1L, app.server.store.get("comment_votes", "1:c1")!!["vote"])
            // the app has read the answer: its comment holds the vote that the same tap again clears
            app.settle(10000) { (app.current() as SessionSource).getSource().holder.articleComments["c1"]?.viewerVote == Direction.UP }
            upvote("Booked my first hour already, the printers are busy.")
            app.settle(10000) { app.server.store.get("comment_votes", "1:c1") == null }
            assertNull(app.server.store.get("comment_votes", "1:c1"))

            upvote(reply)
            assertTrue(app.texts().toString(), app.waitFor(app.context.getString(R.string.article_comments_comment_activity_title)))
            assertTrue(app.waitFor("\u25B2 1"))
            assertTrue(app.waitFor("\u25BC 0"))
        } finally {
            app.close()
        }
    }

    /** Ada has no upvoted comment: the stand-in refuses her downvote of cleo's comment, which she upvoted; it gets her upvote back and says why. */
    @Test
    fun aRefusedDownvoteGivesBackTheEarlierVote() {
        val app = AppDriver(compose)
        try {
            app.openComments()
            longPress(app, "A good use of the old reading room.")
            tapMenu(app, app.context.getString(R.string.dislike))
            val message = app.context.getString(R.string.article_comments_action_error_downvote_not_enough_rep)
            app.settle(10000) { ShadowToast.getTextOfLatestToast() == message }
            assertEquals(message, ShadowToast.getTextOfLatestToast())
            val c2 = (app.current() as SessionSource).getSource().holder.articleComments["c2"]!!
            assertEquals(Direction.UP to 1L, c2.viewerVote to c2.voteSum)
            assertEquals(1L, app.server.store.get("comment_votes", "1:c2")!!["vote"])
        } finally {
            app.close()
        }
    }

    /** The own profile's reputation count opens the explainer; its link opens the community guidelines. */
    @Test
    fun reputationCountOpensTheExplainer() {
        val app = AppDriver(compose)
        try {
            app.launch()
            app.signInByPhone("+16505550110")
            app.settle(10000) { runCatching { app.current() is ai.zalvilix.wire.MainActivity }.getOrDefault(false) }
            app.tapTab(5)
            assertTrue(app.waitFor("0 " + app.context.getString(R.string.self_profile_game_stats_reputation)))
            app.click("0 " + app.context.getString(R.string.self_profile_game_stats_reputation))
            assertTrue(app.waitFor(app.context.getString(R.string.reputation_education_title)))
            app.click(app.context.getString(R.string.reputation_education_community_guidelines))
            val opened = shadowOf(app.context as Application).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("https://app.example/community_guidelines.html", opened.dataString)
        } finally {
            app.close()
        }
    }
}
