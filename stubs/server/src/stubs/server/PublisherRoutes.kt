/*
 * Stand-in for the publisher controls and the content reports: a user's blocked (hidden) and snoozed
 * publishers, kept on the user as an id list and an id -> snooze end map (the feeds leave out their
 * articles until then), and the user
 * reports that the app posts as multipart (a "data" JSON part, an optional screenshot and gzipped logs).
 */
package stubs.server

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.PartData
import io.ktor.http.content.forEachPart
import io.ktor.http.content.streamProvider
import io.ktor.server.application.call
import io.ktor.server.request.contentType
import io.ktor.server.request.receiveMultipart
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post

fun Route.publisherRoutes(store: Store) {
    // {"negative": {"targets": [publisher ids], "type": "publisher"}, "adding": bool}: adds the targets
    // to the user's hidden publishers, or takes them out.
    post("/user/preferences") {
        val me = call.requireUser(store) ?: return@post
        val params = call.params()
        val negative = params["negative"] as? Map<*, *>
            ?: return@post call.respondError(HttpStatusCode.BadRequest, "negative is required")
        if (negative["type"] != "publisher") return@post call.respondError(HttpStatusCode.BadRequest, "unknown preference type ${negative["type"]}")
        val targets = (negative["targets"] as? List<*>)?.mapNotNull { it?.toString() }
            ?: return@post call.respondError(HttpStatusCode.BadRequest, "negative.targets is required")
        val unknown = targets.filter { store.get("publishers", it) == null }
        if (unknown.isNotEmpty()) return@post call.respondError(HttpStatusCode.NotFound, "no publisher ${unknown.first()}")
        val adding = params["adding"] == true
        me["hidden_publisher_ids"] = idList(me["hidden_publisher_ids"]).let { if (adding) (it + targets).distinct() else it - targets.toSet() }
        call.respondJson(emptyMap<String, Any?>())
    }

    for (snooze in listOf(true, false)) {
        post("/publishers/{id}/${if (snooze) "snooze" else "undo_snooze"}") {
            val me = call.requireUser(store) ?: return@post
            val id = call.parameters["id"]!!
            store.get("publishers", id) ?: return@post call.respondError(HttpStatusCode.NotFound, "no publisher $id")
            // the snooze is kept with its end time: id -> epoch ms until which the feeds leave it out
            val until = LinkedHashMap((me["snoozed_publishers"] as? Map<*, *>)?.entries?.associate { it.key.toString() to it.value } ?: emptyMap())
            if (snooze) until[id] = System.currentTimeMillis() + SNOOZE_MS else until.remove(id)
            me["snoozed_publishers"] = until
            call.respondJson(emptyMap<String, Any?>())
        }
    }

    // PublisherSettingsResponse: "publisher" the user's blocked publishers (id, title); "publishers" the
    // blocked ones as Publisher, or every publisher (with its blocked mark) when include_all_publishers.
    get("/user/preferences/negative") {
        val me = call.requireUser(store) ?: return@get
        val hidden = idList(me["hidden_publisher_ids"])
        val blocked = hidden.mapNotNull { store.get("publishers", it) }
        val all = call.request.queryParameters["include_all_publishers"] == "true"
        call.respondJson(mapOf(
            "publisher" to blocked.map { mapOf("id" to it["id"].toString(), "title" to it["title"].toString()) },
            "publishers" to (if (all) store.all("publishers").sortedBy { it["id"].toString() } else blocked).map { feedPublisherJson(it, me) },
        ))
    }

    // UserReportResponse: the report is stored; "articles" holds the reported article, if it is one.
    post("/feedback/user_report/new") {
        val me = call.requireUser(store) ?: return@post
        if (!call.request.contentType().match(ContentType.MultiPart.Any)) return@post call.respondError(HttpStatusCode.BadRequest, "multipart expected")
        var data: Map<*, *>? = null
        val files = ArrayList<String>()
        call.receiveMultipart().forEachPart { part ->
            if (part is PartData.FileItem) {
                val bytes = part.streamProvider().use { it.readBytes() }
                if (part.name == "data") data = Json.parse(bytes.decodeToString()) as? Map<*, *> else files += "${part.name}:${bytes.size}"
            }
            if (part is PartData.FormItem && part.name == "data") data = Json.parse(part.value) as? Map<*, *>
            part.dispose()
        }
        val report = data ?: return@post call.respondError(HttpStatusCode.BadRequest, "a data part is required")
        val subjectId = report["subject_id"]?.toString()
        val reason = report["reason"]?.toString()
        if (subjectId.isNullOrBlank() || reason.isNullOrBlank() || report["subject_type"] == null)
            return@post call.respondError(HttpStatusCode.BadRequest, "subject_id, subject_type and reason are required")
        store.put("user_reports", linkedMapOf(
            "user_id" to me["id"], "subject_id" to subjectId, "subject_type" to report["subject_type"].toString(),
            "reason" to reason, "freeform_text" to report["freeform_text"], "attachments" to files,
        ))
        val article = if (report["subject_type"] == "article") store.get("articles", subjectId) else null
        call.respondJson(mapOf("articles" to listOfNotNull(article?.let { feedArticleJson(store, it, me) })))
    }
}

/** How long a snooze lasts. */
const val SNOOZE_MS = 30L * 24 * 60 * 60 * 1000

/** The publishers [user] snoozed whose snooze has not yet ended. */
fun snoozedPublisherIds(user: Map<String, Any?>?): Set<String> =
    (user?.get("snoozed_publishers") as? Map<*, *>)?.filter { ((it.value as? Number)?.toLong() ?: 0L) > System.currentTimeMillis() }
        ?.keys?.map { it.toString() }?.toSet() ?: emptySet()

private fun idList(value: Any?): List<String> = (value as? List<*>)?.mapNotNull { it?.toString() } ?: emptyList()
