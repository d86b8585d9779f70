/*
 * Stand-in for the server's single-article paths and the user's marks on articles: an article by id, short code,
 * share link or URL, and the read, read-later, reaction and "show fewer" marks, kept per user in the store.
 */
package stubs.server

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** Saved articles per page of GET /ratings/read_later. */
private const val READ_LATER_PAGE = 20

/** Related articles sent back with a read. */
private const val RELATED = 4

fun Route.articleRoutes(store: Store) {
    // ArticleResponse for an article id, a short code (news.example/l/…) or a share link (news.example/s/…).
    get("/articles/shortcode/{code}") {
        call.respondArticle(store, "code") { code -> store.all("articles").firstOrNull { it["shortcode"] == code } }
    }
    get("/articles/sharelink/{code}") {
        call.respondArticle(store, "code") { code -> store.all("articles").firstOrNull { it["sharelink"] == code } }
    }
    get("/articles/{id}") {
        call.respondArticle(store, "id") { id -> store.get("articles", id) }
    }

    // CreateLinkResponse: the article's share link (news.example/s/{code}); an article without one gets a new code.
    post("/articles/{id}/create_link") {
        val user = call.requireUser(store) ?: return@post
        val article = store.get("articles", call.parameters["id"]!!)
            ?: return@post call.respondError(HttpStatusCode.NotFound, "no article ${call.parameters["id"]}")
        val code = synchronized(article) {
            article.getOrPut("sharelink") { "L" + java.util.UUID.randomUUID().toString().replace("-", "").take(8) }.toString()
        }
        call.respondJson(mapOf("link_url" to "https://news.example/s/$code", "article" to articleJson(store, article, user)))
    }

    // The article stored for a page's URL (http or https, with or without "www.", a trailing slash,
    // a query or a fragment), or 404 when none is.
    get("/articles/lookup_by_url") {
        val params = call.params()
        val user = call.requireUser(store) ?: return@get
        val url = params.str("url") ?: return@get call.respondError(HttpStatusCode.BadRequest, "url is required")
        val key = urlKey(url)
        val article = store.all("articles").firstOrNull { a ->
            listOf(a["url"], a["amp_url"]).any { it != null && urlKey(it.toString()) == key }
        } ?: return@get call.respondError(HttpStatusCode.NotFound, "no article for $url")
        call.respondJson(articleResponse(store, article, user))
    }

    // A crawl of a page (url, and the title, snippet and image_url the app read from it): the stored article of
    // that URL, else a new article made from what the app sent (this stand-in fetches no pages), at once.
    post("/articles/request_crawl") {
        val params = call.params()
        val user = call.requireUser(store) ?: return@post
        val url = params.str("url") ?: return@post call.respondError(HttpStatusCode.BadRequest, "url is required")
        val key = urlKey(url)
        val host = key.substringBefore('/')
        val article = store.all("articles").firstOrNull { a ->
            listOf(a["url"], a["amp_url"]).any { it != null && urlKey(it.toString()) == key }
        } ?: store.put("articles", linkedMapOf(
            "title" to (params.str("title") ?: key),
            "snippet" to (params.str("snippet") ?: ""),
            // the publisher of the page's site, a new one for a site the store does not know
            "publisher_id" to (store.all("publishers").firstOrNull { host in (it["domains"] as? List<*>).orEmpty() }
                ?: store.put("publishers", linkedMapOf("id" to host, "title" to host, "domains" to listOf(host))))["id"],
            "source" to host,
            "url" to url,
            "image_url" to params.str("image_url"),
            "date_published" to now(),
        ))
        call.respondJson(mapOf("article" to articleJson(store, article, user)))
    }

    // TLDRRequest {article_id, type}: a summary of the stored article's text (its snippet when it has none):
    // type "short" gives its first two sentences, any other known type its first three as points.
    post("/articles/tldr") {
        val params = call.params()
        call.requireUser(store) ?: return@post
        val article = call.articleParam(store, params) ?: return@post
        val type = params.str("type") ?: return@post call.respondError(HttpStatusCode.BadRequest, "type is required")
        if (store.all("tldr_configs").none { it["type"] == type }) {
            return@post call.respondError(HttpStatusCode.BadRequest, "unknown summary type $type")
        }
        val text = (article["text"] ?: article["snippet"])?.toString().orEmpty()
        val sentences = text.trim().split(Regex("(?<=[.!?])\\s+")).filter { it.isNotBlank() }
        val summary = when {
            sentences.isEmpty() -> null
            type == "short" -> sentences.take(2).joinToString(" ")
            else -> sentences.take(3).joinToString("\n") { "• $it" }
        }
        call.respondJson(mapOf("summary" to summary))
    }

    // The user's read-later list, the last saved first, paged by a cursor (the offset of the next page).
    get("/ratings/read_later") {
        val params = call.params()
        val user = call.requireUser(store) ?: return@get
        val start = params.str("cursor")?.let {
            it.toIntOrNull()?.takeIf { n -> n >= 0 } ?: return@get call.respondError(HttpStatusCode.BadRequest, "bad cursor $it")
        } ?: 0
        val saved = marks(store, "read_later", user).sortedByDescending { it["saved_at"].toString() }
        val page = saved.drop(start).take(READ_LATER_PAGE)
        val articles = page.mapNotNull { mark ->
            store.get("articles", mark["article_id"].toString())?.let { articleJson(store, it, user) }
        }
        val next = if (start + page.size < saved.size) (start + page.size).toString() else null
        call.respondJson(mapOf("articles" to articles, "cursor" to next))
    }

    // Saves ("is_saved": true) or unsaves an article for later; without "is_saved" it toggles.
    post("/ratings/read_later") {
        val params = call.params()
        val user = call.requireUser(store) ?: return@post
        val article = call.articleParam(store, params) ?: return@post
        val id = markId(user, article)
        val saved = synchronized(user) {
            val wasSaved = store.get("read_later", id) != null
            val want = params.bool("is_saved") ?: !wasSaved
            if (want && !wasSaved) {
                store.put("read_later", linkedMapOf(
                    "id" to id,
                    "user_id" to user["id"].toString(),
                    "article_id" to article["id"].toString(),
                    "saved_at" to now(),
                    "source" to params["source"],
                    "action_source" to params["action_source"],
                ))
            } else if (!want && wasSaved) {
                store.remove("read_later", id)
            }
            mirror(store, "read_later", user, "read_later_article_ids")
            want
        }
        call.respondJson(mapOf("article_id" to article["id"].toString(), "is_saved" to saved))
    }

    // A read (ReadBody: article_id, source, percent_read, read_time in ms): kept per user and article with
    // the furthest percent and the summed time; the first read of a user adds to the article's read count.
    post("/ratings/read") {
        val params = call.params()
        val user = call.requireUser(store) ?: return@post
        val article = call.articleParam(store, params) ?: return@post
        val percent = params.number("percent_read")?.toDouble()
        if (percent != null && percent < 0) {
            return@post call.respondError(HttpStatusCode.BadRequest, "percent_read must not be negative")
        }
        val readTime = params.number("read_time")?.toLong()
        val id = markId(user, article)
        synchronized(user) {
            val read = store.get("reads", id)
            if (read == null) {
                store.put("reads", linkedMapOf(
                    "id" to id,
                    "user_id" to user["id"].toString(),
                    "article_id" to article["id"].toString(),
                    "first_read_at" to now(),
                    "read_at" to now(),
                    "percent_read" to percent,
                    "read_time" to (readTime ?: 0L),
                    "source" to params["source"],
                ))
                synchronized(article) { article["read_count"] = count(article["read_count"]) + 1 }
            } else {
                read["read_at"] = now()
                val before = (read["percent_read"] as? Number)?.toDouble()
                if (percent != null && (before == null || percent > before)) read["percent_read"] = percent
                read["read_time"] = count(read["read_time"]) + (readTime ?: 0L)
            }
            mirror(store, "reads", user, "read_article_ids")
        }
        val state = linkedMapOf<String, Any?>("id" to article["id"].toString())
        state["publisher_is_snoozed"] = article["publisher_id"]?.toString() in snoozedPublisherIds(user)
        call.respondJson(mapOf(
            "article" to articleJson(store, article, user),
            "related_articles" to related(store, article, user).map { articleJson(store, it, user) },
            "article_state" to state,
        ))
    }

    // ArticleReactRequest {reaction, add, source}: a user holds at most one reaction an article, so adding
    // replaces the old one; removing clears it. Answers the article's reaction counts.
    post("/articles/{id}/react") {
        val params = call.params()
        val user = call.requireUser(store) ?: return@post
        val article = store.get("articles", call.parameters["id"]!!)
            ?: return@post call.respondError(HttpStatusCode.NotFound, "no article ${call.parameters["id"]}")
        val reaction = params.str("reaction")
            ?: return@post call.respondError(HttpStatusCode.BadRequest, "reaction is required")
        val add = params.bool("add") ?: return@post call.respondError(HttpStatusCode.BadRequest, "add is required")
        val id = markId(user, article)
        synchronized(user) {
            if (add) {
                store.put("article_reactions", linkedMapOf(
                    "id" to id,
                    "user_id" to user["id"].toString(),
                    "article_id" to article["id"].toString(),
                    "reaction" to reaction,
                    "reacted_at" to now(),
                    "source" to params["source"],
                ))
            } else if (store.get("article_reactions", id)?.get("reaction") == reaction) {
                store.remove("article_reactions", id)
            }
        }
        call.respondJson(mapOf("reactions" to reactions(store, article, user)))
    }

    // "Show fewer like this": show_fewer true marks the article as disliked by the user, false takes it back.
    post("/ratings/dislike") {
        val params = call.params()
        val user = call.requireUser(store) ?: return@post
        val article = call.articleParam(store, params) ?: return@post
        val showFewer = params.bool("show_fewer") ?: true
        val id = markId(user, article)
        synchronized(user) {
            if (showFewer) {
                store.put("dislikes", linkedMapOf(
                    "id" to id,
                    "user_id" to user["id"].toString(),
                    "article_id" to article["id"].toString(),
                    "disliked_at" to now(),
                    "source" to params["source"],
                    "reason" to params["reason"],
                ))
            } else {
                store.remove("dislikes", id)
            }
            mirror(store, "dislikes", user, "disliked_article_ids")
        }
        call.respondJson(mapOf("article_id" to article["id"].toString(), "show_fewer" to showFewer))
    }
}

/** Answers the ArticleResponse of the article that [find] gives for the path parameter [name], or 404. */
private suspend fun ApplicationCall.respondArticle(store: Store, name: String, find: (String) -> Map<String, Any?>?) {
    params()
    val user = requireUser(store) ?: return
    val key = parameters[name]!!
    val article = find(key) ?: return respondError(HttpStatusCode.NotFound, "no article $key")
    respondJson(articleResponse(store, article, user))
}

/** ArticleResponse: the article, its publisher, and no users (it carries no user content). */
private fun articleResponse(store: Store, article: Map<String, Any?>, user: Map<String, Any?>): Map<String, Any?> {
    val publisher = article["publisher_id"]?.let { store.get("publishers", it.toString()) }
    return mapOf(
        "article" to articleJson(store, article, user),
        "publisher" to publisher?.let { feedPublisherJson(it, user) },
        "users" to emptyList<Any>(),
    )
}

/** The app's Article as the feeds send it (with the user's save or read time), plus the reactions and the user's own read progress. */
private fun articleJson(store: Store, article: Map<String, Any?>, user: Map<String, Any?>): Map<String, Any?> {
    val out = LinkedHashMap(feedArticleJson(store, article, user))
    out["reactions"] = reactions(store, article, user)
    val id = markId(user, article)
    store.get("reads", id)?.let { read -> read["percent_read"]?.let { out["percent_read"] = it } }
    return out
}

/** The article's reactions with their counts, the most used first, and whether [user] chose each. */
private fun reactions(store: Store, article: Map<String, Any?>, user: Map<String, Any?>): List<Map<String, Any?>> {
    val all = store.all("article_reactions").filter { it["article_id"] == article["id"].toString() }
    val mine = store.get("article_reactions", markId(user, article))?.get("reaction")
    return all.groupBy { it["reaction"].toString() }
        .map { (reaction, list) -> mapOf("reaction" to reaction, "count" to list.size.toLong(), "viewer_reacted" to (reaction == mine)) }
        .sortedByDescending { it["count"] as Long }
}

/** Articles to read next: the same story first, then the same category, newest first; none the user disliked. */
private fun related(store: Store, article: Map<String, Any?>, user: Map<String, Any?>): List<Map<String, Any?>> {
    val disliked = marks(store, "dislikes", user).map { it["article_id"] }.toSet()
    val others = store.all("articles")
        .filter { it["id"] != article["id"] && it["id"] !in disliked }
        .sortedByDescending { it["date_published"]?.toString() ?: "" }
    val sameStory = others.filter { article["cluster_id"] != null && it["cluster_id"] == article["cluster_id"] }
    val sameCategory = others.filter { it["category_id"] != null && it["category_id"] == article["category_id"] }
    return (sameStory + sameCategory).distinct().take(RELATED)
}

/** The key of a user's mark on an article in the per-user collections. */
private fun markId(user: Map<String, Any?>, article: Map<String, Any?>) = "${user["id"]}:${article["id"]}"

private fun marks(store: Store, collection: String, user: Map<String, Any?>) =
    store.all(collection).filter { it["user_id"] == user["id"].toString() }

/** Copies the article ids of [user]'s marks in [collection] to the user's id list [key], which the feeds read. */
private fun mirror(store: Store, collection: String, user: MutableMap<String, Any?>, key: String) {
    user[key] = marks(store, collection, user).map { it["article_id"].toString() }
}

/** The stored article named by the "article_id" parameter; answers 400 or 404 and returns null otherwise. */
private suspend fun ApplicationCall.articleParam(store: Store, params: Map<String, Any?>): MutableMap<String, Any?>? {
    val id = params.str("article_id")
        ?: return null.also { respondError(HttpStatusCode.BadRequest, "article_id is required") }
    return store.get("articles", id) ?: null.also { respondError(HttpStatusCode.NotFound, "no article $id") }
}

/** A URL reduced to what names the page: no scheme, "www.", query, fragment or trailing slash; lower-case host. */
private fun urlKey(url: String): String {
    val bare = url.trim().substringBefore('#').substringBefore('?').replaceFirst(Regex("^[a-zA-Z]+://"), "")
    val host = bare.substringBefore('/').lowercase().removePrefix("www.")
    val path = bare.substringAfter('/', "").trimEnd('/')
    return "$host/$path"
}

private fun Map<String, Any?>.str(key: String): String? = this[key]?.toString()?.trim()?.takeIf { it.isNotEmpty() }

private fun Map<String, Any?>.bool(key: String): Boolean? = when (val v = this[key]) {
    is Boolean -> v
    is String -> v.trim().lowercase().toBooleanStrictOrNull()
    else -> null
}

private fun Map<String, Any?>.number(key: String): Number? = when (val v = this[key]) {
    is Number -> v
    is String -> v.trim().toDoubleOrNull()
    else -> null
}

private fun count(value: Any?): Long = (value as? Number)?.toLong() ?: 0L

/** The time now in UTC, always with milliseconds, so that stored times sort as text. */
private fun now(): String = STAMP.format(Instant.now())

private val STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
