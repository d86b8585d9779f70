/*
 * Stand-in for the server's post images ("user_images" {id, user_id, bytes, width, height, source,
 * diffusion_job_id}): /user_content/image/upload_url gives an image id and the URL to PUT its bytes to,
 * complete_upload records the image once its bytes are there (a diffusion job's image keeps the job's
 * prompt), and the bytes are served back at /user_content/image/{id}.jpg.
 */
package stubs.server

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.request.host
import io.ktor.server.request.port
import io.ktor.server.request.receive
import io.ktor.server.response.respondBytes
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.put

fun Route.userImageRoutes(store: Store) {
    // A new image of the signed-in user, no bytes yet: UserImageUploadBeginResponse.
    post("/user_content/image/upload_url") {
        val user = call.requireUser(store) ?: return@post
        val image = store.put("user_images", mutableMapOf("user_id" to user["id"].toString()))
        call.respondJson(mapOf("upload_url" to "${serverBase(call)}/user_content/image/${image["id"]}/upload", "image_id" to image["id"]))
    }
    // The upload URL (a signed URL in the real service: no session): the image's bytes.
    put("/user_content/image/{id}/upload") {
        val image = store.get("user_images", call.parameters["id"]!!)
            ?: return@put call.respondError(HttpStatusCode.NotFound, "no image ${call.parameters["id"]}")
        image["bytes"] = call.receive<ByteArray>()
        call.respondJson(emptyMap<String, Any?>())
    }
    // UserImageCreateRequest: the uploaded image of this user becomes usable; the answer is UserImageCreateResponse.
    post("/user_content/image/complete_upload") {
        val user = call.requireUser(store) ?: return@post
        val p = call.params()
        val image = p["image_id"]?.toString()?.let { store.get("user_images", it) }?.takeIf { it["user_id"] == user["id"].toString() }
            ?: return@post call.respondError(HttpStatusCode.NotFound, "no image ${p["image_id"]}")
        if (image["bytes"] == null) return@post call.respondError(HttpStatusCode.BadRequest, "nothing was uploaded")
        for (key in listOf("width", "height", "source", "diffusion_job_id")) image[key] = p[key]
        call.respondJson(mapOf("image" to userImageJson(store, serverBase(call), image)))
    }
    get("/user_content/image/{id}.jpg") {
        val bytes = store.get("user_images", call.parameters["id"]!!)?.get("bytes") as? ByteArray
            ?: return@get call.respondError(HttpStatusCode.NotFound, "no image")
        call.respondBytes(bytes, ContentType.Image.JPEG)
    }
}

/** A stored image as the app's UserContentImage, its URL on [base]. */
fun userImageJson(store: Store, base: String, image: Map<String, Any?>): Map<String, Any?> {
    val job = image["diffusion_job_id"]?.let { store.get("diffusion_jobs", it.toString()) }
    return mapOf(
        "id" to image["id"], "image_url" to "$base/user_content/image/${image["id"]}.jpg",
        "width" to (image["width"] as? Number ?: 0), "height" to (image["height"] as? Number ?: 0),
        "diffusion_job_id" to image["diffusion_job_id"], "diffusion_prompt" to job?.get("prompt"),
    )
}

/** This server's address as the app reached it. */
fun serverBase(call: ApplicationCall): String = "http://${call.request.host()}:${call.request.port()}"
