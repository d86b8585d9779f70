/*
 * Stand-in for the server's user posts: the links feeds (for you, following, recent, nearby, place, tag,
 * discussion, a user's posts and bookmarks), a post's details, and what a viewer does to a post (like,
 * bookmark, swipe, show fewer, read, open its link, visit its author, vote in its poll, share, delete), and the
 * older posts (a user's posts, one post, and the edit of a post's text); the For You feed's first page carries the
 * ideas tray (the stored challenges), which are also the editor's ideas.
 * A stored post keeps who liked, bookmarked, hid and read it, and the poll's votes, by user id.
 */
package stubs.server

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post

/** Posts per page of a links feed. */
private const val POST_PAGE = 10

fun Route.userContentRoutes(store: Store) {
    postFeed(store, "/user_content/feed/sections", { user -> mapOf("ideas_tray" to store.all("challenges").map { challengeJson(store, it, user) }) }) { _, user ->
        // For you: every post but those the viewer asked to see fewer of.
        newestPosts(store).filter { uid(user) !in ids(it["hidden_by"]) }
    }
    postFeed(store, "/user_content/feed/following") { _, user ->
        val followed = store.all("follows").filter { it["follower_id"]?.toString() == uid(user) }.map { it["following_id"].toString() }.toSet()
        newestPosts(store).filter { it["user_id"]?.toString() in followed }
    }
    postFeed(store, "/user_content/feed/recent") { _, _ -> newestPosts(store) }
    postFeed(store, "/user_content/feed/nearby") { _, user ->
        // The posts with a place; with a home location set (/places/update_home_location), the nearest first.
        val home = user["home_place_id"]?.let { store.get("places", it.toString()) }
        newestPosts(store).filter { it["place"] != null }.sortedBy { post -> home?.let { milesBetween(it, post["place"] as Map<*, *>) } ?: 0.0 }
    }
    postFeed(store, "/user_content/feed/place/{id}") { call, _ ->
        newestPosts(store).filter { (it["place"] as? Map<*, *>)?.get("id")?.toString() == call.parameters["id"] }
    }
    postFeed(store, "/user_content/feed/tag/{tag}") { call, _ -> newestPosts(store).filter { hasTag(it, call.parameters["tag"]!!) } }
    postFeed(store, "/user_content/feed/discussion/{tag}") { call, _ ->
        newestPosts(store).filter { hasTag(it, call.parameters["tag"]!!) }.sortedByDescending { count(it["comment_count"]) }
    }
    postFeed(store, "/user_content/feed/user/bookmarked/{id}") { call, _ ->
        newestPosts(store).filter { call.parameters["id"] in ids(it["bookmarked_by"]) }
    }
    postFeed(store, "/user_content/feed/user/{id}") { call, _ -> newestPosts(store).filter { it["user_id"]?.toString() == call.parameters["id"] } }

    // IdeasResponse: the editor's ideas (the stored challenges, as the tray's) and the users of their facepiles.
    get("/user_content/ideas") {
        val user = call.requireUser(store) ?: return@get
        val ideas = store.all("challenges").sortedBy { it["id"].toString() }.map { challengeJson(store, it, user) }
        val users = ideas.flatMap { ids(it["facepile_user_ids"]) }.distinct().mapNotNull { store.get("users", it) }
        call.respondJson(mapOf("ideas" to ideas, "users" to users.map { publicUser(store, it, user) }))
    }

    // ?q=: the posts whose title or text holds q, newest first, and the users whose username or name holds it.
    get("/search/posts/recent") {
        val user = call.requireUser(store) ?: return@get
        val q = call.request.queryParameters["q"]?.trim()?.removePrefix("@")
            ?: return@get call.respondError(HttpStatusCode.BadRequest, "q is required")
        val posts = newestPosts(store).filter { "${it["title"]} ${it["text"]}".contains(q, ignoreCase = true) }.take(POST_PAGE)
        val found = store.all("users").filter { u -> listOf("username", "full_name").any { u[it]?.toString()?.contains(q, ignoreCase = true) == true } }
        call.respondJson(postsResponse(store, user, posts) + ("search_users" to found.map { publicUser(store, it, user) }))
    }

    get("/user_content/post/{id}/details") {
        val user = call.requireUser(store) ?: return@get
        val post = store.get("posts", call.parameters["id"]!!)
            ?: return@get call.respondError(HttpStatusCode.NotFound, "no post ${call.parameters["id"]}")
        call.respondJson(postsResponse(store, user, listOf(post)))
    }

    // Marks kept as lists of user ids on the post: {"add": true|false, "context": ...}.
    postAction(store, "/user_content/{id}/like") { call, user, post, body -> call.mark(post, "liked_by", user, body) }
    postAction(store, "/user_content/{id}/bookmark") { call, user, post, body -> call.mark(post, "bookmarked_by", user, body) }
    postAction(store, "/user_content/{id}/show_fewer") { call, user, post, body -> call.mark(post, "hidden_by", user, body) }
    postAction(store, "/user_content/{id}/swipe") { call, user, post, body ->
        val index = (body["to_index"] as? Number)?.toLong()
            ?: return@postAction call.respondError(HttpStatusCode.BadRequest, "to_index is required")
        store.events += "swipe" to mapOf("post_id" to post["id"], "user_id" to uid(user), "to_index" to index)
        call.respondJson(emptyMap<String, Any?>())
    }
    postAction(store, "/user_content/{id}/open_link") { call, user, post, _ ->
        if (post["url"] == null) return@postAction call.respondError(HttpStatusCode.BadRequest, "post ${post["id"]} has no link")
        post["link_open_count"] = count(post["link_open_count"]) + 1
        call.respondJson(emptyMap<String, Any?>())
    }
    postAction(store, "/user_content/{id}/visited_profile") { call, user, post, _ ->
        store.events += "visited_profile" to mapOf("post_id" to post["id"], "user_id" to uid(user), "profile_id" to post["user_id"])
        call.respondJson(emptyMap<String, Any?>())
    }
    postAction(store, "/user_content/{id}/shared") { call, user, post, body ->
        post["share_count"] = count(post["share_count"]) + 1
        store.events += "shared" to mapOf("post_id" to post["id"], "user_id" to uid(user), "share_type" to body["share_type"])
        call.respondJson(emptyMap<String, Any?>())
    }
    postAction(store, "/user_content/{id}/poll/vote") { call, user, post, body ->
        val poll = post["poll"] as? MutableMap<String, Any?>
            ?: return@postAction call.respondError(HttpStatusCode.BadRequest, "post ${post["id"]} has no poll")
        val option = body["poll_option_id"]?.toString()
        if ((poll["entries"] as List<*>).none { (it as Map<*, *>)["id"]?.toString() == option }) {
            return@postAction call.respondError(HttpStatusCode.BadRequest, "no poll option $option")
        }
        if (poll["is_active"] == false) return@postAction call.respondError(HttpStatusCode.Conflict, "the poll is closed")
        @Suppress("UNCHECKED_CAST")
        val votes = poll.getOrPut("votes") { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>
        if (uid(user) in votes) return@postAction call.respondError(HttpStatusCode.Conflict, "already voted")
        votes[uid(user)] = option
        call.respondJson(postsResponse(store, user, listOf(post)))
    }

    post("/user_content/read") {
        val body = call.params()
        val user = call.requireUser(store) ?: return@post
        val post = body["post_id"]?.toString()?.let { store.get("posts", it) }
            ?: return@post call.respondError(HttpStatusCode.NotFound, "no post ${body["post_id"]}")
        if (uid(user) !in ids(post["read_by"])) post["read_by"] = ids(post["read_by"]).toList() + uid(user)
        call.respondJson(emptyMap<String, Any?>())
    }

    // A new post (UserPostCreateRequest) by the signed-in user; the answer is UserPostCreateResponse.
    post("/user_content/post/create") {
        val body = call.params()
        val user = call.requireUser(store) ?: return@post
        val title = body["title"]?.toString() ?: return@post call.respondError(HttpStatusCode.BadRequest, "title is required")
        val url = body["url"]?.toString()?.takeIf { it.isNotBlank() }
        val article = url?.let { u -> store.all("articles").firstOrNull { it["url"]?.toString() == u } }
        val post: MutableMap<String, Any?> = linkedMapOf(
            "title" to title, "text" to body["text"], "user_id" to uid(user), "created_at" to java.time.Instant.now().toString(),
            "type" to if (ids(body["image_ids"]).isEmpty()) "LINK" else "IMAGE", "url" to url,
            "article_id" to (body["article_id"] ?: article?.get("id")), "place" to taggedPlace(store, body["place"]), "category_id" to body["category_id"],
            // The user's own uploaded images, in the order sent.
            "cover_images" to ids(body["image_ids"]).mapNotNull { id -> store.get("user_images", id)?.takeIf { it["user_id"] == uid(user) }?.let { userImageJson(store, serverBase(call), it) } },
        )
        (body["poll"] as? Map<*, *>)?.let { poll ->
            val choices = (poll["choices"] as? List<*>).orEmpty().map { it.toString() }
            if (choices.size >= 2) {
                val days = (poll["days_active"] as? Number)?.toLong() ?: 1L
                post["poll"] = mutableMapOf<String, Any?>(
                    "is_active" to true, "expires_at" to java.time.Instant.now().plusSeconds(days * 86400).toString(),
                    "entries" to choices.mapIndexed { i, c -> mapOf("id" to "o${i + 1}", "choice" to c) },
                )
            }
        }
        // A post written for a challenge carries its hashtag (the challenge's text prefill): it joins that challenge.
        post["challenge_id"] = store.all("challenges").firstOrNull { hasTag(post, it["hashtag"].toString()) }?.get("id")
        store.put("posts", post)
        call.respondJson(mapOf("post" to postJson(post, user)))
    }

    // A stored article's web page as its publisher serves it (the editor reads a pasted link's page for its title,
    // image and description): its og tags and <title>, or 404.
    get("/web/articles/{id}") {
        val article = store.all("articles").firstOrNull { it["id"]?.toString() == call.parameters["id"] }
            ?: return@get call.respondError(HttpStatusCode.NotFound, "no article ${call.parameters["id"]}")
        fun esc(v: Any?) = v?.toString().orEmpty().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")
        val head = listOf("og:title" to article["title"], "og:image" to article["image_url"], "og:description" to article["snippet"])
            .filter { it.second != null }.joinToString("") { "<meta property=\"${it.first}\" content=\"${esc(it.second)}\">" }
        call.respondText("<html><head><title>${esc(article["title"])}</title>$head</head><body></body></html>", io.ktor.http.ContentType.Text.Html)
    }

    // An edit of the user's own post (UserPostEditRequest): title, text, place and category; the answer is the post.
    post("/user_content/post/{id}/edit") {
        val body = call.params()
        val user = call.requireUser(store) ?: return@post
        val post = store.get("posts", call.parameters["id"]!!)
            ?: return@post call.respondError(HttpStatusCode.NotFound, "no post ${call.parameters["id"]}")
        if (post["user_id"]?.toString() != uid(user)) return@post call.respondError(HttpStatusCode.Forbidden, "not your post")
        post["title"] = body["title"]?.toString() ?: return@post call.respondError(HttpStatusCode.BadRequest, "title is required")
        post["text"] = body["text"]
        if ("place" in body) post["place"] = body["place"]
        if ("category_id" in body) post["category_id"] = body["category_id"]
        call.respondJson(mapOf("post" to postJson(post, user)))
    }

    post("/user_content/post/{id}/delete") {
        call.params()
        val user = call.requireUser(store) ?: return@post
        val post = store.get("posts", call.parameters["id"]!!)
            ?: return@post call.respondError(HttpStatusCode.NotFound, "no post ${call.parameters["id"]}")
        if (post["user_id"]?.toString() != uid(user)) return@post call.respondError(HttpStatusCode.Forbidden, "not your post")
        store.remove("posts", post["id"].toString())
        call.respondJson(emptyMap<String, Any?>())
    }

    // The older posts' edit ({"text": ...}): only the author may change the text.
    postAction(store, "/posts/{id}/edit") { call, user, post, body ->
        if (post["user_id"]?.toString() != uid(user)) return@postAction call.respondError(HttpStatusCode.Forbidden, "not your post")
        val text = body["text"]?.toString() ?: return@postAction call.respondError(HttpStatusCode.BadRequest, "text is required")
        post["text"] = text
        call.respondJson(emptyMap<String, Any?>())
    }

    // The older posts as the app's Post: a user's posts, newest first (UserFeedResponse), and one post (SinglePostResponse).
    get("/posts/user/{id}") {
        val user = call.requireUser(store) ?: return@get
        val posts = newestPosts(store).filter { it["user_id"]?.toString() == call.parameters["id"] }
        call.respondJson(mapOf("results" to posts.mapNotNull { olderPostJson(store, it, user) }, "cursor" to null))
    }
    get("/posts/{id}") {
        val user = call.requireUser(store) ?: return@get
        val post = store.get("posts", call.parameters["id"]!!)?.let { olderPostJson(store, it, user) }
            ?: return@get call.respondError(HttpStatusCode.NotFound, "no post ${call.parameters["id"]} with an article")
        call.respondJson(mapOf("result" to post))
    }
}

/** A stored post as the app's older Post (its text, author, linked article and likes); null when it links no stored article. */
private fun olderPostJson(store: Store, post: Map<String, Any?>, user: Map<String, Any?>): Map<String, Any?>? {
    val article = post["article_id"]?.let { store.get("articles", it.toString()) }
        ?: post["url"]?.let { url -> store.all("articles").firstOrNull { it["url"] == url } }
        ?: return null
    val author = store.get("users", post["user_id"].toString()) ?: return null
    val liked = uid(user) in ids(post["liked_by"])
    val likes = ids(post["liked_by"]).size.toLong()
    return mapOf(
        "id" to post["id"],
        "user" to publicUser(store, author, user),
        "text" to (post["text"] ?: ""),
        "article" to feedArticleJson(store, article, user),
        "created_at" to post["created_at"],
        "viewer_reaction" to if (liked) "like" else null,
        "reaction_count" to likes,
        "reactions_list" to if (likes > 0) listOf(mapOf("reaction" to "like", "count" to likes, "viewer_reacted" to liked)) else emptyList(),
        "viewer_can_comment" to true,
        "comment_count" to count(post["comment_count"]),
        "comment_permissions" to "everyone",
        "facepile_users" to emptyList<Any>(),
    )
}

/**
 * A links feed at [path] (POST with a UserPostFeedRequest): the next page of the posts that [select]
 * gives, leaving out exclude_post_ids (the ids the app shows); the cursor is set while more remain.
 */
private fun Route.postFeed(
    store: Store,
    path: String,
    headerExtras: ((Map<String, Any?>) -> Map<String, Any?>)? = null,
    select: (ApplicationCall, Map<String, Any?>) -> List<MutableMap<String, Any?>>,
) {
    post(path) {
        val body = call.params()
        val user = call.requireUser(store) ?: return@post
        body["impressions_payload"]?.let { store.events += path to it }
        val excluded = ids(body["exclude_post_ids"])
        val rest = select(call, user).filter { it["id"].toString() !in excluded }
        val page = rest.take(POST_PAGE)
        val response = postsResponse(store, user, page).toMutableMap()
        response["cursor"] = if (rest.size > page.size) (excluded.size + page.size).toString() else null
        // the header extras (UserPostHeaderExtras) come with the first page only
        if (excluded.isEmpty()) headerExtras?.let { response["header_extras"] = it(user) }
        call.respondJson(response)
    }
}

/** A POST on one stored post, for the signed-in user; 404 when the post is not stored. */
private fun Route.postAction(
    store: Store,
    path: String,
    handler: suspend (ApplicationCall, MutableMap<String, Any?>, MutableMap<String, Any?>, Map<String, Any?>) -> Unit,
) {
    post(path) {
        val body = call.params()
        val user = call.requireUser(store) ?: return@post
        val post = store.get("posts", call.parameters["id"]!!)
            ?: return@post call.respondError(HttpStatusCode.NotFound, "no post ${call.parameters["id"]}")
        handler(call, user, post, body)
    }
}

/** Adds the user to (add true) or takes them off (add false) the post's [key] list. */
private suspend fun ApplicationCall.mark(post: MutableMap<String, Any?>, key: String, user: Map<String, Any?>, body: Map<String, Any?>) {
    val add = body["add"] as? Boolean ?: return respondError(HttpStatusCode.BadRequest, "add is required")
    val marks = ids(post[key]) - uid(user)
    post[key] = if (add) marks.toList() + uid(user) else marks.toList()
    respondJson(emptyMap<String, Any?>())
}

/** Posts, their authors and linked articles as UserPostFeedResponse / UserPostDetailsResponse. */
private fun postsResponse(store: Store, user: Map<String, Any?>, posts: List<Map<String, Any?>>): Map<String, Any?> = mapOf(
    "posts" to posts.map { postJson(it, user) },
    "users" to posts.mapNotNull { p -> store.get("users", p["user_id"].toString()) }.distinctBy { it["id"] }.map { publicUser(store, it, user) },
    "articles" to posts.mapNotNull { p -> p["article_id"]?.let { store.get("articles", it.toString()) } }.map { feedArticleJson(store, it, user) },
    "comments" to emptyList<Any>(),
)

/** A stored post as the app's UserContentPost, with the counts and [user]'s own marks. */
private fun postJson(post: Map<String, Any?>, user: Map<String, Any?>): Map<String, Any?> {
    val me = uid(user)
    val out = LinkedHashMap<String, Any?>()
    for (key in listOf("id", "title", "user_id", "created_at", "article_id", "category_id", "place", "type", "url", "challenge_id")) {
        if (post[key] != null) out[key] = post[key]
    }
    out["text"] = mapOf("text" to (post["text"] ?: ""), "ranges" to emptyList<Any>())
    out["cover_images"] = post["cover_images"] ?: emptyList<Any>()
    out["video_variants"] = emptyList<Any>()
    out["reaction_count"] = ids(post["liked_by"]).size.toLong()
    out["bookmark_count"] = ids(post["bookmarked_by"]).size.toLong()
    out["comment_count"] = count(post["comment_count"])
    out["read_count"] = ids(post["read_by"]).size.toLong()
    out["viewer_has_reacted"] = me in ids(post["liked_by"])
    out["viewer_has_bookmarked"] = me in ids(post["bookmarked_by"])
    out["viewer_has_disliked"] = me in ids(post["hidden_by"])
    out["viewer_has_seen"] = me in ids(post["read_by"])
    (post["poll"] as? Map<*, *>)?.let { poll ->
        val votes = (poll["votes"] as? Map<*, *>).orEmpty()
        out["poll"] = mapOf(
            "is_active" to (poll["is_active"] != false),
            "expires_at" to poll["expires_at"],
            "entries" to (poll["entries"] as List<*>).map { e ->
                val id = (e as Map<*, *>)["id"].toString()
                mapOf("id" to id, "choice" to e["choice"], "count" to votes.values.count { it == id }.toLong(), "viewer_has_voted" to (votes[me] == id))
            },
            "viewer_has_voted" to (me in votes),
        )
    }
    return out
}

/** All stored posts, newest first. */
private fun newestPosts(store: Store): List<MutableMap<String, Any?>> = store.all("posts").sortedByDescending { it["created_at"]?.toString() ?: "" }

private fun hasTag(post: Map<String, Any?>, tag: String): Boolean =
    Regex("#(\\w+)").findAll("${post["title"]} ${post["text"]}").any { it.groupValues[1].equals(tag, ignoreCase = true) }

private fun uid(user: Map<String, Any?>): String = user["id"].toString()

private fun ids(value: Any?): Set<String> = (value as? List<*>)?.mapNotNull { it?.toString() }?.toSet() ?: emptySet()

private fun count(value: Any?): Long = (value as? Number)?.toLong() ?: 0L

/** Miles between two places' latitude/longitude (flat-earth approximation); a place without them is taken as far away. */
private fun milesBetween(a: Map<*, *>, b: Map<*, *>): Double {
    val (lat1, lon1, lat2, lon2) = listOf(a["latitude"], a["longitude"], b["latitude"], b["longitude"]).map { (it as? Number)?.toDouble() ?: return Double.MAX_VALUE }
    return Math.hypot(lat2 - lat1, (lon2 - lon1) * Math.cos(Math.toRadians(lat1))) * 69.0
}

/** A stored challenge as PostChallenge: its posts are the posts that carry its hashtag (counted; their authors the facepile). */
private fun challengeJson(store: Store, challenge: Map<String, Any?>, user: Map<String, Any?>): Map<String, Any?> {
    val posts = store.all("posts").filter { hasTag(it, challenge["hashtag"].toString()) }
    return challenge + mapOf(
        "post_count" to posts.size,
        "has_participated" to posts.any { it["user_id"]?.toString() == uid(user) },
        "facepile_user_ids" to posts.map { it["user_id"].toString() }.distinct().take(3),
    )
}
