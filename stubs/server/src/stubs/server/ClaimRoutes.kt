/*
 * Stand-in for claiming a writer profile and for the user's invite link. A writer's work e-mail domains are the
 * hosts of the writer's articles; a claim request stores {token, user_id, writer_id, email} in "writer_claims" and
 * writes the confirmation link to the log as if it were mailed; the confirm links the writer and the user
 * (a "writers" record with user_id, the user's writer_id); a writer's user sets its "about" through /user/profile.
 * Invite links are kept in "invite_links", one a user.
 */
package stubs.server

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.call
import io.ktor.server.routing.Route
import io.ktor.server.routing.post

fun Route.claimRoutes(store: Store) {
    // ClaimStartResponse: {publishers, writers} of the writers to claim, each writer with its email_domains.
    post("/writer/claim/start") {
        call.requireUser(store) ?: return@post
        val ids = (call.params()["writer_ids"] as? List<*>)?.map { it.toString() }
            ?: return@post call.respondError(HttpStatusCode.BadRequest, "writer_ids missing")
        val found = ids.mapNotNull { claimableWriter(store, it) }
        val publishers = found.flatMap { (it["publisher_ids"] as List<*>).map { p -> p.toString() } }.distinct()
            .mapNotNull { store.get("publishers", it) }.map { feedPublisherJson(it, null) }
        call.respondJson(mapOf("publishers" to publishers, "writers" to found))
    }

    // ClaimWriterRequest {writer_id, email} -> {}; 400 with a detail when the writer or the address can't be claimed.
    post("/writer/claim/request") {
        val me = call.requireUser(store) ?: return@post
        val p = call.params()
        val writer = claimableWriter(store, p["writer_id"]?.toString() ?: "")
            ?: return@post call.respondError(HttpStatusCode.NotFound, "no such writer")
        if (writer["user_id"] != null) return@post call.respondError(HttpStatusCode.BadRequest, "This writer profile is already claimed")
        val email = p["email"]?.toString()?.trim().orEmpty()
        val domain = email.substringAfter('@', "").lowercase()
        if (email.substringBefore('@').isEmpty() || domain !in (writer["email_domains"] as List<*>))
            return@post call.respondError(HttpStatusCode.BadRequest, "Use your work e-mail at ${(writer["email_domains"] as List<*>).joinToString(" or ")}")
        val token = java.util.UUID.randomUUID().toString()
        store.put("writer_claims", linkedMapOf("id" to token, "user_id" to me["id"].toString(), "writer_id" to writer["id"], "email" to email, "confirmed" to false))
        WireServer.log("writer claim link for $email: https://news.example/n/claim.html?t=$token")
        call.respondJson(emptyMap<String, Any?>())
    }

    // ConfirmWriterRequest {token} -> ConfirmWriterResponse: {writer} or {failure_reason} (1 user mismatch,
    // 2 invalid token, 3 already confirmed).
    post("/writer/claim/confirm") {
        val me = call.requireUser(store) ?: return@post
        val claim = store.get("writer_claims", call.params()["token"]?.toString() ?: "")
            ?: return@post call.respondJson(mapOf("failure_reason" to 2))
        if (claim["user_id"] != me["id"].toString()) return@post call.respondJson(mapOf("failure_reason" to 1))
        if (claim["confirmed"] == true) return@post call.respondJson(mapOf("failure_reason" to 3))
        val writerId = claim["writer_id"].toString()
        val writer = LinkedHashMap(writers(store)[writerId]!!)
        writer["user_id"] = me["id"].toString()
        store.put("writers", writer)
        me["writer_id"] = writerId
        claim["confirmed"] = true
        call.respondJson(mapOf("writer" to writer))
    }

    // InviteLinkCreateResponse: the user's invite link, made once and kept.
    post("/invites/link/create") {
        val me = call.requireUser(store) ?: return@post
        val uid = me["id"].toString()
        val link = store.get("invite_links", uid) ?: store.put("invite_links", linkedMapOf("id" to uid,
            "url" to "https://links.example/i/" + java.util.UUID.randomUUID().toString().take(8)))
        call.respondJson(mapOf("success" to true, "link_url" to link["url"]))
    }
}

/** The writer [id] as an Author with the e-mail domains of its articles' sites, or null when there is none. */
private fun claimableWriter(store: Store, id: String): Map<String, Any?>? {
    val writer = writers(store)[id] ?: return null
    val domains = store.all("articles").filter { a -> (a["authors"] as? List<*>).orEmpty().any { (it as? Map<*, *>)?.get("id") == id } }
        .mapNotNull { a -> a["url"]?.toString()?.let { java.net.URI(it).host?.removePrefix("www.") } }.distinct()
    return writer + ("email_domains" to domains)
}

/** A writer's "about" text (its profile's biography), set by the writer's user through /user/profile. */
internal fun writerBiography(store: Store, writerId: String, biography: String) {
    val writer = LinkedHashMap(writers(store)[writerId] ?: return)
    val reads = store.all("articles").filter { a -> (a["authors"] as? List<*>).orEmpty().any { (it as? Map<*, *>)?.get("id") == writerId } }
        .sumOf { (it["read_count"] as? Number)?.toLong() ?: 0L }
    writer["profile"] = mapOf("biography" to biography, "read_count" to reads)
    store.put("writers", writer)
}
