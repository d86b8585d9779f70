/*
 * Stand-in for the signed-in user's and the config paths of the API server: the current user and profile
 * (with the reading level and streak, from the user's reads), other users, the config filters, mentionables,
 * badges, feed-tab and topic preferences, device data and telemetry.
 */
package stubs.server

import io.ktor.http.HttpStatusCode
import io.ktor.http.content.PartData
import io.ktor.http.content.forEachPart
import io.ktor.http.content.streamProvider
import io.ktor.http.ContentType
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.request.contentType
import io.ktor.server.request.receiveMultipart
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import java.time.Instant

// Per-user state kept in the store, keyed by the user's id: "user_topics" {interested, favorite},
// "tab_preferences" {mode, selected_tabs}, "badge_state" {activity_cleared_at, tab_visited_at, news_cleared_at}
// (epoch seconds). Relations: "follows" {follower_id, following_id}, "blocks" {blocker_id, blocked_id},
// "devices" (keyed by device id), "contacts" {owner_id, ...}, "activities" {user_id, created_at, type, actor_id, text}.

private const val NUM_REQUIRED_TOPICS = 3L
private const val MAX_TOPICS_SELECTED = 10L
internal const val INVITES_PER_USER = 5L

fun Route.userRoutes(store: Store) {
    get("/user/current") {
        val me = call.requireUser(store) ?: return@get
        call.respondJson(mapOf("user" to selfProfile(store, me), "profile_completion" to profileCompletion(me)))
    }

    get("/user/profile") {
        val me = call.requireUser(store) ?: return@get
        call.respondJson(profileResponse(store, me))
    }

    post("/user/profile") {
        val me = call.requireUser(store) ?: return@post
        val p = call.params()
        val username = p["username"]?.toString()?.trim()
        if (username != null) {
            if (username.length < 5 || !username.matches(Regex("[A-Za-z0-9_.]+")))
                return@post call.respondError(HttpStatusCode.BadRequest, "username must be at least 5 letters, digits, _ or .")
            val taken = store.all("users").any { it["id"] != me["id"] && it["username"]?.toString().equals(username, true) }
            if (taken) return@post call.respondError(HttpStatusCode.Conflict, "username is taken")
            me["username"] = username
        }
        p["full_name"]?.toString()?.trim()?.let {
            me["full_name"] = it
            me["short_name"] = it.substringBefore(' ')
        }
        p["biography"]?.toString()?.let { me["biography"] = it }
        p["birthday"]?.let { me["birthday"] = it }
        p["biography"]?.toString()?.let { bio -> me["writer_id"]?.let { writerBiography(store, it.toString(), bio) } }
        val uid = me["id"].toString()
        call.respondJson(mapOf(
            "user" to selfProfile(store, me),
            "profile_completion" to profileCompletion(me),
            "needs_contact_import" to store.all("contacts").none { it["owner_id"]?.toString() == uid },
        ))
    }

    get("/user/id/{id}") {
        val me = call.requireUser(store) ?: return@get
        val user = store.get("users", call.parameters["id"]!!)
            ?: return@get call.respondError(HttpStatusCode.NotFound, "no such user")
        val inviter = user["invited_by_id"]?.let { store.get("users", it.toString()) }
        call.respondJson(mapOf(
            "user" to publicUser(store, user, me),
            "extra_users" to listOfNotNull(inviter?.let { publicUser(store, it, me) }),
            "writers" to listOfNotNull(user["writer_id"]?.let { writers(store)[it.toString()] }),
        ))
    }

    get("/user/mentionables") {
        val me = call.requireUser(store) ?: return@get
        val uid = me["id"].toString()
        val related = store.all("follows").flatMap {
            when (uid) {
                it["follower_id"]?.toString() -> listOf(it["following_id"]?.toString())
                it["following_id"]?.toString() -> listOf(it["follower_id"]?.toString())
                else -> emptyList()
            }
        }.filterNotNull().toSet()
        val results = related.filter { !blocked(store, uid, it) }
            .mapNotNull { store.get("users", it) }
            .map { publicUser(store, it, me) }
        val groups = userThreads(store, uid).filter { it["is_group"] == true }
        call.respondJson(mapOf("results" to results, "group_threads" to groups))
    }

    get("/config/filters") {
        val me = call.requireUser(store) ?: return@get
        val uid = me["id"].toString()
        val groups = categoryGroups(store)
        val publishers = store.all("publishers").sortedBy { it["id"].toString() }.map { publisher(it) }
        val articleCount = store.all("articles").groupingBy { it["publisher_id"]?.toString() }.eachCount()
        val top = publishers.sortedByDescending { articleCount[it["id"]] ?: 0 }.take(3)
        val interested = userTopics(store, me)["interested"].asLongs()
        val liked = interested.ifEmpty {
            store.all("articles").groupingBy { it["category_id"].asLong() }.eachCount()
                .entries.filter { it.key != null }.sortedByDescending { it.value }.take(3).map { it.key!! }
        }
        val followedWriters = store.all("writer_follows").filter { it["user_id"]?.toString() == uid }
            .map { it["writer_id"].toString() }.toSet()
        val allWriters = writers(store)
        call.respondJson(mapOf(
            "categories" to groups.map { g -> g.filterKeys { it in setOf("id", "title", "emoji", "icon") } },
            "subcategories" to groups.associate { g -> g["id"].toString() to (g["categories"] as List<*>) },
            "publishers" to publishers,
            "top_publishers" to top,
            "subscribed_authors" to allWriters.filterKeys { it in followedWriters }.values.toList(),
            "experiments" to experiments(store, uid),
            "author_suggestions" to allWriters.filterKeys { it !in followedWriters }.values.toList(),
            "most_liked_subcategory_ids" to liked,
            "threads" to userThreads(store, uid),
            "tldr_configs" to store.all("tldr_configs").sortedBy { it["id"].toString() }
                .map { mapOf("type" to it["type"], "title" to it["title"]) },
            // The first stored announcement this user has not seen yet.
            "announcement" to store.all("announcements").sortedBy { it["id"].toString() }
                .firstOrNull { store.get("announcements_seen", "$uid:${it["id"]}") == null },
        ))
    }

    // Marks an announcement seen by the user: /config/filters stops serving it to them.
    post("/config/announcements/{id}/seen") {
        val me = call.requireUser(store) ?: return@post
        val id = call.parameters["id"]!!
        if (store.get("announcements", id) == null) {
            return@post call.respondError(HttpStatusCode.NotFound, "No announcement $id")
        }
        store.put("announcements_seen", mutableMapOf("id" to "${me["id"]}:$id", "seen_at" to System.currentTimeMillis() / 1000))
        call.respondJson(emptyMap<String, Any?>())
    }

    get("/activity/badges") {
        val me = call.requireUser(store) ?: return@get
        val uid = me["id"].toString()
        val state = store.get("badge_state", uid) ?: emptyMap()
        val cleared = state["activity_cleared_at"].asLong() ?: 0L
        val visited = state["tab_visited_at"].asLong() ?: 0L
        val newsCleared = state["news_cleared_at"].asLong() ?: 0L
        val mine = store.all("activities").filter { it["user_id"]?.toString() == uid }.map { epochSeconds(it["created_at"]) ?: 0L }
        // activity on the user's posts (the user_content_* types) is counted apart, and the tab's badge adds the two
        val onPosts = store.all("activities").filter { it["user_id"]?.toString() == uid && it["type"].toString().startsWith("user_content_") }
            .map { epochSeconds(it["created_at"]) ?: 0L }
        val posts = store.all("posts").filter { (it["user_id"] ?: it["author_id"])?.toString() != uid }
        call.respondJson(mapOf(
            "activity_since_tab_visit" to mine.count { it > visited }.toLong(),
            "activity_since_badge_clear" to (mine.count { it > cleared } - onPosts.count { it > cleared }).toLong(),
            "news_since_badge_clear" to store.all("articles").count { (epochSeconds(it["date_published"]) ?: 0L) > newsCleared }.toLong(),
            "user_content_since_badge_clear" to posts.count { (epochSeconds(it["created_at"]) ?: 0L) > cleared }.toLong(),
            "user_content_activity_since_badge_clear" to onPosts.count { it > cleared }.toLong(),
        ))
    }

    // The signed-in user's activity entries, newest first, 20 a page; the cursor is the next offset.
    get("/activity/feed") {
        val me = call.requireUser(store) ?: return@get
        val uid = me["id"].toString()
        val cleared = store.get("badge_state", uid)?.get("activity_cleared_at").asLong() ?: 0L
        // A notification centre tab asks for its section (1 news, 2 activity, the default of an entry)
        val params = call.params()
        val section = params["section"]?.toString()?.toIntOrNull()
        val mine = store.all("activities").filter { it["user_id"]?.toString() == uid }
            .filter { section == null || (it["section"]?.toString()?.toIntOrNull() ?: 2) == section }
            .sortedByDescending { epochSeconds(it["created_at"]) ?: 0L }
        val from = params["cursor"]?.toString()?.toIntOrNull() ?: 0
        val page = mine.drop(from).take(20)
        val entries = page.map { a ->
            val actor = a["actor_id"]?.toString()?.let { store.get("users", it) }
            mapOf(
                "id" to a["id"].toString(), "created_at" to a["created_at"], "type" to a["type"],
                "payload" to mapOf(
                    "user_id" to actor?.get("id"), "user" to actor?.let { publicUser(store, it, me) },
                    "text" to a["text"], "comment_id" to a["comment_id"],
                    "unread" to ((epochSeconds(a["created_at"]) ?: 0L) > cleared),
                ),
            )
        }
        call.respondJson(mapOf(
            "entries" to entries,
            "cursor" to (from + page.size).takeIf { it < mine.size }?.toString(),
            "badge_cursor" to if (from == 0) mine.firstOrNull()?.get("created_at") else null,
        ))
    }

    // Marks the activity up to badge_cursor as seen: the badges count only what is newer.
    post("/activity/mark_viewed") {
        val me = call.requireUser(store) ?: return@post
        val uid = me["id"].toString()
        val cursor = epochSeconds(call.params()["badge_cursor"])
            ?: return@post call.respondError(HttpStatusCode.BadRequest, "badge_cursor is required")
        val state = store.get("badge_state", uid) ?: store.put("badge_state", mutableMapOf("id" to uid))
        state["activity_cleared_at"] = maxOf(cursor, state["activity_cleared_at"].asLong() ?: 0L)
        call.respondJson(emptyMap<String, Any?>())
    }

    get("/user/preferences/tabs") {
        val me = call.requireUser(store) ?: return@get
        call.respondJson(mapOf("preferences" to tabPreferences(store, me)))
    }

    post("/user/preferences/tabs") {
        val me = call.requireUser(store) ?: return@post
        val p = call.params()
        val mode = p["mode"]?.toString()
        if (mode !in setOf("automatic", "manual")) return@post call.respondError(HttpStatusCode.BadRequest, "mode must be automatic or manual")
        val wanted = p["selected_tabs"] as? List<*> ?: return@post call.respondError(HttpStatusCode.BadRequest, "selected_tabs is required")
        val catalogue = tabCatalogue(store)
        val selected = ArrayList<Map<String, Any?>>()
        for (item in wanted) {
            val tab = (item as? Map<*, *>)?.let { inTab ->
                val type = inTab["feed_tab_type"]?.toString()
                    ?: if (inTab["category_id"] != null) "category" else if (inTab["region_id"] != null) "region" else null
                catalogue.firstOrNull { t ->
                    (type == null || t["feed_tab_type"] == type) && when (t["feed_tab_type"]) {
                        "category" -> t["category_id"] == inTab["category_id"].asLong()
                        "region" -> t["region_id"] == inTab["region_id"]?.toString()
                        else -> type != null || t["title"] == inTab["title"]
                    }
                }
            } ?: return@post call.respondError(HttpStatusCode.BadRequest, "unknown tab: ${Json.write(item)}")
            if (tab !in selected) selected += tab
        }
        store.put("tab_preferences", linkedMapOf("id" to me["id"].toString(), "mode" to mode, "selected_tabs" to selected))
        call.respondJson(mapOf("preferences" to tabPreferences(store, me)))
    }

    get("/user/preferences/available_tabs") {
        call.requireUser(store) ?: return@get
        val sections = tabCatalogue(store).groupBy { it["section"].toString() }
        call.respondJson(mapOf("sections" to sections.map { (title, tabs) ->
            mapOf("title" to title, "tabs" to tabs.map { feedTab(it) })
        }))
    }

    get("/user/topics") {
        val me = call.requireUser(store) ?: return@get
        call.respondJson(topicsResponse(store, userTopics(store, me), quick = false))
    }

    post("/user/topics") {
        val me = call.requireUser(store) ?: return@post
        val p = call.params()
        val key = listOf("topic_ids", "interested_topics", "selected_topics", "topics", "body").firstOrNull { p[it] is List<*> }
            ?: return@post call.respondError(HttpStatusCode.BadRequest, "topic_ids is required")
        val interested = p[key].asLongs().distinct()
        val favorite = p["favorite_topics"].asLongs().distinct()
        val known = categoryGroups(store).flatMap { g -> (g["categories"] as List<*>).map { (it as Map<*, *>)["id"] } }.toSet()
        val unknown = (interested + favorite).filter { it !in known }
        if (unknown.isNotEmpty()) return@post call.respondError(HttpStatusCode.BadRequest, "unknown topics: $unknown")
        if ((interested + favorite).toSet().size > MAX_TOPICS_SELECTED)
            return@post call.respondError(HttpStatusCode.BadRequest, "at most $MAX_TOPICS_SELECTED topics")
        val saved = store.put("user_topics", linkedMapOf("id" to me["id"].toString(), "interested" to interested, "favorite" to favorite))
        call.respondJson(topicsResponse(store, saved, quick = false))
    }

    // A new user has no session yet: the app asks with its device session only.
    get("/user/topics/quicknux") {
        call.respondJson(topicsResponse(store, emptyMap(), quick = true))
    }

    post("/user/device_data/update") {
        val me = call.requireUser(store) ?: return@post
        val data = call.params()["device_data"] as? Map<*, *>
        val deviceId = data?.get("device_id")?.toString()
            ?: return@post call.respondError(HttpStatusCode.BadRequest, "device_data.device_id is required")
        store.put("devices", linkedMapOf(
            "id" to deviceId, "user_id" to me["id"], "found_apps" to data["found_apps"],
            "queried_apps" to data["queried_apps"], "updated_at" to Instant.now().epochSecond,
        ))
        call.respondJson(emptyMap<String, Any?>())
    }

    post("/events/logging") {
        val me = call.requireUser(store) ?: return@post
        logEvents(call, store, "/events/logging", me["id"])
    }

    // Sent with the device session (also before sign-in), so no token is needed.
    post("/events/mobile_logging") {
        logEvents(call, store, "/events/mobile_logging", call.user(store)?.get("id"))
    }

    // ApiClient.uploadLogFile: a finished log file of the app's events ({name, contents}), kept in the event log.
    post("/events/log_file") {
        val me = call.requireUser(store) ?: return@post
        val p = call.params()
        val name = p["name"]?.toString()?.takeIf { it.isNotBlank() }
            ?: return@post call.respondError(HttpStatusCode.BadRequest, "name is required")
        store.events.add("/events/log_file" to mapOf("user_id" to me["id"], "name" to name, "contents" to p["contents"]))
        call.respondJson(emptyMap<String, Any?>())
    }

    post("/events/impressions/v2") {
        val me = call.requireUser(store) ?: return@post
        val texts = ArrayList<String>()
        if (call.request.contentType().match(ContentType.MultiPart.Any)) {
            call.receiveMultipart().forEachPart { part ->
                if (part is PartData.FileItem && part.name == "payloads") texts += part.streamProvider().use { it.readBytes().decodeToString() }
                if (part is PartData.FormItem && part.name == "payloads") texts += part.value
                part.dispose()
            }
        } else {
            texts += Json.write(call.params())
        }
        val payloads = texts.mapNotNull { runCatching { Json.parse(it) }.getOrNull() as? Map<*, *> }
        if (payloads.isEmpty()) return@post call.respondError(HttpStatusCode.BadRequest, "a payloads part with payload_id and impressions is required")
        for (payload in payloads) {
            payload["payload_id"] ?: return@post call.respondError(HttpStatusCode.BadRequest, "payload_id is required")
            (payload["impressions"] as? Map<*, *>)?.get("impressions") as? List<*>
                ?: return@post call.respondError(HttpStatusCode.BadRequest, "impressions.impressions is required")
            recordImpressions(store, me, payload)
        }
        call.respondJson(emptyMap<String, Any?>())
    }

    post("/events/request_content") {
        val me = call.requireUser(store) ?: return@post
        val p = call.params()
        val content = p["content"]?.toString()?.takeIf { it.isNotBlank() }
            ?: return@post call.respondError(HttpStatusCode.BadRequest, "content is required")
        store.events.add("/events/request_content" to mapOf("user_id" to me["id"], "content" to content, "notes" to p["notes"]))
        call.respondJson(emptyMap<String, Any?>())
    }
}

private suspend fun logEvents(call: ApplicationCall, store: Store, path: String, userId: Any?) {
    val p = call.params()
    val events = p["events"] as? List<*> ?: return call.respondError(HttpStatusCode.BadRequest, "events is required")
    for (event in events) {
        val e = event as? Map<*, *> ?: return call.respondError(HttpStatusCode.BadRequest, "each event is an object")
        store.events.add(path to mapOf("user_id" to userId, "name" to e["name"], "extras" to e["extras"], "session_extras" to p["session_extras"]))
    }
    call.respondJson(emptyMap<String, Any?>())
}

// ---- values from the store ----

internal fun Any?.asLong(): Long? = when (this) {
    is Number -> toLong()
    is String -> toLongOrNull()
    else -> null
}

private fun Any?.asLongs(): List<Long> = (this as? List<*>)?.mapNotNull { it.asLong() } ?: emptyList()

private fun epochSeconds(value: Any?): Long? = when (value) {
    is Number -> value.toLong()
    is String -> value.toLongOrNull() ?: runCatching { Instant.parse(value).epochSecond }.getOrNull()
    else -> null
}

private fun followerCount(store: Store, uid: String) = store.all("follows").count { it["following_id"]?.toString() == uid }.toLong()
private fun followingCount(store: Store, uid: String) = store.all("follows").count { it["follower_id"]?.toString() == uid }.toLong()
private fun follows(store: Store, a: String, b: String) =
    store.all("follows").any { it["follower_id"]?.toString() == a && it["following_id"]?.toString() == b }
private fun blocked(store: Store, a: String, b: String) = store.all("blocks").any {
    (it["blocker_id"]?.toString() == a && it["blocked_id"]?.toString() == b) || (it["blocker_id"]?.toString() == b && it["blocked_id"]?.toString() == a)
}

private val SELF_KEYS = listOf(
    "username", "full_name", "profile_photo_url", "biography", "birthday", "needs_identity", "needs_auth_identity",
    "profile_small_url", "profile_medium_url", "profile_large_url", "join_date", "mini_social_profile",
    "full_social_profile", "writer_id", "phone_number",
)

/** The signed-in user as SelfProfile. */
fun selfProfile(store: Store, user: Map<String, Any?>): Map<String, Any?> {
    val uid = user["id"].toString()
    val out = linkedMapOf<String, Any?>("id" to uid)
    for (k in SELF_KEYS) if (user[k] != null) out[k] = user[k]
    out["is_admin"] = user["is_admin"] == true
    out["is_test_user"] = user["is_test_user"] == true
    out["follower_count"] = followerCount(store, uid)
    out["following_count"] = followingCount(store, uid)
    out["like_count"] = user["like_count"].asLong() ?: 0L
    user["invited_by_id"]?.let { store.get("users", it.toString()) }?.let { out["invited_by"] = publicUser(store, it, null) }
    return out
}

/** Another user as User, with the follow state as seen by [viewer]. */
fun publicUser(store: Store, user: Map<String, Any?>, viewer: Map<String, Any?>?): Map<String, Any?> {
    val uid = user["id"].toString()
    val out = linkedMapOf<String, Any?>("id" to uid)
    for (k in listOf("username", "full_name", "profile_small_url", "profile_medium_url", "profile_large_url", "writer_id")) {
        if (user[k] != null) out[k] = user[k]
    }
    out["short_name"] = user["short_name"] ?: user["full_name"]?.toString()?.substringBefore(' ')
    out["is_active"] = user["is_active"] != false
    val vid = viewer?.get("id")?.toString()
    out["extras"] = linkedMapOf(
        "id" to uid,
        "follower_count" to followerCount(store, uid),
        "following_count" to followingCount(store, uid),
        "like_count" to (user["like_count"].asLong() ?: 0L),
        "biography" to user["biography"],
        "list_count" to 0L,
        "muted_by_viewer" to (vid != null && store.all("mutes").any { it["user_id"]?.toString() == vid && it["muted_id"]?.toString() == uid }),
        "invited_by_id" to user["invited_by_id"],
    )
    if (vid != null && vid != uid) {
        out["follow_status"] = mapOf(
            // in the app's sense: following_viewer is the viewer following this user, followed_by_viewer the other way
            "following_viewer" to follows(store, vid, uid),
            "followed_by_viewer" to follows(store, uid, vid),
            "blocked_by_viewer" to store.all("blocks").any { it["blocker_id"]?.toString() == vid && it["blocked_id"]?.toString() == uid },
            "link_notifications" to (store.get("user_alerts", "$vid>$uid")?.get("link_notifications") == true),
            "comment_notifications" to (store.get("user_alerts", "$vid>$uid")?.get("comment_notifications") == true),
        )
    }
    return out
}

/** The steps left to fill in the profile; null once all are done. */
private fun profileCompletion(user: Map<String, Any?>): Map<String, Any?>? {
    val steps = listOf("full_name", "username", "biography").map { !user[it]?.toString().isNullOrBlank() } +
        (user["profile_photo_url"] != null || user["profile_small_url"] != null)
    val done = steps.count { it }.toLong()
    if (done == steps.size.toLong()) return null
    return mapOf(
        "message" to "Your profile is $done of ${steps.size} steps done",
        "call_to_action" to "Complete profile",
        "total_steps" to steps.size.toLong(),
        "completed_steps" to done,
        "dismiss_key" to "profile_completion",
    )
}

/** [uid]'s uploaded contacts who are not users yet, as the app's NamedInviteContact, with their friend counts. */
internal fun invitableContacts(store: Store, uid: String): List<Map<String, Any?>> {
    val userPhones = store.all("users").mapNotNull { it["phone_number"]?.toString() }.toSet()
    val contacts = store.all("contacts")
    val invitable = contacts.filter { it["owner_id"]?.toString() == uid && it["phone_number"]?.toString() !in userPhones }
        .map { c ->
            mapOf(
                "id" to c["id"].toString(), "given_name" to c["given_name"], "family_name" to c["family_name"],
                "phone_number" to c["phone_number"].toString(), "email" to c["email"],
                "friend_count" to contacts.count { it["phone_number"] == c["phone_number"] && it["owner_id"]?.toString() != uid }.toLong(),
            )
        }
    return invitable
}

private fun profileResponse(store: Store, me: Map<String, Any?>): Map<String, Any?> {
    val uid = me["id"].toString()
    val invitable = invitableContacts(store, uid)
    // The referral link is built from a fixed pattern on the reserved .example domain, which never
    // resolves. So it is never a working invite link, unlike one the real service hands out.
    val link = "https://links.example/i/${me["username"] ?: uid}"
    return mapOf(
        "user" to selfProfile(store, me),
        "writer" to me["writer_id"]?.let { writers(store)[it.toString()] },
        "invites_used" to store.all("users").count { it["invited_by_id"]?.toString() == uid }.toLong(),
        "total_invites" to (me["total_invites"].asLong() ?: INVITES_PER_USER),
        "invite_copy_template" to "Join me on Wire, the news app I read every day: %s",
        "invitable_contacts" to invitable,
        "user_referral_link" to link,
        "profile_completion" to profileCompletion(me),
        "game_stats" to gameStats(store, uid),
    )
}

/** The days of reads that count toward the reading level. */
private const val READING_WINDOW_DAYS = 30L

/**
 * The user's GameStats from the store's reads: the reads of the last [READING_WINDOW_DAYS] days against the seed's
 * reading levels, and the run of days with a read (UTC days; the current run ends today or yesterday) against its
 * streak levels.
 */
private fun gameStats(store: Store, uid: String): Map<String, Any?> {
    val reads = store.all("reads").filter { it["user_id"]?.toString() == uid }
    val since = Instant.now().minusSeconds(READING_WINDOW_DAYS * 86400)
    val inWindow = reads.count { read -> read["read_at"]?.let { Instant.parse(it.toString()) }?.isAfter(since) == true }
    val days = reads.flatMap { listOf(it["first_read_at"], it["read_at"]) }
        .mapNotNull { it?.let { at -> Instant.parse(at.toString()).atZone(java.time.ZoneOffset.UTC).toLocalDate() } }.toSortedSet()
    var run = 0L
    var longest = 0L
    var last: java.time.LocalDate? = null
    for (day in days) {
        run = if (last?.plusDays(1) == day) run + 1 else 1
        longest = maxOf(longest, run)
        last = day
    }
    val today = java.time.LocalDate.now(java.time.ZoneOffset.UTC)
    val current = if (last != null && !last.isBefore(today.minusDays(1))) run else 0L
    fun levels(name: String) = store.all(name).sortedBy { (it["goal"] as Number).toLong() }.map { it - "id" }
    return mapOf(
        "reading" to mapOf("num_reads_in_window" to inWindow.toLong(), "levels" to levels("reading_levels")),
        "streak" to mapOf("current" to current, "max_achieved" to longest, "levels" to levels("streak_levels")),
    )
}

/** Writers (Author), from the "writers" list and the articles' bylines, by id. */
internal fun writers(store: Store): Map<String, Map<String, Any?>> {
    val out = LinkedHashMap<String, Map<String, Any?>>()
    val all = store.all("writers") + store.all("articles").flatMap { a -> (a["authors"] as? List<*>).orEmpty().filterIsInstance<Map<String, Any?>>() }
    for (w in all) {
        val id = w["id"]?.toString() ?: continue
        val name = w["name"]?.toString() ?: continue
        if (id in out) continue
        out[id] = linkedMapOf<String, Any?>().apply {
            putAll(w)
            put("id", id); put("name", name)
            put("publisher_ids", w["publisher_ids"] ?: emptyList<String>())
            put("show_in_app", w["show_in_app"] != false)
        }
    }
    return out.toSortedMap(compareBy { it })
}

private fun publisher(p: Map<String, Any?>): Map<String, Any?> {
    val out = linkedMapOf<String, Any?>("id" to p["id"].toString(), "title" to (p["title"] ?: p["name"]).toString())
    for (k in listOf("description", "login_url", "score", "user_has_subscription")) if (p[k] != null) out[k] = p[k]
    out["aliases"] = p["aliases"] ?: emptyList<String>()
    out["favicon"] = when (val f = p["favicon"]) { is String -> mapOf("url" to f); else -> f }
    out["domains"] = p["domains"] ?: listOfNotNull(p["domain"])
    out["hidden_by_user"] = p["hidden_by_user"] == true
    out["snoozed_by_user"] = p["snoozed_by_user"] == true
    return out
}

internal fun category(c: Map<String, Any?>): Map<String, Any?> = linkedMapOf(
    "id" to c["id"].asLong(),
    "name" to (c["name"] ?: c["title"]).toString(),
    "icon" to c["icon"],
    "group_icon" to c["group_icon"],
    "display_type" to (c["display_type"] ?: "feed"),
    "aliases" to (c["aliases"] ?: emptyList<String>()),
)

/**
 * Category groups with their categories ("categories": [Category]): a category's group is its "group_id",
 * else one that lists it in "category_ids"; titles and emoji come from "category_groups".
 */
private fun categoryGroups(store: Store): List<Map<String, Any?>> {
    val named = store.all("category_groups").sortedBy { it["order"].asLong() ?: Long.MAX_VALUE }
    val byGroup = LinkedHashMap<String, MutableList<Map<String, Any?>>>()
    for (g in named) byGroup[g["id"].toString()] = ArrayList()
    for (c in store.all("categories").sortedBy { it["id"].asLong() ?: 0L }) {
        val id = c["id"].asLong() ?: continue
        val gid = c["group_id"]?.toString() ?: c["category_group_id"]?.toString()
            ?: named.firstOrNull { id in it["category_ids"].asLongs() }?.get("id")?.toString() ?: "other"
        byGroup.getOrPut(gid) { ArrayList() } += category(c)
    }
    return byGroup.filterValues { it.isNotEmpty() }.map { (gid, cats) ->
        val g = store.get("category_groups", gid)
        linkedMapOf(
            "id" to gid,
            "title" to (g?.get("title") ?: gid.replaceFirstChar { it.uppercase() }),
            "emoji" to g?.get("emoji"),
            "icon" to g?.get("icon"),
            "quicknux" to (g?.get("quicknux") == true),
            "categories" to cats,
        )
    }
}

/** The user's saved topics; before any save, the topic_ids the user record carries. */
private fun userTopics(store: Store, me: Map<String, Any?>): Map<String, Any?> =
    store.get("user_topics", me["id"].toString())
        ?: mapOf("interested" to me["topic_ids"].asLongs(), "favorite" to emptyList<Long>())

private fun topicsResponse(store: Store, saved: Map<String, Any?>, quick: Boolean): Map<String, Any?> {
    var groups = categoryGroups(store)
    if (quick && groups.any { it["quicknux"] == true }) groups = groups.filter { it["quicknux"] == true }
    return mapOf(
        "topic_groups" to groups.map { g ->
            mapOf(
                "id" to g["id"], "name" to g["title"], "icon" to g["icon"],
                "topics" to (g["categories"] as List<*>).map { c -> (c as Map<*, *>).let { mapOf("id" to it["id"], "name" to it["name"], "icon" to it["icon"]) } },
            )
        },
        "num_required_topics" to NUM_REQUIRED_TOPICS,
        "max_topics_selected" to MAX_TOPICS_SELECTED,
        "interested_topics" to saved["interested"].asLongs(),
        "favorite_topics" to saved["favorite"].asLongs(),
    )
}

/**
 * Every tab a user can pick: the seeded "tabs" (discussed, local), one per region found on the publishers and
 * articles, and one per category.
 */
private fun tabCatalogue(store: Store): List<Map<String, Any?>> {
    val out = ArrayList<Map<String, Any?>>()
    for (t in store.all("tabs").sortedBy { it["order"].asLong() ?: Long.MAX_VALUE }) {
        out += linkedMapOf(
            "title" to t["title"], "full_title" to (t["full_title"] ?: t["title"]), "feed_tab_type" to t["feed_tab_type"],
            "section" to (t["section"] ?: "Discover"), "default" to (t["default"] == true),
        )
    }
    val regions = (store.all("publishers") + store.all("articles")).mapNotNull { it["region_id"]?.toString() }.toSortedSet()
    for (r in regions) {
        val name = r.split('-').joinToString(" ") { w -> w.replaceFirstChar { it.uppercase() } }
        out += linkedMapOf("title" to name, "full_title" to "$name news", "region_id" to r, "feed_tab_type" to "region", "section" to "Regions", "default" to false)
    }
    for (g in categoryGroups(store)) for (c in g["categories"] as List<*>) {
        c as Map<*, *>
        out += linkedMapOf(
            "title" to c["name"], "full_title" to "${c["name"]} · ${g["title"]}", "category_id" to c["id"],
            "feed_tab_type" to "category", "section" to g["title"], "default" to false,
        )
    }
    return out
}

private fun feedTab(t: Map<String, Any?>): Map<String, Any?> = t.filterKeys { it in setOf("title", "full_title", "category_id", "region_id", "feed_tab_type") }

/**
 * The user's tabs: those saved, else the seeded default tabs plus a tab for each topic the user follows.
 * Suggested: the tabs of the user's topics not yet selected, then the other category tabs.
 */
private fun tabPreferences(store: Store, me: Map<String, Any?>): Map<String, Any?> {
    val catalogue = tabCatalogue(store)
    val topics = userTopics(store, me).let { it["interested"].asLongs() + it["favorite"].asLongs() }
    val saved = store.get("tab_preferences", me["id"].toString())
    @Suppress("UNCHECKED_CAST")
    val selected = (saved?.get("selected_tabs") as? List<Map<String, Any?>>)
        ?: (catalogue.filter { it["default"] == true } + catalogue.filter { it["category_id"] in topics })
    val rest = catalogue.filter { it !in selected && it["feed_tab_type"] == "category" }
    val suggested = rest.filter { it["category_id"] in topics } + rest.filter { it["category_id"] !in topics }
    return mapOf(
        "mode" to (saved?.get("mode") ?: "automatic"),
        "suggested_tabs" to suggested.take(5).map { feedTab(it) },
        "selected_tabs" to selected.map { feedTab(it) },
    )
}

/** Experiments from the seeded "experiments" (named by id); one with "user_ids" applies only to those users. */
private fun experiments(store: Store, uid: String): Map<String, Any?> =
    store.all("experiments").filter { e -> (e["user_ids"] as? List<*>)?.map { it.toString() }?.contains(uid) ?: true }
        .associate { e ->
            e["id"].toString() to mapOf(
                "experiment_id" to e["experiment_id"], "group" to e["group"],
                "params" to (e["params"] ?: emptyList<Any>()), "log_exposure" to (e["log_exposure"] == true),
            )
        }

/** The user's threads that are stored with every field Thread needs. */
private fun userThreads(store: Store, uid: String): List<Map<String, Any?>> =
    store.all("threads").filter { t ->
        (t["member_ids"] as? List<*>)?.any { it.toString() == uid } == true &&
            listOf("other_members", "preview_text", "updated_at", "display_name", "notification_level").all { t[it] != null }
    }.map { t -> t.filterKeys { it != "member_ids" } }
