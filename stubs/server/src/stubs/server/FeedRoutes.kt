/*
 * Stand-in for the server's news feeds: the sectioned home feed, the category, publisher, region,
 * collection, most-discussed and headline feeds, the headline clusters and article groups, built from the
 * stored articles; and the answers to the home feed's surveys.
 */
package stubs.server

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post

/** Articles per page of a feed; the app pages by sending the ids it already shows. */
private const val FEED_PAGE = 6

/** Clusters per page of /feed/headline_clusters. */
private const val CLUSTER_PAGE = 10

fun Route.feedRoutes(store: Store) {
    feed(store, "/feed/sections") { call, user, body ->
        val page = feedPage(store, user, body, newestArticles(store))
        val sections = ArrayList<Map<String, Any?>>()
        if (isFirstPage(body)) {
            val clusters = headlineClusters(store).take(3)
            if (clusters.isNotEmpty()) sections += clusterSection("home-headlines", "Top stories", clusters)
        }
        // One section a category, in the order of each category's newest article on this page.
        val index = pageIndex(body)
        for ((categoryId, articles) in page.groupBy { it["category_id"]?.toString() }) {
            val category = categoryId?.let { store.get("categories", it) }
            sections += articleSection(
                id = "home-category-$categoryId-p$index",
                articleIds = articles.map { it["id"].toString() },
                display = "category",
                title = category?.get("name")?.toString(),
                moreLink = categoryId?.let { "wire://category/$it" },
                moreLinkTitle = category?.let { "More ${it["name"]}" },
            )
        }
        if (isFirstPage(body)) {
            // the article groups, each under its lead article, and the surveys this user hasn't rated yet
            val groups = store.all("article_groups")
            if (groups.isNotEmpty()) sections += articleGroupSection("home-article-groups", groups)
            val rated = store.all("survey_ratings").filter { it["user_id"] == user["id"] }.map { it["survey_id"] }.toSet()
            for (survey in store.all("surveys").filter { it["id"] !in rated }) {
                sections += mapOf(
                    "id" to "survey-${survey["id"]}",
                    "feed_section_type" to "survey",
                    "survey_section" to mapOf("survey" to mapOf("id" to survey["id"], "feed_session" to "session-${store.newId()}")),
                )
            }
        }
        call.respondJson(feedResponse(store, user, sections) + mainFeedExtras(store, user, isFirstPage(body)))
    }

    feed(store, "/feed/subcategory/{id}") { call, user, body ->
        val id = call.parameters["id"]!!
        if (id.toLongOrNull() == null) return@feed call.respondError(HttpStatusCode.BadRequest, "category id must be a number")
        val category = store.get("categories", id)
            ?: return@feed call.respondError(HttpStatusCode.NotFound, "no category $id")
        val articles = newestArticles(store).filter { it["category_id"]?.toString() == id }
        call.respondRiver(store, user, body, "category-$id", category["name"]?.toString(), articles)
    }

    feed(store, "/feed/publisher/{id}") { call, user, body ->
        val id = call.parameters["id"]!!
        val publisher = store.get("publishers", id)
            ?: return@feed call.respondError(HttpStatusCode.NotFound, "no publisher $id")
        val articles = newestArticles(store).filter { it["publisher_id"] == id }
        call.respondRiver(store, user, body, "publisher-$id", publisher["title"]?.toString(), articles)
    }

    // A writer's articles (the writer profile's Articles tab): the stored articles whose authors name the writer.
    feed(store, "/feed/writer/{id}") { call, user, body ->
        val id = call.parameters["id"]!!
        val writer = writers(store)[id] ?: return@feed call.respondError(HttpStatusCode.NotFound, "no writer $id")
        val articles = newestArticles(store).filter { a -> (a["authors"] as? List<*>).orEmpty().any { (it as? Map<*, *>)?.get("id") == id } }
        call.respondRiver(store, user, body, "writer-$id", writer["name"]?.toString(), articles)
    }

    feed(store, "/feed/region/{region...}") { call, user, body ->
        val asked = call.parameters.getAll("region").orEmpty().joinToString("/")
        val known = (store.all("articles") + store.all("publishers")).mapNotNull { it["region_id"]?.toString() }.toSet()
        // "local" stands for the user's home region, or for every region when the user has none.
        val regions = if (asked == "local") setOfNotNull(user["home_region_id"]?.toString()).ifEmpty { known } else setOf(asked)
        if (regions.none { it in known }) return@feed call.respondError(HttpStatusCode.NotFound, "no region $asked")
        val regionPublishers = store.all("publishers").filter { it["region_id"] in regions }.map { it["id"] }.toSet()
        val articles = newestArticles(store).filter { it["region_id"] in regions || it["publisher_id"] in regionPublishers }
        call.respondRiver(store, user, body, "region-$asked", null, articles)
    }

    feed(store, "/feed/collection") { call, user, body ->
        val ids = (body["article_ids"] as? List<*>)?.map { it.toString() }
            ?: body["article_ids"]?.toString()?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
        if (ids == null) {
            // The app sends the ids only when it (re)loads the collection; its "load more" sends just
            // the ids it shows, and the whole collection came on the first page.
            if (isFirstPage(body)) return@feed call.respondError(HttpStatusCode.BadRequest, "article_ids is required")
            return@feed call.respondJson(feedResponse(store, user, emptyList()))
        }
        // All of it on one page, in the order asked for; ids that are not stored are left out.
        val excluded = excludedIds(body)
        val articles = ids.distinct().filter { it !in excluded }.mapNotNull { store.get("articles", it) }
        val sections = if (articles.isEmpty()) emptyList() else listOf(
            articleSection("collection-p${pageIndex(body)}", articles.map { it["id"].toString() }, "article_river", null, null, null),
        )
        call.respondJson(feedResponse(store, user, sections))
    }

    feed(store, "/feed/discussed") { call, user, body ->
        val articles = store.all("articles")
            .filter { count(it["comment_count"]) > 0 }
            .sortedWith(compareByDescending<Map<String, Any?>> { count(it["comment_count"]) }.thenByDescending { it["date_published"].toString() })
        call.respondRiver(store, user, body, "discussed", "Most discussed", articles)
    }

    feed(store, "/feed/headlines") { call, user, body ->
        val clusters = headlineClusters(store)
        val inClusters = clusters.flatMap { it["article_ids"] as List<*> }.toSet()
        val articles = newestArticles(store).filter { it["id"] in inClusters }
        val page = feedPage(store, user, body, articles)
        val sections = ArrayList<Map<String, Any?>>()
        if (isFirstPage(body) && clusters.isNotEmpty()) sections += clusterSection("headlines-clusters", "Headlines", clusters)
        if (page.isNotEmpty()) {
            sections += articleSection("headlines-p${pageIndex(body)}", page.map { it["id"].toString() }, "article_river", "Latest", null, null)
        }
        call.respondJson(feedResponse(store, user, sections))
    }

    get("/article_groups/{id}") {
        val user = call.requireUser(store) ?: return@get
        val group = store.get("article_groups", call.parameters["id"]!!)
            ?: return@get call.respondError(HttpStatusCode.NotFound, "no article group ${call.parameters["id"]}")
        val ids = listOf(group["associated_article_id"].toString()) + (group["related_article_ids"] as List<*>).map { it.toString() }
        val articles = ids.distinct().mapNotNull { store.get("articles", it) }
        call.respondJson(mapOf("article_group" to group, "articles" to articles.map { feedArticleJson(store, it, user) }))
    }

    // A survey's answer: the stars (rating), the reasons picked (more_details) and the feed session it was shown in.
    post("/surveys/rate/{id}") {
        val user = call.requireUser(store) ?: return@post
        val id = call.parameters["id"]!!
        if (store.get("surveys", id) == null) return@post call.respondError(HttpStatusCode.NotFound, "no survey $id")
        val p = call.params()
        val rating = (p["rating"] as? Number)?.toLong()
        if (rating == null || rating !in 0L..5L) return@post call.respondError(HttpStatusCode.BadRequest, "rating must be 0 to 5")
        val session = p["feed_session"]?.toString() ?: return@post call.respondError(HttpStatusCode.BadRequest, "feed_session is required")
        // a new answer to the same survey (more stars, more reasons) replaces the user's earlier one
        store.put("survey_ratings", linkedMapOf("id" to "$id-${user["id"]}", "survey_id" to id, "user_id" to user["id"], "rating" to rating, "feed_session" to session, "more_details" to p["more_details"]))
        call.respondJson(emptyMap<String, Any?>())
    }

    post("/feed/headline_clusters") { call.respondClusters(store) }
    get("/feed/headline_clusters") { call.respondClusters(store) }
}

/** Serves [path] by GET and POST (the app POSTs a FeedBody), for the signed-in user only. */
private fun Route.feed(
    store: Store,
    path: String,
    handler: suspend (ApplicationCall, MutableMap<String, Any?>, Map<String, Any?>) -> Unit,
) {
    val body: suspend (ApplicationCall) -> Unit = { call ->
        val params = call.params()
        val user = call.requireUser(store)
        if (user != null) {
            (params["impressions_payload_v2"] as? Map<*, *>)?.let { recordImpressions(store, user, it) }
            handler(call, user, params)
        }
    }
    post(path) { body(call) }
    get(path) { body(call) }
}

/** Keeps the impressions that a feed request or /events/impressions/v2 carries (the app's batch since its last request), each payload once. */
internal fun recordImpressions(store: Store, user: Map<String, Any?>, payload: Map<*, *>) {
    val id = payload["payload_id"]?.toString() ?: return
    val list = (payload["impressions"] as? Map<*, *>)?.get("impressions") as? List<*> ?: return
    if (store.get("impression_payloads", id) != null) return
    for (impression in list) store.events.add("/events/impressions/v2" to mapOf("user_id" to user["id"], "payload_id" to id, "impression" to impression))
    store.put("impression_payloads", linkedMapOf("id" to id, "user_id" to user["id"], "count" to list.size.toLong()))
}

/** A river feed: one page of [articles] as an article_river section, or no section past the end. */
private suspend fun ApplicationCall.respondRiver(
    store: Store,
    user: Map<String, Any?>,
    body: Map<String, Any?>,
    id: String,
    title: String?,
    articles: List<Map<String, Any?>>,
) {
    val page = feedPage(store, user, body, articles)
    val sections = if (page.isEmpty()) {
        emptyList()
    } else {
        listOf(articleSection("$id-p${pageIndex(body)}", page.map { it["id"].toString() }, "article_river", title, null, null))
    }
    respondJson(feedResponse(store, user, sections))
}

private suspend fun ApplicationCall.respondClusters(store: Store) {
    val params = params()
    if (requireUser(store) == null) return
    val start = params["cursor"]?.toString()?.takeIf { it.isNotEmpty() }?.let {
        it.toIntOrNull() ?: return respondError(HttpStatusCode.BadRequest, "bad cursor $it")
    } ?: 0
    val clusters = headlineClusters(store)
    val page = clusters.drop(start).take(CLUSTER_PAGE)
    // The next page's cursor; an empty cursor means there is no more.
    val next = if (start + page.size < clusters.size) (start + page.size).toString() else ""
    respondJson(mapOf("clusters" to page, "cursor" to next))
}

/** All stored articles, newest first. */
private fun newestArticles(store: Store): List<Map<String, Any?>> =
    store.all("articles").sortedByDescending { it["date_published"]?.toString() ?: "" }

/**
 * The next page of [articles]: those not in the body's exclude_article_ids (the ids the app already
 * shows), or past "skip" when no ids are sent, leaving out publishers the user hid or snoozed.
 */
private fun feedPage(
    store: Store,
    user: Map<String, Any?>,
    body: Map<String, Any?>,
    articles: List<Map<String, Any?>>,
): List<Map<String, Any?>> {
    val excluded = excludedIds(body)
    val hidden = idsOf(user["hidden_publisher_ids"]) + snoozedPublisherIds(user)
    val visible = articles.filter { it["publisher_id"]?.toString() !in hidden }
    val rest = if (excluded.isNotEmpty()) visible.filter { it["id"].toString() !in excluded } else visible.drop(skipOf(body))
    return rest.take(FEED_PAGE)
}

private fun excludedIds(body: Map<String, Any?>): Set<String> = idsOf(body["exclude_article_ids"])

private fun skipOf(body: Map<String, Any?>): Int = body["skip"]?.toString()?.toDoubleOrNull()?.toInt() ?: 0

private fun isFirstPage(body: Map<String, Any?>): Boolean = excludedIds(body).isEmpty() && skipOf(body) == 0

/** Which page this is, to keep the section ids of appended pages apart. */
private fun pageIndex(body: Map<String, Any?>): Int = maxOf(excludedIds(body).size, skipOf(body)) / FEED_PAGE

private fun idsOf(value: Any?): Set<String> = when (value) {
    is List<*> -> value.mapNotNull { it?.toString() }.toSet()
    is String -> value.split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
    else -> emptySet()
}

private fun count(value: Any?): Long = (value as? Number)?.toLong() ?: 0L

private fun articleSection(
    id: String,
    articleIds: List<String>,
    display: String,
    title: String?,
    moreLink: String?,
    moreLinkTitle: String?,
): Map<String, Any?> = mapOf(
    "id" to id,
    "feed_section_type" to "article",
    "article_section" to mapOf(
        "article_ids" to articleIds,
        "section_title" to title,
        "section_more_link" to moreLink,
        "section_more_link_title" to moreLinkTitle,
        "section_display" to display,
    ),
)

private fun articleGroupSection(id: String, groups: List<Map<String, Any?>>): Map<String, Any?> = mapOf(
    "id" to id,
    "feed_section_type" to "article_group",
    "article_group_section" to mapOf(
        "items" to groups.map { mapOf("article_id" to it["associated_article_id"], "article_group_id" to it["id"]) },
    ),
)

private fun clusterSection(id: String, title: String, clusters: List<Map<String, Any?>>): Map<String, Any?> = mapOf(
    "id" to id,
    "feed_section_type" to "headline_clusters",
    "headline_section" to mapOf(
        "tracking" to mapOf("unit_id" to id, "unit_type" to "headline_clusters"),
        "title" to title,
        "clusters" to clusters,
    ),
)

/**
 * The headline clusters: the stored articles grouped by their "cluster_id" (stories that two or more
 * articles cover are essential), biggest and newest first.
 */
private fun headlineClusters(store: Store): List<Map<String, Any?>> =
    newestArticles(store)
        .filter { it["cluster_id"] != null }
        .groupBy { it["cluster_id"].toString() }
        .map { (id, articles) ->
            val lead = articles.first()
            val withImage = articles.firstOrNull { it["image_url"] != null }
            mapOf(
                "id" to id,
                "title" to lead["title"],
                "image_url" to withImage?.get("image_url"),
                "image_publisher_name" to withImage?.get("source"),
                "num_reads" to articles.sumOf { count(it["read_count"]) },
                "num_articles" to articles.size.toLong(),
                "article_ids" to articles.map { it["id"].toString() },
                "is_new_essential" to false,
                "is_essential" to (articles.size >= 2),
                "num_comments" to articles.sumOf { count(it["comment_count"]) },
            )
        }
        .sortedWith(
            compareByDescending<Map<String, Any?>> { (it["article_ids"] as List<*>).size }
                .thenByDescending { id -> store.get("articles", (id["article_ids"] as List<*>).first().toString())?.get("date_published")?.toString() ?: "" },
        )

/** A SectionedArticlesResponse: the sections with every article they name and those articles' publishers. */
private fun feedResponse(store: Store, user: Map<String, Any?>, sections: List<Map<String, Any?>>): Map<String, Any?> {
    val ids = LinkedHashSet<String>()
    for (section in sections) {
        (section["article_section"] as? Map<*, *>)?.let { s -> (s["article_ids"] as List<*>).forEach { ids += it.toString() } }
        (section["article_group_section"] as? Map<*, *>)?.let { s -> (s["items"] as List<*>).forEach { ids += (it as Map<*, *>)["article_id"].toString() } }
        (section["headline_section"] as? Map<*, *>)?.let { s ->
            for (cluster in s["clusters"] as List<*>) ((cluster as Map<*, *>)["article_ids"] as List<*>).forEach { ids += it.toString() }
        }
    }
    val articles = ids.mapNotNull { store.get("articles", it) }
    val publishers = LinkedHashMap<String, Any?>()
    for (article in articles) {
        val id = article["publisher_id"]?.toString() ?: continue
        store.get("publishers", id)?.let { publishers[id] = feedPublisherJson(it, user) }
    }
    return mapOf(
        "sections" to sections,
        "articles" to articles.map { feedArticleJson(store, it, user) },
        "publishers" to publishers,
        "users" to emptyList<Any>(),
        "article_comments" to emptyList<Any>(),
        "posts" to emptyList<Any>(),
        "highlights" to articleHighlights(store, ids, user),
    )
}

/** A stored publisher as the app's Publisher, with [user]'s hidden mark. */
fun feedPublisherJson(publisher: Map<String, Any?>, user: Map<String, Any?>?): Map<String, Any?> {
    val out = LinkedHashMap(publisher)
    out.remove("region_id")
    out["aliases"] = publisher["aliases"] ?: emptyList<String>()
    out["domains"] = publisher["domains"] ?: emptyList<String>()
    out["hidden_by_user"] = publisher["id"].toString() in idsOf(user?.get("hidden_publisher_ids"))
    out["snoozed_by_user"] = publisher["id"].toString() in snoozedPublisherIds(user)
    return out
}

/**
 * A stored article as the app's Article: the stored fields, the required ones that the seed leaves out
 * filled with their plain values, and [user]'s own marks (read, saved, liked …) from the id lists
 * kept on the user.
 */
fun feedArticleJson(store: Store, article: Map<String, Any?>, user: Map<String, Any?>?): Map<String, Any?> {
    val id = article["id"].toString()
    val out = LinkedHashMap<String, Any?>()
    out.putAll(article)
    for (key in listOf("region_id", "cluster_id", "sharelink")) out.remove(key)
    val category = article["category_id"]?.let { store.get("categories", it.toString()) }
    val publisher = article["publisher_id"]?.let { store.get("publishers", it.toString()) }
    fun default(key: String, value: Any?) {
        if (out[key] == null) out[key] = value
    }
    default("snippet", "")
    default("source", publisher?.get("title") ?: "")
    default("category_group_id", category?.get("group_id") ?: "")
    default("category_display_name", category?.get("name") ?: "")
    default("publisher_favicon_url", (publisher?.get("favicon") as? Map<*, *>)?.get("url"))
    // a paywalled publisher's articles carry its paywall and the page's selectors that show it
    default("paywall_selectors", publisher?.get("paywall_selectors"))
    default("publisher_paywall", publisher?.get("paywalled") == true)
    for (key in listOf("authors", "multi_images", "medias", "thumbnail_images", "paywall_selectors", "tags", "lists")) default(key, emptyList<Any>())
    for (key in listOf("images_disabled", "inline_autoplay_disabled", "dark_mode_disabled", "is_user_submitted", "is_archived")) default(key, false)
    for (key in listOf("comment_count", "reading_time_minutes", "vote_sum", "read_count", "like_count")) default(key, 0L)
    default("shortcode", id)
    fun marked(key: String) = id in idsOf(user?.get(key))
    out["has_read"] = marked("read_article_ids")
    out["has_bookmark"] = marked("bookmarked_article_ids")
    out["is_saved_for_later"] = marked("read_later_article_ids")
    out["has_disliked"] = marked("disliked_article_ids")
    out["viewer_has_liked"] = marked("liked_article_ids")
    // the user's last save or read of it (the marks are kept per "user:article")
    val interacted = listOfNotNull(
        store.get("read_later", "${user?.get("id")}:$id")?.get("saved_at"),
        store.get("reads", "${user?.get("id")}:$id")?.get("read_at"),
    ).maxOfOrNull { it.toString() }
    if (interacted != null) out["interacted_at"] = interacted
    return out
}
