/*
 * Stand-in for the comment paths: comments on articles and posts (top-level and replies), kept in the store's
 * "comments" with the votes in "comment_votes"; a subject's comment_count follows creates and deletes.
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

/** Top-level comments per page of a subject's list. */
private const val COMMENT_PAGE = 20

/** The app's ContentKind numbers. */
private const val ARTICLE = 1L
private const val USER_CONTENT = 2L

fun Route.commentRoutes(store: Store) {
    // ArticleCommentListResponse: a page of the subject's top-level comments with their replies.
    post("/comments/article/{id}") { call.respondCommentList(store, ARTICLE) }
    post("/comments/post/{id}") { call.respondCommentList(store, USER_CONTENT) }
    // ArticleCommentListResponse: a page of the comments that user {id} wrote, in the body's sort (oldest or newest first).
    post("/comments/user/{id}") {
        val user = call.requireUser(store) ?: return@post
        val params = call.params()
        val skip = params["cursor"]?.toString()?.toIntOrNull() ?: 0
        val written = store.all("comments").filter { it["user_id"]?.toString() == call.parameters["id"] }
            .sortedBy { it["created_at"].toString() }
            .let { if ((params["sort"] as? Number)?.toInt() == 1) it else it.reversed() }
        val page = written.drop(skip).take(COMMENT_PAGE)
        val cursor = if (skip + COMMENT_PAGE < written.size) (skip + COMMENT_PAGE).toString() else null
        call.respondJson(listResponse(store, page, page, user, cursor))
    }

    // The thread of one comment: its root and every reply.
    get("/comments/single/{id}") {
        val user = call.requireUser(store) ?: return@get
        val comment = call.commentParam(store) ?: return@get
        val rootId = (comment["root_comment_id"] ?: comment["id"]).toString()
        val root = store.get("comments", rootId) ?: comment
        val thread = listOf(root) + repliesOf(store, rootId)
        call.respondJson(listResponse(store, thread, listOf(root), user, null))
    }

    post("/comments/create_for_subject") {
        val user = call.requireUser(store) ?: return@post
        val params = call.params()
        val text = params["text"]?.toString()?.trim()?.takeIf { it.isNotEmpty() }
            ?: return@post call.respondError(HttpStatusCode.BadRequest, "text is required")
        val type = (params["subject_type"] as? Number)?.toLong() ?: ARTICLE
        val subjectId = params["subject_id"]?.toString()
            ?: return@post call.respondError(HttpStatusCode.BadRequest, "subject_id is required")
        val subject = store.get(subjectCollection(type), subjectId)
            ?: return@post call.respondError(HttpStatusCode.NotFound, "no subject $subjectId")
        val comment = store.put("comments", linkedMapOf(
            "user_id" to user["id"].toString(),
            "text" to text,
            "quote" to params["quote"],
            "root_comment_id" to params["root_comment_id"],
            "replying_to_comment_id" to params["replying_to_comment_id"],
            "created_at" to now(),
            "subject_type" to type,
            "subject_id" to subjectId,
        ))
        subject["comment_count"] = count(subject["comment_count"]) + 1
        call.respondJson(mapOf(
            "comment" to commentJson(store, comment, user),
            "user" to publicUser(store, user, user),
            "article" to if (type == ARTICLE) feedArticleJson(store, subject, user) else null,
            "show_push_prompt" to false,
        ))
    }

    post("/comments/{id}/edit") {
        val user = call.requireUser(store) ?: return@post
        val comment = call.ownComment(store, user) ?: return@post
        val text = call.params()["text"]?.toString()?.trim()?.takeIf { it.isNotEmpty() }
            ?: return@post call.respondError(HttpStatusCode.BadRequest, "text is required")
        comment["text"] = text
        comment["last_edited_at"] = now()
        call.respondJson(mapOf("comment" to commentJson(store, comment, user)))
    }

    // Removes the comment with its replies and their votes.
    post("/comments/{id}/delete") {
        val user = call.requireUser(store) ?: return@post
        val comment = call.ownComment(store, user) ?: return@post
        val gone = listOf(comment) + repliesOf(store, comment["id"].toString())
        for (c in gone) {
            store.remove("comments", c["id"].toString())
            store.all("comment_votes").filter { it["comment_id"] == c["id"] }.forEach { store.remove("comment_votes", it["id"].toString()) }
        }
        store.get(subjectCollection(comment["subject_type"]), comment["subject_id"].toString())?.let {
            it["comment_count"] = maxOf(0L, count(it["comment_count"]) - gone.size)
        }
        call.respondJson(emptyMap<String, Any?>())
    }

    // The user's vote: 1 up, -1 down, 0 clears it. Nobody votes on their own comment.
    post("/comments/{id}/vote") {
        val user = call.requireUser(store) ?: return@post
        val comment = call.commentParam(store) ?: return@post
        val vote = (call.params()["vote"] as? Number)?.toLong()
        if (vote == null || vote !in -1L..1L) return@post call.respondError(HttpStatusCode.BadRequest, "vote is -1, 0 or 1")
        if (comment["user_id"] == user["id"].toString()) return@post call.respondError(HttpStatusCode.Forbidden, "own comment")
        // A downvote needs reputation: an upvote from someone on one of the user's own comments.
        val reputation = store.all("comment_votes").count { count(it["vote"]) == 1L && store.get("comments", it["comment_id"].toString())?.get("user_id") == user["id"].toString() }
        if (vote == -1L && reputation == 0) return@post call.respondJson(mapOf("failure_reason" to "not_enough_reputation"))
        val id = "${user["id"]}:${comment["id"]}"
        if (vote == 0L) store.remove("comment_votes", id)
        else store.put("comment_votes", linkedMapOf("id" to id, "comment_id" to comment["id"], "user_id" to user["id"].toString(), "vote" to vote))
        call.respondJson(mapOf("failure_reason" to null))
    }

    // ArticleCommentVoteDetailsResponse: how many voted up and down.
    get("/comments/{id}/votes") {
        call.requireUser(store) ?: return@get
        val comment = call.commentParam(store) ?: return@get
        val votes = votesOf(store, comment)
        call.respondJson(mapOf("upvotes" to votes.count { it == 1L }.toLong(), "downvotes" to votes.count { it == -1L }.toLong()))
    }

    // ArticleCommentFeedResponse: articles with comments, the most recently commented first, each with its
    // newest top-level comments; the cursor is the number of articles already sent.
    post("/comments/feed/for_you") {
        val user = call.requireUser(store) ?: return@post
        val params = call.params()
        val excluded = (params["exclude_article_ids"] as? List<*>)?.map { it.toString() }?.toSet() ?: emptySet()
        val skip = params["cursor"]?.toString()?.toIntOrNull() ?: 0
        val byArticle = store.all("comments").filter { count(it["subject_type"]) == ARTICLE && it["subject_id"] !in excluded }
            .groupBy { it["subject_id"].toString() }
            .mapNotNull { (id, list) -> store.get("articles", id)?.let { it to list.sortedByDescending { c -> c["created_at"].toString() } } }
            .sortedByDescending { it.second.first()["created_at"].toString() }
        val page = byArticle.drop(skip).take(COMMENT_PAGE)
        val shown = page.map { (article, list) -> article to list.filter { it["root_comment_id"] == null }.take(2) }
        val comments = shown.flatMap { it.second }
        val following = store.all("follows").filter { it["follower_id"] == user["id"].toString() }.map { it["following_id"] }.toSet()
        call.respondJson(mapOf(
            "articles" to page.map { feedArticleJson(store, it.first, user) },
            "users" to usersOf(store, comments, user),
            "comments" to comments.map { commentJson(store, it, user) },
            "entries" to shown.map { (article, list) ->
                mapOf(
                    "article_id" to article["id"].toString(),
                    "displayed_comment_ids" to list.map { it["id"].toString() },
                    "social_context_user_ids" to list.map { it["user_id"] }.filter { it in following }.distinct(),
                    "total_comments" to store.all("comments").count { it["subject_id"] == article["id"].toString() && count(it["subject_type"]) == ARTICLE }.toLong(),
                )
            },
            "cursor" to if (skip + COMMENT_PAGE < byArticle.size) (skip + COMMENT_PAGE).toString() else null,
        ))
    }
}

/** A subject's page of top-level comments in the asked sort (1 oldest first, 2 newest first, 3 most voted). */
private suspend fun ApplicationCall.respondCommentList(store: Store, type: Long) {
    val user = requireUser(store) ?: return
    val subjectId = parameters["id"]!!
    val subject = store.get(subjectCollection(type), subjectId)
        ?: return respondError(HttpStatusCode.NotFound, "no subject $subjectId")
    val params = params()
    val skip = params["cursor"]?.toString()?.toIntOrNull() ?: 0
    val roots = store.all("comments").filter { it["subject_id"] == subjectId && count(it["subject_type"]) == type && it["root_comment_id"] == null }
    val sorted = when ((params["sort"] as? Number)?.toInt()) {
        1 -> roots.sortedBy { it["created_at"].toString() }
        2 -> roots.sortedByDescending { it["created_at"].toString() }
        else -> roots.sortedWith(compareByDescending<Map<String, Any?>> { votesOf(store, it).sum() }.thenByDescending { it["created_at"].toString() })
    }
    val page = sorted.drop(skip).take(COMMENT_PAGE)
    val all = page + page.flatMap { repliesOf(store, it["id"].toString()) }
    val cursor = if (skip + COMMENT_PAGE < sorted.size) (skip + COMMENT_PAGE).toString() else null
    respondJson(listResponse(store, all, page, user, cursor, if (type == ARTICLE) subject else null))
}

private fun listResponse(
    store: Store,
    comments: List<Map<String, Any?>>,
    roots: List<Map<String, Any?>>,
    user: Map<String, Any?>,
    cursor: String?,
    article: Map<String, Any?>? = null,
): Map<String, Any?> {
    val articles = (listOfNotNull(article) + comments.filter { count(it["subject_type"]) == ARTICLE }
        .mapNotNull { store.get("articles", it["subject_id"].toString()) }).distinctBy { it["id"] }
    return mapOf(
        "comments" to comments.map { commentJson(store, it, user) },
        "users" to usersOf(store, comments, user),
        "root_comment_ids" to roots.map { it["id"].toString() },
        "related_root_comment_ids" to emptyList<String>(),
        "articles" to articles.map { feedArticleJson(store, it, user) },
        "posts" to emptyList<Any>(),
        "cursor" to cursor,
    )
}

/** The app's ArticleComment: the stored comment with its vote sum, the viewer's vote and its replies' ids. */
private fun commentJson(store: Store, comment: Map<String, Any?>, viewer: Map<String, Any?>): Map<String, Any?> {
    val out = LinkedHashMap(comment)
    val id = comment["id"].toString()
    out["vote_sum"] = votesOf(store, comment).sum()
    out["viewer_vote"] = store.get("comment_votes", "${viewer["id"]}:$id")?.get("vote") ?: 0L
    out["is_featurable"] = comment["is_featurable"] ?: false
    out["reply_ids"] = repliesOf(store, id).map { it["id"].toString() }
    return out
}

private fun usersOf(store: Store, comments: List<Map<String, Any?>>, viewer: Map<String, Any?>) =
    comments.map { it["user_id"].toString() }.distinct().mapNotNull { store.get("users", it) }.map { publicUser(store, it, viewer) }

/** The replies in the thread of [rootId], oldest first. */
private fun repliesOf(store: Store, rootId: String) =
    store.all("comments").filter { it["root_comment_id"] == rootId }.sortedBy { it["created_at"].toString() }

private fun votesOf(store: Store, comment: Map<String, Any?>): List<Long> =
    store.all("comment_votes").filter { it["comment_id"] == comment["id"] }.map { count(it["vote"]) }

private fun subjectCollection(type: Any?) = if (count(type) == USER_CONTENT) "posts" else "articles"

/** The comment named by the path's id; answers 404 and returns null otherwise. */
private suspend fun ApplicationCall.commentParam(store: Store): MutableMap<String, Any?>? {
    val id = parameters["id"]!!
    return store.get("comments", id) ?: null.also { respondError(HttpStatusCode.NotFound, "no comment $id") }
}

/** As [commentParam], but answers 403 when [user] did not write it. */
private suspend fun ApplicationCall.ownComment(store: Store, user: Map<String, Any?>): MutableMap<String, Any?>? {
    val comment = commentParam(store) ?: return null
    if (comment["user_id"] != user["id"].toString()) return null.also { respondError(HttpStatusCode.Forbidden, "not your comment") }
    return comment
}

private fun count(value: Any?): Long = (value as? Number)?.toLong() ?: 0L

private fun now(): String = STAMP.format(Instant.now())

private val STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
