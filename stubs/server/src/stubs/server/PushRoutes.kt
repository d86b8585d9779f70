/*
 * Stand-in for the push and sharing paths of the API server: the user's push categories (PushSettingsResponse,
 * values 1 on / 2 off as ToggleState) and the devices' push tokens.
 */
package stubs.server

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.call
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post

private const val ON = 1L
private const val OFF = 2L

/** The push categories the server offers (id, group, title, description, on by default). */
private val PUSH_CATEGORIES = listOf(
    listOf("messages", "social", "Messages", "New messages in your threads", true),
    listOf("comment_replies", "social", "Replies", "Replies to your comments", true),
    listOf("new_followers", "social", "New followers", "When someone follows you", true),
    listOf("breaking_news", "news", "Breaking news", "The biggest stories as they happen", true),
    listOf("daily_digest", "news", "Daily digest", "A morning summary of your topics", false),
)

// Per-user choices: "push_settings" {id: user id, values: {category id: 1|2}}; shares: "post_shares".
// Push tokens: "push_tokens" {id: the device token, user_id, app_platform, is_sandbox, registered_at}.

/** The user's entries: each category with the user's stored value, else its default. */
private fun pushEntries(store: Store, user: Map<String, Any?>): List<Map<String, Any?>> {
    val values = store.get("push_settings", user["id"].toString())?.get("values") as? Map<*, *> ?: emptyMap<String, Any?>()
    return PUSH_CATEGORIES.map { (id, group, title, description, on) ->
        mapOf("id" to id, "group" to group, "title" to title, "description" to description,
            "value" to (values[id] ?: if (on == true) ON else OFF))
    }
}

fun Route.pushRoutes(store: Store) {
    get("/user/push/settings") {
        val user = call.requireUser(store) ?: return@get
        call.respondJson(mapOf("entries" to pushEntries(store, user)))
    }

    // The device's push token (device_token, app_platform, is_sandbox) for the signed-in user; a token registered
    // before by another user moves to this one.
    post("/user/push/register") {
        val user = call.requireUser(store) ?: return@post
        val p = call.params()
        val token = p["device_token"]?.toString()?.takeIf { it.isNotBlank() }
            ?: return@post call.respondError(HttpStatusCode.BadRequest, "device_token is required")
        store.put("push_tokens", linkedMapOf(
            "id" to token, "user_id" to user["id"].toString(), "app_platform" to p["app_platform"],
            "is_sandbox" to (p["is_sandbox"] == true), "registered_at" to java.time.Instant.now().epochSecond,
        ))
        call.respondJson(emptyMap<String, Any?>())
    }

    // PushSettingsRequest: {"settings": {category id: 1|2}}; only the categories sent change.
    post("/user/push/settings") {
        val user = call.requireUser(store) ?: return@post
        val settings = call.params()["settings"] as? Map<*, *>
            ?: return@post call.respondError(HttpStatusCode.BadRequest, "settings is required")
        val known = PUSH_CATEGORIES.map { it[0] }
        for ((id, value) in settings) {
            if (id !in known) return@post call.respondError(HttpStatusCode.BadRequest, "unknown setting $id")
            if ((value as? Number)?.toLong() !in setOf(ON, OFF))
                return@post call.respondError(HttpStatusCode.BadRequest, "setting $id must be 1 or 2")
        }
        synchronized(user) {
            val uid = user["id"].toString()
            val values = LinkedHashMap<String, Any?>()
            (store.get("push_settings", uid)?.get("values") as? Map<*, *>)?.forEach { (k, v) -> values[k.toString()] = v }
            settings.forEach { (k, v) -> values[k.toString()] = (v as Number).toLong() }
            store.put("push_settings", linkedMapOf("id" to uid, "values" to values))
        }
        call.respondJson(mapOf("entries" to pushEntries(store, user)))
    }
}
