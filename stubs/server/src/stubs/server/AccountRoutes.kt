/*
 * Stand-in for the account options' paths: deleting or suspending (deactivating) the signed-in account, and
 * its contact-matching opt-out (a user who opted out is matched by no one's uploaded contacts).
 */
package stubs.server

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import java.time.Instant

fun Route.accountRoutes(store: Store) {
    // The account and its session end; EmptyResponse.
    post("/user/delete") {
        val me = call.requireUser(store) ?: return@post
        store.remove("users", me["id"].toString())
        store.endToken(call.token())
        call.respondJson(emptyMap<String, Any?>())
    }

    // The account is kept but marked suspended, and its session ends; EmptyResponse.
    post("/user/suspend") {
        val me = call.requireUser(store) ?: return@post
        me["suspended"] = true
        me["suspended_at"] = Instant.now().epochSecond
        store.endToken(call.token())
        call.respondJson(emptyMap<String, Any?>())
    }

    // ContactsOptoutResponse {"is_opted_out"}: the user's state, and the body that sets it.
    get("/user/contacts/optout") {
        val me = call.requireUser(store) ?: return@get
        call.respondJson(mapOf("is_opted_out" to (me["contacts_opted_out"] == true)))
    }

    post("/user/contacts/optout") {
        val me = call.requireUser(store) ?: return@post
        val optedOut = call.params()["is_opted_out"] as? Boolean
            ?: return@post call.respondError(HttpStatusCode.BadRequest, "is_opted_out (true or false) is required")
        me["contacts_opted_out"] = optedOut
        call.respondJson(mapOf("is_opted_out" to optedOut))
    }
}

private fun ApplicationCall.token(): String = request.headers["Authorization"]!!.removePrefix("Bearer ").trim()
