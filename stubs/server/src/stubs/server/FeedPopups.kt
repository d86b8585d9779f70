/*
 * Stand-in for the home feed's session-start pop-up: the stored "feed_popups" (id, type, log_id, an optional
 * user_id, and the generic_config or contacts_config the app's MainFeedPopup reads; a contacts card lists the
 * user's uploaded contacts who are not users yet) ride on the first page of /feed/sections in main_feed_extras,
 * once per user; serving one records it in "feed_popup_views". The app's "<log_id>_seen" and "<log_id>_tapped"
 * come back through /events/mobile_logging.
 */
package stubs.server

/** The app's MainFeedExtras for [user] when a pop-up is due on this first page, else nothing. */
internal fun mainFeedExtras(store: Store, user: Map<String, Any?>, firstPage: Boolean): Map<String, Any?> {
    if (!firstPage) return emptyMap()
    val uid = user["id"].toString()
    val popup = store.all("feed_popups").firstOrNull { p ->
        (p["user_id"] == null || p["user_id"].toString() == uid) && store.get("feed_popup_views", "$uid:${p["id"]}") == null
    } ?: return emptyMap()
    store.put("feed_popup_views", linkedMapOf("id" to "$uid:${popup["id"]}", "user_id" to uid, "popup_id" to popup["id"]))
    val followed = store.all("follows").filter { it["follower_id"]?.toString() == uid }.map { it["following_id"].toString() }.toSet()
    val unseenPosts = store.all("posts").any { p ->
        p["user_id"]?.toString() in followed && uid !in ((p["read_by"] as? List<*>)?.map { it.toString() } ?: emptyList())
    }
    return mapOf("main_feed_extras" to mapOf(
        "unseen_thread_count_groups" to inbox(store, user, false)["unseen_thread_count_groups"],
        "saved_for_later_count" to store.all("read_later").count { it["user_id"]?.toString() == uid }.toLong(),
        "has_unseen_posts" to unseenPosts,
        "total_invites" to (user["total_invites"].asLong() ?: INVITES_PER_USER),
        "invites_used" to store.all("users").count { it["invited_by_id"]?.toString() == uid }.toLong(),
        "session_start_popup" to popup.filterKeys { it != "id" && it != "user_id" } + contactsConfig(store, uid, popup),
    ))
}

/** A contacts card's config gets the user's uploaded contacts who are not users yet. */
private fun contactsConfig(store: Store, uid: String, popup: Map<String, Any?>): Map<String, Any?> {
    val config = popup["contacts_config"] as? Map<*, *> ?: return emptyMap()
    return mapOf("contacts_config" to config + ("contacts" to invitableContacts(store, uid)))
}
