/*
 * Stand-in for the messaging paths: the inbox, hidden threads, a thread's messages, sending (to a thread or to a
 * user, which opens a 1:1 thread), seen marks, message requests, hiding, groups and their avatars, and message reactions
 * and their reacters.
 * A sent message is published to the other members' realtime sockets under "newmessages:<their id>".
 */
package stubs.server

import io.ktor.http.HttpStatusCode
import io.ktor.http.ContentType
import io.ktor.http.content.PartData
import io.ktor.http.content.forEachPart
import io.ktor.http.content.streamProvider
import io.ktor.server.request.contentType
import io.ktor.server.request.host
import io.ktor.server.request.port
import io.ktor.server.request.receiveMultipart
import io.ktor.server.response.respondBytes
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

// "threads" {id, member_ids, is_group, name, updated_at, pending_for (members who have not accepted the request),
// hidden_for, seen {user id: message id}, notification_level, avatar_emoji, avatar_photo (bytes), avatar_photo_url}; "messages" {id, thread_id, user_id, text, quote,
// article_id, created_at, reactions {user id: reaction}}.

private const val PAGE = 30

fun Route.threadRoutes(store: Store) {
    get("/threads/inbox") {
        val me = call.requireUser(store) ?: return@get
        call.respondJson(inbox(store, me, hidden = false))
    }

    get("/threads/hidden") {
        val me = call.requireUser(store) ?: return@get
        call.respondJson(inbox(store, me, hidden = true))
    }

    // A page of messages, newest first, older than the message id given as cursor.
    get("/threads/{id}/messages") {
        val me = call.requireUser(store) ?: return@get
        val thread = call.memberThread(store, me) ?: return@get
        call.respondJson(messagesPage(store, thread, me, call.params()["cursor"]?.toString()))
    }

    get("/threads/user/{uid}/messages") {
        val me = call.requireUser(store) ?: return@get
        val other = store.get("users", call.parameters["uid"]!!) ?: return@get call.respondError(HttpStatusCode.NotFound, "no such user")
        val thread = directThread(store, me, other)
        if (thread == null) call.respondJson(mapOf("thread" to null, "messages" to emptyList<Any>()))
        else call.respondJson(messagesPage(store, thread, me, call.params()["cursor"]?.toString()))
    }

    post("/threads/{id}/send") {
        val me = call.requireUser(store) ?: return@post
        val thread = call.memberThread(store, me) ?: return@post
        call.send(store, me, thread)
    }

    // The first message to a user opens a 1:1 thread, held as a request until the other user accepts it.
    post("/threads/user/{uid}/send") {
        val me = call.requireUser(store) ?: return@post
        val other = store.get("users", call.parameters["uid"]!!) ?: return@post call.respondError(HttpStatusCode.NotFound, "no such user")
        if (other["id"] == me["id"]) return@post call.respondError(HttpStatusCode.BadRequest, "cannot message yourself")
        call.send(store, me, directThread(store, me, other) ?: newDirectThread(store, me, other))
    }

    // One message (text and/or an article) to several users (their 1:1 threads, opened as requests when new) and group threads.
    post("/threads/blast") {
        val me = call.requireUser(store) ?: return@post
        val p = call.params()
        val message = call.checkedMessage(store, p) ?: return@post
        val userIds = (p["user_ids"] as? List<*>).orEmpty().map { it.toString() }.distinct()
        val groupIds = (p["group_thread_ids"] as? List<*>).orEmpty().map { it.toString() }.distinct()
        if (userIds.isEmpty() && groupIds.isEmpty()) return@post call.respondError(HttpStatusCode.BadRequest, "no one to send to")
        val threads = userIds.filter { it != me["id"].toString() }.mapNotNull { store.get("users", it) }.map { directThread(store, me, it) ?: newDirectThread(store, me, it) } +
            groupIds.mapNotNull { store.get("threads", it) }.filter { isMember(it, me["id"].toString()) && it["is_group"] == true }
        val sent = threads.associate { thread ->
            val copy = LinkedHashMap(message)
            deliver(store, me, thread, copy)
            thread["id"].toString() to listOf(messageJson(store, copy, me, thread))
        }
        call.respondJson(mapOf("messages" to sent, "threads" to threads.map { threadJson(store, it, me) }))
    }

    post("/threads/{id}/seen") {
        val me = call.requireUser(store) ?: return@post
        val thread = call.memberThread(store, me) ?: return@post
        val messageId = call.params()["message_id"]?.toString()
            ?: return@post call.respondError(HttpStatusCode.BadRequest, "message_id is required")
        val message = store.get("messages", messageId)
        if (message == null || message["thread_id"] != thread["id"]) return@post call.respondError(HttpStatusCode.NotFound, "no such message")
        seen(thread)[me["id"].toString()] = messageId
        call.respondJson(emptyMap<String, Any>())
    }

    post("/threads/accept/{id}") {
        val me = call.requireUser(store) ?: return@post
        val thread = call.memberThread(store, me) ?: return@post
        ids(thread, "pending_for").remove(me["id"].toString())
        call.respondJson(mapOf("thread" to threadJson(store, thread, me)))
    }

    post("/threads/hide/{id}") {
        val me = call.requireUser(store) ?: return@post
        val thread = call.memberThread(store, me) ?: return@post
        ids(thread, "hidden_for").let { if (me["id"].toString() !in it) it.add(me["id"].toString()) }
        call.respondJson(emptyMap<String, Any>())
    }

    // A group of the caller and user_ids (known users, the caller left out), named group_name when given.
    post("/threads/group/create") {
        val me = call.requireUser(store) ?: return@post
        val p = call.params()
        val members = (p["user_ids"] as? List<*>).orEmpty().map { it.toString() }.distinct()
            .filter { it != me["id"].toString() && store.get("users", it) != null }
        if (members.isEmpty()) return@post call.respondError(HttpStatusCode.BadRequest, "user_ids must name other users")
        val thread = store.put("threads", linkedMapOf(
            "member_ids" to mutableListOf(me["id"].toString()).apply { addAll(members) }, "is_group" to true,
            "name" to p["group_name"]?.toString()?.takeIf { it.isNotBlank() }, "updated_at" to now(),
            "pending_for" to mutableListOf<String>(), "hidden_for" to mutableListOf<String>(),
            "seen" to LinkedHashMap<String, Any?>(), "notification_level" to "all",
        ))
        call.respondJson(mapOf("thread" to threadJson(store, thread, me)))
    }

    post("/threads/group/rename") {
        val me = call.requireUser(store) ?: return@post
        val p = call.params()
        val thread = store.get("threads", p["thread_id"]?.toString() ?: "")
            ?.takeIf { isMember(it, me["id"].toString()) && it["is_group"] == true }
            ?: return@post call.respondError(HttpStatusCode.NotFound, "no such group")
        thread["name"] = p["name"]?.toString()?.takeIf { it.isNotBlank() }
        call.respondJson(mapOf("thread" to threadJson(store, thread, me)))
    }

    post("/threads/group/{id}/add_people") {
        val me = call.requireUser(store) ?: return@post
        val thread = call.memberThread(store, me)?.takeIf { it["is_group"] == true }
            ?: return@post call.respondError(HttpStatusCode.NotFound, "no such group")
        val members = ids(thread, "member_ids")
        (call.params()["user_ids"] as? List<*>).orEmpty().map { it.toString() }
            .filter { it !in members && store.get("users", it) != null }.distinct().forEach { members.add(it) }
        call.respondJson(mapOf("thread" to threadJson(store, thread, me)))
    }

    // The thread's push level (all, shares or none), as the app's ShareVisibility names it.
    post("/threads/{id}/notifications") {
        val me = call.requireUser(store) ?: return@post
        val thread = call.memberThread(store, me) ?: return@post
        val level = call.params()["level"]?.toString()
        if (level !in setOf("all", "shares", "none")) return@post call.respondError(HttpStatusCode.BadRequest, "level must be all, shares or none")
        thread["notification_level"] = level
        call.respondJson(emptyMap<String, Any>())
    }

    // A group's avatar: an emoji, or a photo (multipart part "image", served back at avatar.jpg in the three sizes' URLs); clearing drops both.
    post("/threads/{id}/avatar_emoji") {
        val me = call.requireUser(store) ?: return@post
        val thread = call.memberThread(store, me)?.takeIf { it["is_group"] == true }
            ?: return@post call.respondError(HttpStatusCode.NotFound, "no such group")
        val emoji = call.params()["avatar_emoji"]?.toString()?.takeIf { it.isNotBlank() }
            ?: return@post call.respondError(HttpStatusCode.BadRequest, "avatar_emoji is required")
        thread.remove("avatar_photo")
        thread["avatar_emoji"] = emoji
        call.respondJson(emptyMap<String, Any>())
    }

    post("/threads/{id}/avatar_photo") {
        val me = call.requireUser(store) ?: return@post
        val thread = call.memberThread(store, me)?.takeIf { it["is_group"] == true }
            ?: return@post call.respondError(HttpStatusCode.NotFound, "no such group")
        if (!call.request.contentType().match(ContentType.MultiPart.Any)) return@post call.respondError(HttpStatusCode.BadRequest, "multipart expected")
        var image: ByteArray? = null
        call.receiveMultipart().forEachPart { part ->
            if (part is PartData.FileItem && part.name == "image") image = part.streamProvider().use { it.readBytes() }
            part.dispose()
        }
        thread["avatar_photo"] = image?.takeIf { it.isNotEmpty() } ?: return@post call.respondError(HttpStatusCode.BadRequest, "an image part is required")
        thread["avatar_photo_url"] = "http://${call.request.host()}:${call.request.port()}/threads/${thread["id"]}/avatar.jpg?v=${store.newId()}"
        thread.remove("avatar_emoji")
        call.respondJson(mapOf("thread" to threadJson(store, thread, me)))
    }

    get("/threads/{id}/avatar.jpg") {
        val photo = store.get("threads", call.parameters["id"]!!)?.get("avatar_photo") as? ByteArray
            ?: return@get call.respondError(HttpStatusCode.NotFound, "no avatar photo")
        call.respondBytes(photo, ContentType.Image.JPEG)
    }

    post("/threads/{id}/clear_avatar") {
        val me = call.requireUser(store) ?: return@post
        val thread = call.memberThread(store, me)?.takeIf { it["is_group"] == true }
            ?: return@post call.respondError(HttpStatusCode.NotFound, "no such group")
        for (key in listOf("avatar_emoji", "avatar_photo", "avatar_photo_url")) thread.remove(key)
        call.respondJson(emptyMap<String, Any>())
    }

    post("/threads/messages/{id}/react") {
        val me = call.requireUser(store) ?: return@post
        val message = call.memberMessage(store, me) ?: return@post
        val p = call.params()
        val reaction = p["reaction"]?.toString() ?: return@post call.respondError(HttpStatusCode.BadRequest, "reaction is required")
        @Suppress("UNCHECKED_CAST")
        val reactions = message.getOrPut("reactions") { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>
        if (p["add"] == false) reactions.remove(me["id"].toString()) else reactions[me["id"].toString()] = reaction
        call.respondJson(emptyMap<String, Any>())
    }

    // The users who reacted to a message with one reaction, a page at a time (cursor: the index to go on from).
    post("/threads/messages/{id}/reacters") {
        val me = call.requireUser(store) ?: return@post
        val message = call.memberMessage(store, me) ?: return@post
        val p = call.params()
        val reaction = p["reaction"]?.toString()
        val from = p["cursor"]?.toString()?.toIntOrNull() ?: 0
        val ids = reactionsOf(message).filter { reaction == null || it.value == reaction }.keys.sorted()
        val page = ids.drop(from).take(PAGE)
        call.respondJson(mapOf(
            "users" to page.mapNotNull { store.get("users", it) }.map { publicUser(store, it, me) },
            "cursor" to (from + PAGE).takeIf { it < ids.size }?.toString(),
        ))
    }
}

/** The viewer's threads (hidden or not), newest first, and the unseen message count of each. */
internal fun inbox(store: Store, me: Map<String, Any?>, hidden: Boolean): Map<String, Any?> {
    val uid = me["id"].toString()
    val threads = store.all("threads").filter { isMember(it, uid) && (uid in ids(it, "hidden_for")) == hidden }
        .sortedByDescending { it["updated_at"].toString() }
    return mapOf(
        "threads" to threads.map { threadJson(store, it, me) },
        "unseen_thread_count_groups" to threads.associate { it["id"].toString() to unseenCount(store, it, uid) }
            .filterValues { it > 0 },
    )
}

/** The app's Thread as [viewer] sees it. */
fun threadJson(store: Store, thread: Map<String, Any?>, viewer: Map<String, Any?>): Map<String, Any?> {
    val uid = viewer["id"].toString()
    val others = ids(thread, "member_ids").filter { it != uid }.mapNotNull { store.get("users", it) }
    val last = messagesOf(store, thread).lastOrNull()
    val lastArticle = messagesOf(store, thread).lastOrNull { it["article_id"] != null }
    return linkedMapOf(
        "id" to thread["id"].toString(),
        "other_members" to others.map { publicUser(store, it, viewer) },
        "preview_text" to (last?.let { preview(store, it) } ?: ""),
        "viewer_unread" to (unseenCount(store, thread, uid) > 0),
        "updated_at" to thread["updated_at"],
        "last_sent_article" to lastArticle?.get("article_id")?.let { store.get("articles", it.toString()) }?.let { feedArticleJson(store, it, viewer) },
        "last_sent_user" to last?.get("user_id")?.let { store.get("users", it.toString()) }?.let { publicUser(store, it, viewer) },
        "latest_message_id" to last?.get("id"),
        "is_pending" to (uid in ids(thread, "pending_for")),
        "is_hidden" to (uid in ids(thread, "hidden_for")),
        "display_name" to (thread["name"] ?: others.joinToString(", ") { it["full_name"]?.toString() ?: it["username"].toString() }),
        "is_group" to (thread["is_group"] == true),
        "notification_level" to (thread["notification_level"] ?: "all"),
        "avatar_emoji" to thread["avatar_emoji"],
        "avatar_photo_small_url" to thread["avatar_photo_url"],
        "avatar_photo_medium_url" to thread["avatar_photo_url"],
        "avatar_photo_large_url" to thread["avatar_photo_url"],
    )
}

/** The app's Message as [viewer] sees it. */
private fun messageJson(store: Store, message: Map<String, Any?>, viewer: Map<String, Any?>, thread: Map<String, Any?>): Map<String, Any?> {
    val uid = viewer["id"].toString()
    val author = store.get("users", message["user_id"].toString())
    val reactions = reactionsOf(message)
    return linkedMapOf(
        "id" to message["id"].toString(),
        "thread_id" to message["thread_id"].toString(),
        "user" to author?.let { publicUser(store, it, viewer) },
        "text" to message["text"],
        "quote" to message["quote"],
        "article" to message["article_id"]?.let { store.get("articles", it.toString()) }?.let { feedArticleJson(store, it, viewer) },
        "article_open_count" to 0L,
        "created_at" to message["created_at"],
        "viewer_is_author" to (message["user_id"].toString() == uid),
        "suppress_badge" to false,
        // the viewer's own mark: the latest message that the viewer has seen
        "is_latest_seen" to (seen(thread)[uid]?.toString() == message["id"].toString()),
        "reactions_list" to reactions.values.groupingBy { it }.eachCount().map { (r, n) ->
            mapOf("reaction" to r, "count" to n.toLong(), "viewer_reacted" to (reactions[uid] == r))
        },
        "is_liked" to reactions.isNotEmpty(),
        "viewer_liked" to (uid in reactions),
        "like_count" to reactions.size.toLong(),
        "article_is_read" to (message["article_id"]?.let { store.get("reads", "$uid:$it") } != null),
    )
}

private fun messagesPage(store: Store, thread: Map<String, Any?>, me: Map<String, Any?>, cursor: String?): Map<String, Any?> {
    val all = messagesOf(store, thread).reversed()
    val start = if (cursor == null) 0 else all.indexOfFirst { it["id"].toString() == cursor } + 1
    return mapOf(
        "thread" to threadJson(store, thread, me),
        "messages" to all.drop(start).take(PAGE).map { messageJson(store, it, me, thread) },
    )
}

/** Stores the request's message (GroupMessageRequest: text, quote, article_id) and publishes it to the other members. */
private suspend fun ApplicationCall.send(store: Store, me: Map<String, Any?>, thread: MutableMap<String, Any?>) {
    val p = params()
    val message = checkedMessage(store, p) ?: return
    deliver(store, me, thread, message)
    respondJson(mapOf("thread" to threadJson(store, thread, me), "messages" to listOf(messageJson(store, message, me, thread))))
}

/**
 * The message that [p] asks for (text, quote, article_id), not stored yet; answers 400 or 404 and returns null when it
 * has neither text nor article, or names an unknown article. A text that holds a stored article's address sends that
 * article along.
 */
private suspend fun ApplicationCall.checkedMessage(store: Store, p: Map<String, Any?>): MutableMap<String, Any?>? {
    val text = p["text"]?.toString()?.takeIf { it.isNotBlank() }
    val articleId = p["article_id"]?.toString()
        ?: text?.let { t -> store.all("articles").firstOrNull { a -> a["url"]?.toString()?.let { t.contains(it) } == true } }?.get("id")?.toString()
    if (text == null && articleId == null) return null.also { respondError(HttpStatusCode.BadRequest, "text or article_id is required") }
    if (articleId != null && store.get("articles", articleId) == null) return null.also { respondError(HttpStatusCode.NotFound, "no such article") }
    return linkedMapOf("text" to text, "quote" to p["quote"], "article_id" to articleId)
}

/** Stores [message] in [thread] from [me], and publishes it to the other members' sockets. */
private fun deliver(store: Store, me: Map<String, Any?>, thread: MutableMap<String, Any?>, message: MutableMap<String, Any?>) {
    message["thread_id"] = thread["id"].toString()
    message["user_id"] = me["id"].toString()
    message["created_at"] = now()
    store.put("messages", message)
    val uid = me["id"].toString()
    thread["updated_at"] = message["created_at"]
    seen(thread)[uid] = message["id"].toString()
    // Answering a message request accepts it.
    ids(thread, "pending_for").remove(uid)
    // A member who had hidden the thread gets it back with the new message.
    ids(thread, "hidden_for").clear()
    for (other in ids(thread, "member_ids").filter { it != uid }) {
        val viewer = store.get("users", other) ?: continue
        Realtime.publish(other, "newmessages:$other", "new_message", mapOf(
            "thread" to threadJson(store, thread, viewer), "messages" to listOf(messageJson(store, message, viewer, thread)),
        ))
    }
}

/** The 1:1 thread of [a] and [b], if there is one. */
private fun directThread(store: Store, a: Map<String, Any?>, b: Map<String, Any?>): MutableMap<String, Any?>? =
    store.all("threads").firstOrNull {
        it["is_group"] != true && ids(it, "member_ids").toSet() == setOf(a["id"].toString(), b["id"].toString())
    }

/** A new 1:1 thread from [me] to [other], held as a request for [other]. */
private fun newDirectThread(store: Store, me: Map<String, Any?>, other: Map<String, Any?>): MutableMap<String, Any?> =
    store.put("threads", linkedMapOf(
        "member_ids" to listOf(me["id"].toString(), other["id"].toString()), "is_group" to false,
        "updated_at" to now(), "pending_for" to mutableListOf(other["id"].toString()),
        "hidden_for" to mutableListOf<String>(), "seen" to LinkedHashMap<String, Any?>(), "notification_level" to "all",
    ))

private suspend fun ApplicationCall.memberThread(store: Store, me: Map<String, Any?>): MutableMap<String, Any?>? {
    val thread = store.get("threads", parameters["id"]!!)
    if (thread == null || !isMember(thread, me["id"].toString())) {
        respondError(HttpStatusCode.NotFound, "no such thread")
        return null
    }
    return thread
}

private suspend fun ApplicationCall.memberMessage(store: Store, me: Map<String, Any?>): MutableMap<String, Any?>? {
    val message = store.get("messages", parameters["id"]!!)
    val thread = message?.let { store.get("threads", it["thread_id"].toString()) }
    if (thread == null || !isMember(thread, me["id"].toString())) {
        respondError(HttpStatusCode.NotFound, "no such message")
        return null
    }
    return message
}

private fun isMember(thread: Map<String, Any?>, uid: String) = uid in ids(thread, "member_ids")

/** The thread's messages, oldest first. */
private fun messagesOf(store: Store, thread: Map<String, Any?>) =
    store.all("messages").filter { it["thread_id"].toString() == thread["id"].toString() }
        .sortedWith(compareBy({ it["created_at"].toString() }, { it["id"].toString().toLongOrNull() ?: 0L }))

/** Messages of others after the last one [uid] has seen. */
private fun unseenCount(store: Store, thread: Map<String, Any?>, uid: String): Long {
    val messages = messagesOf(store, thread)
    val seenAt = messages.indexOfFirst { it["id"].toString() == seen(thread)[uid]?.toString() }
    return messages.drop(seenAt + 1).count { it["user_id"].toString() != uid }.toLong()
}

private fun preview(store: Store, message: Map<String, Any?>): String =
    message["text"]?.toString() ?: message["article_id"]?.let { store.get("articles", it.toString())?.get("title")?.toString() } ?: ""

/** A list of ids stored under [key], made mutable in place. */
@Suppress("UNCHECKED_CAST")
private fun ids(thread: Map<String, Any?>, key: String): MutableList<String> {
    val value = thread[key]
    if (value is ArrayList<*> && value.all { it is String }) return value as MutableList<String>
    val list = (value as? List<*>)?.mapTo(ArrayList()) { it.toString() } ?: ArrayList()
    (thread as MutableMap<String, Any?>)[key] = list
    return list
}

@Suppress("UNCHECKED_CAST")
private fun seen(thread: Map<String, Any?>): MutableMap<String, Any?> =
    (thread as MutableMap<String, Any?>).getOrPut("seen") { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>

@Suppress("UNCHECKED_CAST")
private fun reactionsOf(message: Map<String, Any?>): Map<String, String> =
    (message["reactions"] as? Map<String, Any?>)?.mapValues { it.value.toString() } ?: emptyMap()

private fun now(): String = STAMP.format(Instant.now())

private val STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
