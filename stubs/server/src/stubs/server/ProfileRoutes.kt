/*
 * Stand-in for the own profile tab's paths: the reading stats of the signed-in user (summed from the reads
 * that /ratings/read stores), the reading history (reads, likes and saves) and the state of the user's invites.
 */
package stubs.server

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.call
import io.ktor.server.routing.Route
import io.ktor.server.routing.get

fun Route.profileRoutes(store: Store) {
    // StatsResponse: {"summary_stats": {publishers: [{publisher, reads}], categories: [{category, reads}],
    // topics: [{title, image_urls, article_ids}]}}, most read first; topics are the category groups read.
    get("/user/stats") {
        val me = call.requireUser(store) ?: return@get
        val uid = me["id"].toString()
        val read = store.all("reads").filter { it["user_id"]?.toString() == uid }
            .mapNotNull { store.get("articles", it["article_id"].toString()) }
        fun <K> counted(key: (Map<String, Any?>) -> K?) =
            read.groupBy(key).filterKeys { it != null }.entries.sortedByDescending { it.value.size }
        val publishers = counted { it["publisher_id"]?.toString() }.mapNotNull { (id, articles) ->
            store.get("publishers", id!!)?.let { mapOf("publisher" to feedPublisherJson(it, me), "reads" to articles.size.toLong()) }
        }
        val categories = counted { it["category_id"]?.toString() }.mapNotNull { (id, articles) ->
            store.get("categories", id!!)?.let { mapOf("category" to category(it), "reads" to articles.size.toLong()) }
        }
        val topics = counted { it["category_group_id"]?.toString() }.map { (id, articles) ->
            mapOf(
                "title" to (store.get("category_groups", id!!)?.get("title") ?: id).toString(),
                "image_urls" to articles.mapNotNull { it["image_url"]?.toString() },
                "article_ids" to articles.map { it["id"].toString() },
            )
        }
        call.respondJson(mapOf("summary_stats" to mapOf("publishers" to publishers, "categories" to categories, "topics" to topics)))
    }

    // SavesResponse: the articles the user read, liked (a reaction) or saved for later, one library entry
    // {article_id, interacted_at} each at its latest interaction, the latest first; paged by the cursor (an offset).
    get("/saved/likes/reads") {
        val me = call.requireUser(store) ?: return@get
        val uid = me["id"].toString()
        val start = call.request.queryParameters["cursor"]?.let {
            it.toIntOrNull()?.takeIf { n -> n >= 0 } ?: return@get call.respondError(HttpStatusCode.BadRequest, "bad cursor $it")
        } ?: 0
        val latest = HashMap<String, String>()
        for ((collection, stamp) in listOf("reads" to "read_at", "article_reactions" to "reacted_at", "read_later" to "saved_at")) {
            for (mark in store.all(collection).filter { it["user_id"]?.toString() == uid }) {
                val at = mark[stamp]?.toString() ?: continue
                latest.merge(mark["article_id"].toString(), at) { a, b -> maxOf(a, b) }
            }
        }
        val entries = latest.entries.sortedByDescending { it.value }
        val page = entries.drop(start).take(HISTORY_PAGE).filter { store.get("articles", it.key) != null }
        call.respondJson(mapOf(
            "saved_articles" to page.map { feedArticleJson(store, store.get("articles", it.key)!!, me) },
            "library_entries" to page.map { mapOf("article_id" to it.key, "interacted_at" to it.value) },
            "cursor" to (start + HISTORY_PAGE).takeIf { it < entries.size }?.toLong(),
        ))
    }

    // CurrentInvitesResponse: the user's invites and how many of them have been taken up.
    get("/invites/current") {
        val me = call.requireUser(store) ?: return@get
        val uid = me["id"].toString()
        call.respondJson(mapOf(
            "total_invites" to (me["total_invites"].asLong() ?: INVITES_PER_USER),
            "invites_used" to store.all("users").count { it["invited_by_id"]?.toString() == uid }.toLong(),
        ))
    }
}

private const val HISTORY_PAGE = 20
