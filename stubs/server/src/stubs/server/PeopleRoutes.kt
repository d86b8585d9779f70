/*
 * Stand-in for the paths of other people's profiles: a user by id or username, follow and unfollow, block and
 * unblock, the viewer's alerts for a user, the followers / following / blocked lists, and writers (info, follow,
 * articles). Relations are kept in "follows" {follower_id, following_id}, "blocks" {blocker_id, blocked_id},
 * "user_alerts" (keyed "viewer>user") and "writer_follows" {user_id, writer_id, notifications_enabled}.
 */
package stubs.server

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import java.time.Instant

private const val LIST_PAGE = 20

fun Route.peopleRoutes(store: Store) {
    get("/user/username/{name}") {
        val me = call.requireUser(store) ?: return@get
        val name = call.parameters["name"]!!.removePrefix("@")
        val user = store.all("users").firstOrNull { it["username"]?.toString().equals(name, true) }
            ?: return@get call.respondError(HttpStatusCode.NotFound, "no user @$name")
        call.respondJson(userResponse(store, user, me))
    }

    // FollowBody {source}: the viewer follows or stops following the user; a block either way forbids a follow.
    for (action in listOf("follow", "unfollow")) post("/user/$action/{id}") {
        val me = call.requireUser(store) ?: return@post
        val params = call.params()
        val user = call.otherUser(store, me) ?: return@post
        val (mid, uid) = me["id"].toString() to user["id"].toString()
        synchronized(store) {
            val existing = store.all("follows").filter { it["follower_id"]?.toString() == mid && it["following_id"]?.toString() == uid }
            if (action == "unfollow") existing.forEach { store.remove("follows", it["id"].toString()) }
            else if (blockedEither(store, mid, uid)) null
            else if (existing.isEmpty()) store.put("follows", linkedMapOf("id" to "$mid>$uid", "follower_id" to mid, "following_id" to uid, "source" to params["source"]))
            else Unit
        } ?: return@post call.respondError(HttpStatusCode.Forbidden, "blocked")
        call.respondJson(userResponse(store, user, me))
    }

    // Blocking ends the follows both ways; unblocking restores none of them.
    for (action in listOf("block", "unblock")) post("/user/$action/{id}") {
        val me = call.requireUser(store) ?: return@post
        val user = call.otherUser(store, me) ?: return@post
        val (mid, uid) = me["id"].toString() to user["id"].toString()
        synchronized(store) {
            if (action == "block") {
                store.put("blocks", linkedMapOf("id" to "$mid>$uid", "blocker_id" to mid, "blocked_id" to uid))
                store.all("follows").filter { setOf(it["follower_id"]?.toString(), it["following_id"]?.toString()) == setOf(mid, uid) }
                    .forEach { store.remove("follows", it["id"].toString()) }
            } else {
                store.all("blocks").filter { it["blocker_id"]?.toString() == mid && it["blocked_id"]?.toString() == uid }
                    .forEach { store.remove("blocks", it["id"].toString()) }
            }
        }
        call.respondJson(userResponse(store, user, me))
    }

    // NotificationPreferencesRequest: the flags given change, the others stay.
    post("/user/notification_preferences/{id}") {
        val me = call.requireUser(store) ?: return@post
        val params = call.params()
        val user = call.otherUser(store, me) ?: return@post
        val key = "${me["id"]}>${user["id"]}"
        synchronized(store) {
            val alerts = store.get("user_alerts", key) ?: store.put("user_alerts", linkedMapOf("id" to key))
            for (flag in listOf("link_notifications", "comment_notifications")) params[flag]?.let { alerts[flag] = it.toString().toBoolean() }
        }
        call.respondJson(userResponse(store, user, me))
    }

    // UserListResponse {users, cursor}: paged by the offset of the next page; people blocked either way are left out.
    post("/user/user_list/{relation}/{id}") {
        val me = call.requireUser(store) ?: return@post
        val params = call.params()
        val id = call.parameters["id"]!!
        store.get("users", id) ?: return@post call.respondError(HttpStatusCode.NotFound, "no such user")
        val ids = when (call.parameters["relation"]) {
            "followers" -> store.all("follows").filter { it["following_id"]?.toString() == id }.map { it["follower_id"].toString() }
            "following" -> store.all("follows").filter { it["follower_id"]?.toString() == id }.map { it["following_id"].toString() }
            else -> return@post call.respondError(HttpStatusCode.NotFound, "no such list")
        }.filter { !blockedEither(store, me["id"].toString(), it) }
        call.respondUserPage(store, me, ids, params["cursor"]?.toString())
    }

    post("/user/blocked") {
        val me = call.requireUser(store) ?: return@post
        val params = call.params()
        val ids = store.all("blocks").filter { it["blocker_id"]?.toString() == me["id"].toString() }.map { it["blocked_id"].toString() }
        call.respondUserPage(store, me, ids, params["cursor"]?.toString())
    }

    // WriterInfoResponse: the writer as the viewer sees it, the users behind it, its publishers.
    get("/writer/{id}/info") {
        val me = call.requireUser(store) ?: return@get
        val writer = writerFor(store, call.parameters["id"]!!, me) ?: return@get call.respondError(HttpStatusCode.NotFound, "no such writer")
        call.respondJson(mapOf(
            "writers" to listOf(writer),
            "users" to listOfNotNull(writer["user_id"]?.let { store.get("users", it.toString()) }?.let { publicUser(store, it, me) }),
            "publishers" to (writer["publisher_ids"] as List<*>).mapNotNull { store.get("publishers", it.toString()) }.map { feedPublisherJson(it, me) },
        ))
    }

    // FollowWriterRequest: the flags given change; a new follow turns the notifications on unless told otherwise.
    post("/writer/{id}/follow/update") {
        val me = call.requireUser(store) ?: return@post
        val params = call.params()
        val id = call.parameters["id"]!!
        writerFor(store, id, me) ?: return@post call.respondError(HttpStatusCode.NotFound, "no such writer")
        val key = "${me["id"]}>$id"
        synchronized(store) {
            val old = store.get("writer_follows", key)
            val following = params["is_following"]?.toString()?.toBoolean() ?: (old != null)
            if (!following) store.remove("writer_follows", key)
            else store.put("writer_follows", linkedMapOf(
                "id" to key, "user_id" to me["id"].toString(), "writer_id" to id,
                "notifications_enabled" to (params["notifications_enabled"]?.toString()?.toBoolean() ?: old?.get("notifications_enabled") ?: true),
                "updated_at" to Instant.now().toString(),
            ))
        }
        call.respondJson(mapOf("writer" to writerFor(store, id, me)))
    }
}

/** UserResponse: [user] as [viewer] sees them, the user who invited them, and their writer. */
private fun userResponse(store: Store, user: Map<String, Any?>, viewer: Map<String, Any?>): Map<String, Any?> {
    val inviter = user["invited_by_id"]?.let { store.get("users", it.toString()) }
    return mapOf(
        "user" to publicUser(store, user, viewer),
        "extra_users" to listOfNotNull(inviter?.let { publicUser(store, it, viewer) }),
        "writers" to listOfNotNull(user["writer_id"]?.let { writerFor(store, it.toString(), viewer) }),
    )
}

/** The writer [id] with [viewer]'s follow status, or null. */
private fun writerFor(store: Store, id: String, viewer: Map<String, Any?>): Map<String, Any?>? {
    val writer = writers(store)[id] ?: return null
    val follow = store.get("writer_follows", "${viewer["id"]}>$id")
    return writer + ("follow_status" to mapOf(
        "is_following" to (follow != null),
        "notifications_enabled" to (follow?.get("notifications_enabled") == true),
        "updated_at" to follow?.get("updated_at"),
    ))
}

private fun blockedEither(store: Store, a: String, b: String) = store.all("blocks").any {
    setOf(it["blocker_id"]?.toString(), it["blocked_id"]?.toString()) == setOf(a, b)
}

/** The path's user, other than [me]; answers 404 or 400 and returns null otherwise. */
private suspend fun ApplicationCall.otherUser(store: Store, me: Map<String, Any?>): MutableMap<String, Any?>? {
    val user = store.get("users", parameters["id"]!!) ?: return null.also { respondError(HttpStatusCode.NotFound, "no such user") }
    if (user["id"] == me["id"]) return null.also { respondError(HttpStatusCode.BadRequest, "that is you") }
    return user
}

private suspend fun ApplicationCall.respondUserPage(store: Store, me: Map<String, Any?>, ids: List<String>, cursor: String?) {
    val start = cursor?.let { it.toIntOrNull()?.takeIf { n -> n >= 0 } ?: return respondError(HttpStatusCode.BadRequest, "bad cursor $it") } ?: 0
    val users = ids.distinct().mapNotNull { store.get("users", it) }
    respondJson(mapOf(
        "users" to users.drop(start).take(LIST_PAGE).map { publicUser(store, it, me) },
        "cursor" to (start + LIST_PAGE).takeIf { it < users.size }?.toString(),
    ))
}
