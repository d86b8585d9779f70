/*
 * Stand-in for the server's search: articles (with their publishers and matching users) and users,
 * matched word by word over the stored records.
 */
package stubs.server

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.call
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post

/** Results per search answer. */
private const val SEARCH_LIMIT = 20

fun Route.searchRoutes(store: Store) {
    // {query, include_highlights}: the articles whose title, snippet, source or category hold every word of
    // the query (title matches first, newest first), with the publishers and users that match it too.
    post("/articles/search") {
        val me = call.requireUser(store) ?: return@post
        val p = call.params()
        val words = words(p["query"]?.toString())
        if (words.isEmpty()) return@post call.respondJson(mapOf("results" to emptyList<Any>(), "articles" to emptyList<Any>(), "publishers" to emptyList<Any>(), "users" to emptyList<Any>()))
        val highlights = p["include_highlights"] == true || p["include_highlights"]?.toString() == "true"
        val matched = store.all("articles").filter { a ->
            val category = a["category_id"]?.let { store.get("categories", it.toString()) }
            val text = listOf(a["title"], a["snippet"], a["source"], category?.get("name")).joinToString(" ") { it?.toString() ?: "" }
            matches(text, words)
        }.sortedWith(compareByDescending<Map<String, Any?>> { matches(it["title"]?.toString() ?: "", words) }
            .thenByDescending { it["date_published"]?.toString() ?: "" })
            .take(SEARCH_LIMIT)
        val articles = matched.map { feedArticleJson(store, it, me) }
        val results = articles.map { a ->
            linkedMapOf("article" to a, "highlight" to if (highlights) highlight(a["title"]?.toString() ?: "", words) else null)
        }
        val publishers = store.all("publishers").filter { pub ->
            matches(((pub["aliases"] as? List<*> ?: emptyList<Any>()) + pub["title"]).joinToString(" "), words)
        }.map { feedPublisherJson(it, me) }
        val users = matchingUsers(store, words).map { publicUser(store, it, me) }
        call.respondJson(mapOf("results" to results, "articles" to articles, "publishers" to publishers, "users" to users))
    }

    // ?q=: the active users whose username or full name holds every word of q.
    get("/search/users") {
        val me = call.requireUser(store) ?: return@get
        val q = call.request.queryParameters["q"]
            ?: return@get call.respondError(HttpStatusCode.BadRequest, "q is required")
        val words = words(q.removePrefix("@"))
        val users = if (words.isEmpty()) emptyList() else matchingUsers(store, words)
        call.respondJson(mapOf("users" to users.map { publicUser(store, it, me) }))
    }
}

private fun words(query: String?): List<String> =
    query?.lowercase()?.split(Regex("[^\\p{L}\\p{N}_]+"))?.filter { it.isNotEmpty() } ?: emptyList()

private fun matches(text: String, words: List<String>): Boolean {
    val lower = text.lowercase()
    return words.all { lower.contains(it) }
}

private fun matchingUsers(store: Store, words: List<String>): List<Map<String, Any?>> =
    store.all("users").filter { u ->
        u["is_active"] != false && matches("${u["username"] ?: ""} ${u["full_name"] ?: ""}", words)
    }.sortedBy { it["username"]?.toString() ?: "" }.take(SEARCH_LIMIT)

/** [title] with <start>/<end> around each place that one of [words] matches. */
private fun highlight(title: String, words: List<String>): String {
    val pattern = Regex(words.joinToString("|") { Regex.escape(it) }, RegexOption.IGNORE_CASE)
    return pattern.replace(title) { "<start>${it.value}<end>" }
}
