package stubs.server

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.call
import io.ktor.server.routing.Route
import io.ktor.server.routing.post

/** Sign-in: codes by SMS and e-mail (written to the log), tokens, the new-user start and logout. */
fun Route.authRoutes(store: Store) {
    post("/auth/phone/request") {
        val phone = call.params()["phone_number"]?.toString()
            ?: return@post call.respondError(HttpStatusCode.BadRequest, "phone_number is required")
        store.sendCode(phone)
        call.respondJson(mapOf("phone_token" to null, "status" to "skipped_waitlist"))
    }
}
