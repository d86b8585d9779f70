/*
 * Stand-in for the onboarding extras: the paywalled publishers a user may already pay for, the topic
 * trainer's topics and votes, and contact matching (the uploaded address book's numbers matched to users).
 * Which of these steps a new user gets is the seeded experiment "nux_optional_steps" (see AuthRoutes).
 */
package stubs.server

import io.ktor.server.application.call
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post

/** The optional onboarding steps switched on in the seeded experiment "nux_optional_steps", in its order. */
fun optionalNuxSteps(store: Store): List<String> =
    (store.get("experiments", "nux_optional_steps")?.get("params") as? List<*>).orEmpty()
        .mapNotNull { it as? Map<*, *> }.filter { it["bool_value"] == true }.map { it["key"].toString() }

private const val TOPIC_PAGE = 3
private const val USER_PAGE = 20

fun Route.nuxRoutes(store: Store) {
    // PaywalledResponse: the paywalled publishers the user has not hidden, and the ids the user subscribes to.
    get("/publishers/paywalled") {
        val me = call.requireUser(store) ?: return@get
        val subscribed = (me["subscribed_publisher_ids"] as? List<*>).orEmpty().map { it.toString() }
        val publishers = store.all("publishers").filter { it["paywalled"] == true }
            .map { feedPublisherJson(it, me) + ("user_has_subscription" to (it["id"].toString() in subscribed)) }
            .filter { it["hidden_by_user"] != true }
        call.respondJson(mapOf("publishers" to publishers, "subscribed_ids" to subscribed))
    }

    // NuxVelreRaResponse: the next page of topics the user has not voted on, and how many are left after it.
    post("/nux/training/topics") {
        val me = call.requireUser(store) ?: return@post
        call.respondJson(topicPage(store, me))
    }

    // NuxVelreRaVotesRequest -> NuxVelreRaVotesResponse: each vote is stored; more topics when asked for.
    post("/nux/training/topics/votes") {
        val me = call.requireUser(store) ?: return@post
        val p = call.params()
        for ((key, vote) in listOf("liked_topic_ids" to "like", "disliked_topic_ids" to "dislike", "skipped_topic_ids" to "skip")) {
            (p[key] as? List<*>).orEmpty().forEach { vote(store, me, it.toString(), vote, p["source"]) }
        }
        call.respondJson(mapOf("next_topics" to (if (p["return_more_topics"] == true) topicPage(store, me) else null)))
    }

    // NuxVelreRaVoteRequest ({liking, source}): one topic's vote from the feed's carousel.
    post("/nux/training/{id}/vote") {
        val me = call.requireUser(store) ?: return@post
        val id = call.parameters["id"]!!
        if (store.get("training_topics", id) == null) return@post call.respondJson(mapOf("error" to "no such topic"), io.ktor.http.HttpStatusCode.NotFound)
        val p = call.params()
        vote(store, me, id, if (p["liking"] == true) "like" else "dislike", p["source"])
        call.respondJson(mapOf("success" to true))
    }

    // {"contacts": [{given_name, family_name, phone_numbers}]}: the numbers are kept for the user, and the
    // users they match are answered as a UserListResponse.
    post("/contacts/upload") {
        val me = call.requireUser(store) ?: return@post
        val contacts = (call.params()["contacts"] as? List<*>).orEmpty().mapNotNull { it as? Map<*, *> }
        val numbers = contacts.flatMap { (it["phone_numbers"] as? List<*>).orEmpty() }.map { digits(it.toString()) }
        me["contact_numbers"] = ((me["contact_numbers"] as? List<*>).orEmpty().map { it.toString() } + numbers).distinct()
        call.respondJson(mapOf("users" to contactUsers(store, me).map { publicUser(store, it, me) }))
    }

    // UserListResponse: the users matching the uploaded numbers, a page at a time (the cursor is the offset).
    post("/contacts/user_list") {
        val me = call.requireUser(store) ?: return@post
        val from = call.params()["cursor"]?.toString()?.toIntOrNull() ?: 0
        val users = contactUsers(store, me)
        val page = users.drop(from).take(USER_PAGE)
        call.respondJson(mapOf(
            "users" to page.map { publicUser(store, it, me) },
            "cursor" to (from + USER_PAGE).takeIf { it < users.size }?.toString(),
        ))
    }
}

/** A number's last ten digits, so "+1 (650) 555-0110" and "6505550110" match. */
private fun digits(number: String) = number.filter { it.isDigit() }.takeLast(10)

private fun contactUsers(store: Store, me: Map<String, Any?>): List<Map<String, Any?>> {
    val numbers = (me["contact_numbers"] as? List<*>).orEmpty().map { it.toString() }.toSet()
    return store.all("users").filter { u ->
        u["id"] != me["id"] && u["contacts_opted_out"] != true && u["phone_number"]?.let { digits(it.toString()) in numbers } == true
    }
}

private fun vote(store: Store, me: Map<String, Any?>, topicId: String, vote: String, source: Any?) {
    store.put("topic_votes", linkedMapOf("id" to "${me["id"]}:$topicId", "user_id" to me["id"].toString(),
        "topic_id" to topicId, "vote" to vote, "source" to source))
}

private fun topicPage(store: Store, me: Map<String, Any?>): Map<String, Any?> {
    val voted = store.all("topic_votes").filter { it["user_id"] == me["id"].toString() }.map { it["topic_id"] }.toSet()
    val open = store.all("training_topics").filter { it["id"] !in voted }.sortedBy { (it["topic_id"] as Number).toLong() }
    return mapOf("training_items" to open.take(TOPIC_PAGE), "leftover_topic_count" to (open.size - TOPIC_PAGE).coerceAtLeast(0).toLong())
}
