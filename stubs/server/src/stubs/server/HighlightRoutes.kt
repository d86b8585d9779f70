/*
 * Stand-in for the highlight paths: passages of an article that users mark, kept in the store's "highlights",
 * with each user's helpful / not helpful vote on them in "highlight_votes" (id "<user id>:<highlight id>").
 */
package stubs.server

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.call
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** Highlights per page of GET /highlights/user. */
private const val HIGHLIGHT_PAGE = 20

fun Route.highlightRoutes(store: Store) {
    // HighlightCreateRequest {text, article_id} -> HighlightCreateResponse {highlight}.
    post("/highlights/create") {
        val user = call.requireUser(store) ?: return@post
        val params = call.params()
        val text = params["text"]?.toString()?.trim()?.takeIf { it.isNotEmpty() }
            ?: return@post call.respondError(HttpStatusCode.BadRequest, "text is required")
        val articleId = params["article_id"]?.toString()
            ?: return@post call.respondError(HttpStatusCode.BadRequest, "article_id is required")
        store.get("articles", articleId) ?: return@post call.respondError(HttpStatusCode.NotFound, "no article $articleId")
        val highlight = store.put("highlights", linkedMapOf(
            "article_id" to articleId,
            "user_id" to user["id"].toString(),
            "text" to text,
            "created_at" to STAMP.format(Instant.now()),
        ))
        call.respondJson(mapOf("highlight" to highlightJson(store, highlight, user)))
    }

    // UserHighlightsResponse: a page of the signed-in user's highlights, newest first, with their articles;
    // the cursor is the offset of the next page.
    get("/highlights/user") {
        val user = call.requireUser(store) ?: return@get
        val from = call.request.queryParameters["cursor"]?.toIntOrNull() ?: 0
        val mine = store.all("highlights").filter { it["user_id"] == user["id"].toString() }
            .sortedByDescending { it["created_at"].toString() }
        val page = mine.drop(from).take(HIGHLIGHT_PAGE)
        call.respondJson(mapOf(
            "highlights" to page.map { highlightJson(store, it, user) },
            "articles" to page.map { it["article_id"].toString() }.distinct().mapNotNull { store.get("articles", it) }
                .map { feedArticleJson(store, it, user) },
            "cursor" to (from + page.size).takeIf { it < mine.size }?.toString(),
        ))
    }

    // ArticleHighlightsResponse with the one highlight and its article.
    get("/highlights/{id}") {
        val user = call.requireUser(store) ?: return@get
        val id = call.parameters["id"]!!
        val highlight = store.get("highlights", id) ?: return@get call.respondError(HttpStatusCode.NotFound, "no highlight $id")
        call.respondJson(mapOf(
            "highlights" to listOf(highlightJson(store, highlight, user)),
            "articles" to listOfNotNull(store.get("articles", highlight["article_id"].toString())).map { feedArticleJson(store, it, user) },
        ))
    }

    // HighlightVoteRequest {is_helpful}: the user's vote, replacing an earlier one.
    post("/highlights/{id}/vote") {
        val user = call.requireUser(store) ?: return@post
        val id = call.parameters["id"]!!
        store.get("highlights", id) ?: return@post call.respondError(HttpStatusCode.NotFound, "no highlight $id")
        val helpful = call.params()["is_helpful"] as? Boolean
            ?: return@post call.respondError(HttpStatusCode.BadRequest, "is_helpful is required")
        store.put("highlight_votes", linkedMapOf("id" to "${user["id"]}:$id", "highlight_id" to id, "user_id" to user["id"].toString(), "is_helpful" to helpful))
        call.respondJson(emptyMap<String, Any?>())
    }
}

/** SectionedArticlesResponse.highlights: the highlights of each of [articleIds] that has any, oldest first. */
fun articleHighlights(store: Store, articleIds: Collection<String>, viewer: Map<String, Any?>): Map<String, List<Map<String, Any?>>> =
    store.all("highlights").filter { it["article_id"].toString() in articleIds }.sortedBy { it["created_at"].toString() }
        .groupBy { it["article_id"].toString() }.mapValues { (_, list) -> list.map { highlightJson(store, it, viewer) } }

/** A stored highlight as the app's Highlight: its writer, the helpful votes and [viewer]'s own vote. */
private fun highlightJson(store: Store, highlight: Map<String, Any?>, viewer: Map<String, Any?>): Map<String, Any?> {
    val id = highlight["id"].toString()
    val votes = store.all("highlight_votes").filter { it["highlight_id"] == id }
    return mapOf(
        "id" to id,
        "article_id" to highlight["article_id"].toString(),
        "user" to store.get("users", highlight["user_id"].toString())?.let { publicUser(store, it, viewer) },
        "text" to highlight["text"],
        "created_at" to highlight["created_at"],
        "viewer_voted_helpful" to votes.firstOrNull { it["user_id"] == viewer["id"].toString() }?.get("is_helpful"),
        "helpful_vote_count" to votes.count { it["is_helpful"] == true }.toLong(),
    )
}

private val STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
