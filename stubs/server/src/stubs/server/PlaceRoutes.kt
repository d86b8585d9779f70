/*
 * Stand-in for the server's places: the place search of the local-news location picker and of the
 * post editor's place picker (a new post's place is the stored place picked), and the
 * user's home location, which decides the region of the local feed (/feed/region/local).
 */
package stubs.server

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.call
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post

/** Places per search answer. */
private const val PLACE_PAGE = 10

fun Route.placeRoutes(store: Store) {
    // Stored places whose title or city holds the query (any case); with a coordinate, nearest first.
    post("/places/search") {
        call.requireUser(store) ?: return@post
        val p = call.params()
        val query = p["query"]?.toString()?.trim().orEmpty()
        if (query.isEmpty()) return@post call.respondError(HttpStatusCode.BadRequest, "query is required")
        val at = p["coordinate"] as? Map<*, *>
        var found = store.all("places").filter { place ->
            listOf("title", "city").any { place[it]?.toString()?.contains(query, ignoreCase = true) == true }
        }
        if (at != null) {
            val lat = (at["latitude"] as Number).toDouble()
            val lon = (at["longitude"] as Number).toDouble()
            found = found.sortedBy { Math.hypot((it["latitude"] as Number).toDouble() - lat, (it["longitude"] as Number).toDouble() - lon) }
        }
        call.respondJson(mapOf("places" to found.take(PLACE_PAGE).map { it - "region_id" }))
    }

    // The post editor's place picker (PlacePickerSearchResponse): the stored places whose title or city holds q.
    get("/search/places") {
        call.requireUser(store) ?: return@get
        val q = call.request.queryParameters["q"]?.trim().orEmpty()
        val found = store.all("places").filter { place ->
            listOf("title", "city").any { place[it]?.toString()?.contains(q, ignoreCase = true) == true }
        }
        call.respondJson(mapOf("places" to found.take(PLACE_PAGE).map {
            mapOf("external_id" to it["id"], "name" to it["title"], "description" to listOfNotNull(it["city"], it["state"]).joinToString(", "))
        }, "q" to q))
    }

    // The place picked becomes the user's home location, and its region the one of the local feed.
    post("/places/update_home_location") {
        val user = call.requireUser(store) ?: return@post
        val id = call.params()["place_id"]?.toString()
            ?: return@post call.respondError(HttpStatusCode.BadRequest, "place_id is required")
        val place = store.get("places", id) ?: return@post call.respondError(HttpStatusCode.NotFound, "no place $id")
        user["home_place_id"] = id
        user["home_region_id"] = place["region_id"]
        call.respondJson(emptyMap<String, Any?>())
    }
}

/** The place a new post was tagged with (a PlaceResult from /search/places) as the post's TaggedPlace, from the stored place. */
fun taggedPlace(store: Store, picked: Any?): Map<String, Any?>? {
    val place = store.get("places", (picked as? Map<*, *>)?.get("external_id")?.toString() ?: return null) ?: return null
    return mapOf("id" to place["id"], "external_id" to place["id"], "name" to place["title"], "short_location" to place["city"],
        "description" to picked["description"], "latitude" to place["latitude"], "longitude" to place["longitude"])
}
