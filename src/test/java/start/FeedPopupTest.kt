/*
 * Robolectric tests that put a feed popup, and for one test a set of contacts, into the server
 * store before launch and sign-in. They then read the event names logged to the store to check the
 * popup's seen, tapped and dismissed paths. Each of the first two tests begins with start, which
 * stores a generic popup and waits for its text, its seen event and its view record. signIn sets
 * the shared app field, and close shuts it after every test.
 */
package start

import ai.zalvilix.wire.feed.FeedFragment
import ai.zalvilix.wire.feed.popup.FeedPopupSheet
import app.feed.ArticleListFilter
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * In-feed pop-up: the home feed's session-start pop-up opens in a sheet over the home tab,
 * logs "<log_id>_seen", its button logs "<log_id>_tapped" and opens its link, and it is not shown again.
 */
@RunWith(RobolectricTestRunner::class)
class FeedPopupTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var app: AppDriver

    @After fun close() = app.close()

    /**
     * Keeps only events posted to the mobile logging path and maps each body to its name, so the
     * result is a list of event names.
     */
    private fun logged() = app.server.store.events.filter { it.first == "/events/mobile_logging" }.map { (it.second as Map<*, *>)["name"] }

    /**
     * The popup and each contact are stored before launch so that the first feed load after
     * sign-in can find them.
     */
    private fun signIn(popup: MutableMap<String, Any?>, vararg contacts: MutableMap<String, Any?>) {
        app = AppDriver(compose)
        app.server.store.put("feed_popups", popup)
        contacts.forEach { app.server.store.put("contacts", it) }
        app.launch()
        app.signInByPhone("+16505550110")
    }

    private fun start() {
        // The button's link asks for an article feed of article 103 titled Weekly picks, with %20
        // read as a space.
        signIn(linkedMapOf("id" to "p1", "user_id" to "1", "type" to "generic", "log_id" to "digest_promo",
            "generic_config" to mapOf("title" to "Your weekly digest", "body" to "The week's top stories in one list.",
                "button_text" to "Open digest", "button_url" to "wire://articlefeed?article_ids=103&title=Weekly%20picks")))
        assertTrue(app.waitFor("Your weekly digest", 30000))
        assertTrue(app.waitFor("The week's top stories in one list."))
        app.settle(10000) { "digest_promo_seen" in logged() }
        assertTrue("digest_promo_seen" in logged())
        // The view record is keyed by user id and popup id, here 1:p1.
        assertNotNull(app.server.store.get("feed_popup_views", "1:p1"))
    }

    @Test
    fun popupButtonOpensItsLinkAndThePopupIsNotShownAgain() {
        start()
        app.click("Open digest")
        // Waits for all three at once: the tapped event, the sheet gone, and a feed fragment whose
        // ArticleListFilter title is Weekly picks.
        app.settle(10000) { "digest_promo_tapped" in logged() && app.shown().none { it is FeedPopupSheet } && app.shown().any { ((it as? FeedFragment)?.filter as? ArticleListFilter)?.title == "Weekly picks" } }
        assertTrue("digest_promo_tapped" in logged())
        assertTrue(app.shown().none { it is FeedPopupSheet })
        // the link (wire://articlefeed) opens the digest's article feed in the home tab
        assertTrue(app.shown().any { ((it as? FeedFragment)?.filter as? ArticleListFilter)?.title == "Weekly picks" })
        assertTrue(app.waitFor("Solar-powered phone chargers come to city bus stops"))
        // After leaving and coming back to the home tab, the popup's title must be absent.
        app.leaveAndReturn()
        app.tapTab(0)
        assertFalse("Your weekly digest" in app.texts())
    }

    @Test
    fun notNowClosesThePopupWithoutATap() {
        start()
        app.click("Not now")
        app.settle(10000) { app.shown().none { it is FeedPopupSheet } }
        assertTrue(app.shown().none { it is FeedPopupSheet })
        // Closing with Not now must log no tapped event.
        assertFalse("digest_promo_tapped" in logged())
    }

    @Test
    fun contactsCardListsTheUsersContactsNotOnWire() {
        // The card's own contacts list is empty, so the names it can show come from the two stored
        // contacts owned by user 1.
        signIn(linkedMapOf("id" to "p2", "user_id" to "1", "type" to "contacts_card", "log_id" to "contacts_promo",
            "contacts_config" to mapOf("title" to "Friends to invite", "prompt" to "Invite them", "contacts" to emptyList<Any>(),
                "log_id" to "contacts_promo", "referral_url" to "https://links.example/i/ada_bright")),
            linkedMapOf("id" to "c1", "owner_id" to "1", "given_name" to "Nora", "family_name" to "Quinn", "phone_number" to "+16505550999"),
            linkedMapOf("id" to "c2", "owner_id" to "1", "given_name" to "Bruno", "phone_number" to "+16505550120"))
        assertTrue(app.waitFor("Friends to invite", 30000))
        assertTrue(app.waitFor("Nora Quinn"))
        // Bruno's number is expected not to show, and only Nora's +16505550999 is expected in the
        // seen event.
        assertFalse("+16505550120" in app.texts())
        app.settle(10000) { "contacts_promo_seen" in logged() }
        // Scans all events, not just logged(), and takes the first body named contacts_promo_seen;
        // the !! fails the test if the wait ran out without it.
        val seen = app.server.store.events.map { it.second as? Map<*, *> }.first { it?.get("name") == "contacts_promo_seen" }!!
        assertTrue((seen["extras"] as Map<*, *>)["phone_numbers"] == "+16505550999")
    }
}
