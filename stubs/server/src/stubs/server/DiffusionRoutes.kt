/*
 * Stand-in for the server's AI image generation: a prompt becomes a job of its user ("diffusion_jobs"
 * {id, user_id, prompt, state, type, created_at, started_at, parent_job_id, png}); a status check moves a
 * PENDING job to COMPLETED and makes its image, a plain square in a colour taken from the prompt's hash,
 * served back at /diffusion/jobs/{id}/image.png.
 */
package stubs.server

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.request.host
import io.ktor.server.request.port
import io.ktor.server.response.respondBytes
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import javax.imageio.ImageIO

/** Jobs per page of /diffusion/jobs; the side of a made image in pixels. */
private const val JOB_PAGE = 20
private const val IMAGE_SIDE = 64

fun Route.diffusionRoutes(store: Store) {
    // {"prompt", "existing_job_id"?}: a new job, or the user's own job again from PENDING (a retry).
    post("/diffusion/txt2img") {
        val user = call.requireUser(store) ?: return@post
        val p = call.params()
        val prompt = p["prompt"]?.toString()?.trim().orEmpty()
        if (prompt.isEmpty()) return@post call.respondError(HttpStatusCode.BadRequest, "a prompt is required")
        val existing = p["existing_job_id"]?.toString()
        val job = if (existing != null) {
            call.ownJob(store, user, existing) ?: return@post
        } else {
            store.put("diffusion_jobs", mutableMapOf("id" to store.newId(), "user_id" to user["id"].toString(), "type" to "TEXT_TO_IMAGE", "created_at" to now()))
        }
        job["prompt"] = prompt
        job["state"] = "PENDING"
        job.remove("png")
        call.respondJson(mapOf("job" to jobJson(call, job)))
    }
    // {"job_ids": [...]}: the user's listed jobs, each PENDING one completed first.
    post("/diffusion/check_status") {
        val user = call.requireUser(store) ?: return@post
        val ids = (call.params()["job_ids"] as? List<*>)?.map { it.toString() }
            ?: return@post call.respondError(HttpStatusCode.BadRequest, "job_ids is required")
        val jobs = ids.mapNotNull { store.get("diffusion_jobs", it) }.filter { it["user_id"] == user["id"].toString() }
        for (job in jobs) if (job["state"] == "PENDING") complete(job)
        call.respondJson(mapOf("jobs" to jobs.map { jobJson(call, it) }))
    }
    // The user's jobs, newest first, a page at a time; cursor is the offset of the next page.
    get("/diffusion/jobs") {
        val user = call.requireUser(store) ?: return@get
        val all = store.all("diffusion_jobs").filter { it["user_id"] == user["id"].toString() }
            .sortedByDescending { it["id"].toString().toLong() }
        val from = call.request.queryParameters["cursor"]?.toIntOrNull() ?: 0
        val page = all.drop(from).take(JOB_PAGE)
        val next = (from + page.size).takeIf { it < all.size }?.toString()
        call.respondJson(mapOf("jobs" to page.map { jobJson(call, it) }, "cursor" to next))
    }
    post("/diffusion/jobs/{id}/delete") {
        val user = call.requireUser(store) ?: return@post
        val job = call.ownJob(store, user, call.parameters["id"]!!) ?: return@post
        store.remove("diffusion_jobs", job["id"].toString())
        call.respondJson(emptyMap<String, Any?>())
    }
    get("/diffusion/jobs/{id}/image.png") {
        val png = store.get("diffusion_jobs", call.parameters["id"]!!)?.get("png") as? ByteArray
            ?: return@get call.respondError(HttpStatusCode.NotFound, "no image")
        call.respondBytes(png, ContentType.Image.PNG)
    }
}

/** The job [id] of [user], or null after answering 404 when there is none. */
private suspend fun ApplicationCall.ownJob(store: Store, user: Map<String, Any?>, id: String): MutableMap<String, Any?>? {
    val job = store.get("diffusion_jobs", id)
    if (job == null || job["user_id"] != user["id"].toString()) {
        respondError(HttpStatusCode.NotFound, "no job $id")
        return null
    }
    return job
}

/** Makes the job's image: a square in the colour of its prompt's hash. */
private fun complete(job: MutableMap<String, Any?>) {
    val image = BufferedImage(IMAGE_SIDE, IMAGE_SIDE, BufferedImage.TYPE_INT_RGB)
    val rgb = job["prompt"].toString().hashCode() and 0xFFFFFF
    for (x in 0 until IMAGE_SIDE) for (y in 0 until IMAGE_SIDE) image.setRGB(x, y, rgb)
    val out = ByteArrayOutputStream()
    ImageIO.write(image, "png", out)
    job["png"] = out.toByteArray()
    job["started_at"] = job["started_at"] ?: now()
    job["state"] = "COMPLETED"
}

/** A stored job as the app's DiffusionJob. */
private fun jobJson(call: ApplicationCall, job: Map<String, Any?>): Map<String, Any?> {
    val out = LinkedHashMap<String, Any?>()
    for (key in listOf("id", "prompt", "state", "type", "created_at", "started_at", "parent_job_id")) {
        if (job[key] != null) out[key] = job[key]
    }
    if (job["png"] != null) {
        val url = "http://${call.request.host()}:${call.request.port()}/diffusion/jobs/${job["id"]}/image.png"
        out["image"] = mapOf("url" to url, "size" to mapOf("width" to IMAGE_SIDE, "height" to IMAGE_SIDE))
    }
    return out
}

private fun now(): String = STAMP.format(Instant.now())

private val STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
