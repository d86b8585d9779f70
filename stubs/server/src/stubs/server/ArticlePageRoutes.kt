/*
 * Stand-in for the article page's own paths: the content rule sets (/config/rulesets lists them; each is served at
 * its url as the rules the page applies), the paywall report (kept per user and article), and the share nudge
 * (/threads/has_shared_recently: it may show while the user has sent no article in a thread lately).
 */
package stubs.server

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.call
import io.ktor.server.request.host
import io.ktor.server.request.port
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import java.time.Duration
import java.time.Instant

// "content_rules" {id, ruleset (its key: content or click), publisher_id, action, selector, updated_at (epoch seconds)}:
// the action on the selector on the pages of the publisher's domains.
// "paywall_reports" {id "user:article", user_id, article_id, publisher_id, source, paywall_triggered, reported_at, count}.

/** How far back a share in a thread counts as recent. */
private val SHARED_RECENTLY = Duration.ofDays(7)

/** The share nudge's text and its version (the app logs the version with share_promo_seen). */
private const val SHARE_NUDGE_COPY = "Enjoying this? Send it to a friend."
private const val SHARE_NUDGE_VERSION = 1L

fun Route.articlePageRoutes(store: Store) {
    // RulesResponse: a Ruleset {key, url, type, updated_at} for each rule set of the stored rules; updated_at is
    // its newest rule's.
    get("/config/rulesets") {
        call.requireUser(store) ?: return@get
        val base = "http://${call.request.host()}:${call.request.port()}"
        val sets = store.all("content_rules").groupBy { it["ruleset"].toString() }.toSortedMap()
        call.respondJson(mapOf("rulesets" to sets.map { (key, rules) ->
            mapOf("key" to key, "url" to "$base/config/rulesets/$key", "type" to key, "updated_at" to rules.maxOf { it["updated_at"].asLong() ?: 0L })
        }))
    }

    // A rule set's rules (Rule: trigger {url-filter, resource-type}, action {type, selector}); the app fetches the
    // url with its plain HTTP client, without a session. A rule's url-filter matches its publisher's domains.
    get("/config/rulesets/{key}") {
        val rules = store.all("content_rules").filter { it["ruleset"] == call.parameters["key"] }.sortedBy { it["id"].toString() }
        if (rules.isEmpty()) return@get call.respondError(HttpStatusCode.NotFound, "no rule set ${call.parameters["key"]}")
        call.respondJson(rules.mapNotNull { rule ->
            val domains = (store.get("publishers", rule["publisher_id"].toString())?.get("domains") as? List<*>).orEmpty()
            if (domains.isEmpty()) return@mapNotNull null
            val hosts = domains.joinToString("|") { it.toString().replace(".", "\\.") }
            mapOf(
                "trigger" to mapOf("url-filter" to "^https?://([^/]+\\.)?($hosts)([/?#].*)?$", "resource-type" to listOf("document")),
                "action" to mapOf("type" to rule["action"], "selector" to rule["selector"]),
            )
        })
    }

    // PaywallTriggerRequest {article_id, source, paywall_triggered}: the user's paywall hit on the article, one record
    // per user and article (a repeat counts on it); answers PaywallTriggeredResponse {article_state}.
    post("/ratings/paywall_triggered") {
        val params = call.params()
        val user = call.requireUser(store) ?: return@post
        val articleId = params["article_id"]?.toString()
            ?: return@post call.respondError(HttpStatusCode.BadRequest, "article_id is required")
        val article = store.get("articles", articleId)
            ?: return@post call.respondError(HttpStatusCode.NotFound, "no article $articleId")
        val id = "${user["id"]}:$articleId"
        val report = synchronized(user) {
            val report = store.get("paywall_reports", id) ?: store.put("paywall_reports", linkedMapOf(
                "id" to id, "user_id" to user["id"].toString(), "article_id" to articleId,
                "publisher_id" to article["publisher_id"]?.toString(), "count" to 0L,
            ))
            report["source"] = params["source"]
            report["paywall_triggered"] = params["paywall_triggered"] != false
            report["reported_at"] = Instant.now().toString()
            report["count"] = (report["count"].asLong() ?: 0L) + 1
            report
        }
        call.respondJson(mapOf("article_state" to mapOf(
            "id" to articleId,
            "hit_paywall" to report["paywall_triggered"],
            "publisher_is_snoozed" to (article["publisher_id"]?.toString() in snoozedPublisherIds(user)),
        )))
    }

    // HasSharedRecentlyResponse: the nudge may show (can_nux_sharing) unless the user sent an article in a thread
    // within the last week.
    get("/threads/has_shared_recently") {
        val user = call.requireUser(store) ?: return@get
        val since = Instant.now().minus(SHARED_RECENTLY)
        val shared = store.all("messages").any { m ->
            m["user_id"]?.toString() == user["id"].toString() && m["article_id"] != null &&
                runCatching { Instant.parse(m["created_at"].toString()) }.getOrNull()?.isAfter(since) == true
        }
        call.respondJson(mapOf("can_nux_sharing" to !shared, "nux_copy" to SHARE_NUDGE_COPY, "version" to SHARE_NUDGE_VERSION))
    }
}
