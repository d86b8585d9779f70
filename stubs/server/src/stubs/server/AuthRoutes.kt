/*
 * Stands in for the server's sign-in: phone and e-mail codes (made by the store and written to the log instead
 * of an SMS or e-mail), session tokens, the new-user start, the waitlist status and logout.
 */
package stubs.server

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.request.host
import io.ktor.server.request.port
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID

/** Sign-in: codes by SMS and e-mail (written to the log), tokens, the new-user start and logout. */
fun Route.authRoutes(store: Store) {
    // A code for a number: a new user's, or one already signed in (its own number, or a new one to add).
    post("/auth/phone/request") {
        val phone = call.phoneParam(call.params()) ?: return@post
        val owner = userByPhone(store, phone)
        val request = phoneRequest(store, phone, if (owner != null) "user_created" else waitlistStatus(store, phone))
        // a number still on the waitlist gets its code once admitted (the app asks again then)
        if (request["status"] != "on_waitlist") store.sendCode(phone)
        call.respondJson(mapOf("phone_token" to request["id"], "status" to request["status"]))
    }

    post("/auth/phone/request/existing_user") {
        val user = call.requireUser(store) ?: return@post
        val phone = call.phoneParam(call.params()) ?: return@post
        val owner = userByPhone(store, phone)
        if (owner != null && owner["id"] != user["id"]) {
            return@post call.respondError(HttpStatusCode.Conflict, "this number belongs to another account")
        }
        val request = phoneRequest(store, phone, "user_created")
        // the code screen of an account's number takes six digits (ViewComposables.defaultCodeConfig)
        store.sendCode(phone, 6)
        call.respondJson(mapOf("phone_token" to request["id"], "status" to request["status"]))
    }

    // The new-user confirm (ConfirmPhoneRequest -> ConfirmPhoneResponse; the answer also fits ConfirmAuthResponse).
    post("/auth/phone/confirm") {
        val params = call.params()
        val phone = call.phoneParam(params) ?: return@post
        if (!call.checkCode(store, phone, params)) return@post
        val existing = userByPhone(store, phone)
        val user = existing ?: newUser(store, "phone_number" to phone, topics = topicsOf(store, params))
        call.respondJson(confirmBody(store, user, store.newToken(user["id"].toString()), newUser = existing == null))
    }

    // Adds a confirmed number to the signed-in account; the session keeps its token.
    post("/auth/phone/confirm/existing_user") {
        val user = call.requireUser(store) ?: return@post
        val params = call.params()
        val phone = call.phoneParam(params) ?: return@post
        val owner = userByPhone(store, phone)
        if (owner != null && owner["id"] != user["id"]) {
            return@post call.respondError(HttpStatusCode.Conflict, "this number belongs to another account")
        }
        if (!call.checkCode(store, phone, params)) return@post
        user["phone_number"] = phone
        // a confirmed number is the identity the social onboarding asked for
        user.remove("needs_identity")
        call.respondJson(confirmBody(store, user, call.bearerToken()!!, newUser = false))
    }

    // Google sign-in: checks the ID token that Google's One Tap gave the app (see [GoogleIdTokens]),
    // then signs in the account's user, or makes one for a new Google account.
    post("/auth/services/google/sign_in") {
        val claims = call.params().str("identifier_token")?.let(GoogleIdTokens::verify)
            ?: return@post call.respondError(HttpStatusCode.Forbidden, "the Google ID token is not valid")
        val sub = claims["sub"].toString()
        val email = claims["email"]?.toString()?.lowercase()
        val existing = synchronized(store) {
            store.all("users").firstOrNull { it["google_sub"] == sub }
                ?: email?.let { e -> store.all("users").firstOrNull { it["email"]?.toString()?.lowercase() == e } }
                    ?.also { it["google_sub"] = sub }
        }
        val user = existing ?: newUser(store, "google_sub" to sub, topics = null).also { user ->
            email?.let { user["email"] = it }
            claims["name"]?.let { user["full_name"] = it.toString() }
        }
        call.respondJson(confirmBody(store, user, store.newToken(user["id"].toString()), newUser = existing == null))
    }

    post("/auth/waitlist/status") {
        val token = call.params().str("phone_number_token")
            ?: return@post call.respondError(HttpStatusCode.BadRequest, "phone_number_token is required")
        val request = store.get("phone_requests", token)
            ?: return@post call.respondError(HttpStatusCode.NotFound, "unknown phone_number_token")
        val phone = request["phone_number"].toString()
        request["status"] = if (userByPhone(store, phone) != null) "user_created" else waitlistStatus(store, phone)
        call.respondJson(mapOf("phone_token" to request["id"], "status" to request["status"]))
    }

    // GetStartedRequest: records the device's start and the topics it picked (used when its user is
    // created); no session is made here, so the app goes on to phone sign-in (auth_data absent).
    post("/auth/start") {
        val params = call.params()
        val deviceId = params.str("device_id") ?: (params["device_data"] as? Map<*, *>)?.get("device_id")?.toString()
        val start = linkedMapOf<String, Any?>(
            "interested_topics" to params["interested_topics"],
            "play_store_referrer" to params["play_store_referrer"],
            "play_store_install_timestamp" to params["play_store_install_timestamp"],
            "play_store_click_timestamp" to params["play_store_click_timestamp"],
            "play_store_install_version" to params["play_store_install_version"],
            "started_at" to Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(),
        )
        if (deviceId != null) start["id"] = deviceId
        store.put("device_starts", start)
        call.respondJson(emptyMap<String, Any?>())
    }

    post("/auth/logout") {
        call.requireUser(store) ?: return@post
        val params = call.params()
        store.endToken(call.bearerToken()!!)
        // the device's push token (registered at /user/push/register) gets no more pushes for this user
        params["device_token"]?.let { store.remove("push_tokens", it.toString()) }
        store.events.add("/auth/logout" to params)
        call.respondJson(emptyMap<String, Any?>())
    }

    // E-mail sign-in: a code and a link (the link stand-in, /email/confirmation below) go to the log;
    // the app polls check_status with the returned token until the link has been opened.
    post("/email/verify/request_code/sign_in") {
        val email = call.params().str("email")?.lowercase()
        if (email == null || !EMAIL.matches(email)) {
            return@post call.respondError(HttpStatusCode.BadRequest, "a valid email is required")
        }
        val token = UUID.randomUUID().toString()
        store.put("email_verifications", linkedMapOf("id" to token, "email" to email, "confirmed" to false))
        val code = store.sendCode(email)
        val port = call.request.port()
        WireServer.log("sign-in link for $email: http://${call.request.host()}:$port/email/confirmation?token=$token&code=$code")
        call.respondJson(mapOf("token" to token))
    }

    // An e-mail for the signed-in account: the same link as sign-in's; opened, it sets the account's address.
    post("/email/verify/request_code/add_to_existing") {
        val user = call.requireUser(store) ?: return@post
        val email = call.params().str("email")?.lowercase()
        if (email == null || !EMAIL.matches(email)) {
            return@post call.respondError(HttpStatusCode.BadRequest, "a valid email is required")
        }
        val owner = store.all("users").firstOrNull { it["email"]?.toString()?.lowercase() == email }
        if (owner != null && owner["id"] != user["id"]) {
            return@post call.respondError(HttpStatusCode.Conflict, "this email belongs to another account")
        }
        val token = UUID.randomUUID().toString()
        store.put("email_verifications", linkedMapOf("id" to token, "email" to email, "confirmed" to false, "user_id" to user["id"]))
        val code = store.sendCode(email)
        WireServer.log("add-email link for $email: http://${call.request.host()}:${call.request.port()}/email/confirmation?token=$token&code=$code")
        call.respondJson(mapOf("token" to token))
    }

    // The link of the e-mail: confirms the address when its code matches (and adds it to the account that asked).
    get("/email/confirmation") {
        val params = call.params()
        val verification = params.str("token")?.let { store.get("email_verifications", it) }
            ?: return@get call.respondError(HttpStatusCode.NotFound, "unknown token")
        if (!call.checkCode(store, verification["email"].toString(), params)) return@get
        verification["confirmed"] = true
        verification["user_id"]?.let { store.get("users", it.toString())?.set("email", verification["email"]) }
        call.respondText("Your e-mail address is confirmed: go back to the app.", ContentType.Text.Plain)
    }

    post("/email/verify/check_status") {
        val token = call.params().str("token")
            ?: return@post call.respondError(HttpStatusCode.BadRequest, "token is required")
        val verification = store.get("email_verifications", token)
            ?: return@post call.respondError(HttpStatusCode.NotFound, "unknown token")
        if (verification["confirmed"] != true) return@post call.respondJson(emptyMap<String, Any?>())
        store.remove("email_verifications", token)
        val email = verification["email"].toString()
        val existing = store.all("users").firstOrNull { it["email"]?.toString()?.lowercase() == email }
        val user = existing ?: newUser(store, "email" to email, topics = null)
        val payload = confirmBody(store, user, store.newToken(user["id"].toString()), newUser = existing == null)
        call.respondJson(mapOf("confirm_payload" to payload))
    }
}

private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

private fun Map<String, Any?>.str(key: String): String? = this[key]?.toString()?.trim()?.takeIf { it.isNotEmpty() }

private fun ApplicationCall.bearerToken(): String? =
    request.headers["Authorization"]?.removePrefix("Bearer ")?.trim()

/** The "phone_number" parameter in E.164 form (spaces, dashes, dots and brackets dropped), or a 400. */
private suspend fun ApplicationCall.phoneParam(params: Map<String, Any?>): String? {
    val raw = params.str("phone_number")
        ?: return null.also { respondError(HttpStatusCode.BadRequest, "phone_number is required") }
    val phone = raw.filterNot { it in " -.()" }
    if (!Regex("\\+[1-9][0-9]{6,14}").matches(phone)) {
        respondError(HttpStatusCode.BadRequest, "phone_number is not a number in E.164 form")
        return null
    }
    return phone
}

/** Checks the "code" parameter against the code sent to [key] and uses it up; answers 400 when it doesn't match. */
private suspend fun ApplicationCall.checkCode(store: Store, key: String, params: Map<String, Any?>): Boolean {
    val code = params.str("code")
    val sent = store.codes[key]
    val error = when {
        code == null -> "code is required"
        sent == null -> "no code was sent to $key"
        code != sent -> "the code is wrong"
        else -> null
    }
    if (error != null) {
        respondError(HttpStatusCode.BadRequest, error)
        return false
    }
    store.codes.remove(key)
    return true
}

private fun userByPhone(store: Store, phone: String) = store.all("users").firstOrNull { it["phone_number"] == phone }

/** A new number's waitlist status: on the waitlist while its "waitlist" record is not admitted, else past it. */
private fun waitlistStatus(store: Store, phone: String): String {
    val entry = store.all("waitlist").firstOrNull { it["phone_number"] == phone } ?: return "skipped_waitlist"
    return if (entry["admitted"] == true) "approved_from_waitlist" else "on_waitlist"
}

/** A code request, kept under its phone token so that the waitlist status can be asked for. */
private fun phoneRequest(store: Store, phone: String, status: String) = store.put(
    "phone_requests",
    linkedMapOf("id" to UUID.randomUUID().toString(), "phone_number" to phone, "status" to status),
)

/** The topics a new user picked: sent with the confirm, or else those of the device's /auth/start. */
private fun topicsOf(store: Store, params: Map<String, Any?>): List<*>? {
    (params["interested_topics"] as? List<*>)?.let { return it }
    val deviceId = params.str("device_id") ?: (params["device_data"] as? Map<*, *>)?.get("device_id")?.toString()
    return deviceId?.let { store.get("device_starts", it)?.get("interested_topics") as? List<*> }
}

private fun newUser(store: Store, contact: Pair<String, String>, topics: List<*>?): MutableMap<String, Any?> =
    synchronized(store) {
        store.all("users").firstOrNull { it[contact.first] == contact.second }
            ?: store.put("users", linkedMapOf(
                contact,
                "is_admin" to false,
                "is_test_user" to false,
                "follower_count" to 0L,
                "following_count" to 0L,
                "like_count" to 0L,
                "join_date" to Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(),
                "topic_ids" to (topics ?: emptyList<Any?>()),
            ))
    }

/**
 * The onboarding steps (OnboardingStep wire values) that a new user still needs, from what the record lacks:
 * terms, birthday, topics and username, then the push prompt.
 */
private fun nuxStepsFor(store: Store, user: Map<String, Any?>): List<String> = buildList {
    if (user["tos_accepted"] != true) add("terms_of_service")
    if (user["birthday"] == null) add("birthday")
    if ((user["topic_ids"] as? List<*>).isNullOrEmpty()) add("interests")
    if (user["username"] == null) add("username")
    addAll(optionalNuxSteps(store))
    add("push")
}

/** ConfirmAuthResponse (and ConfirmPhoneResponse): the user, a token, and a new user's onboarding steps. */
private fun confirmBody(store: Store, user: MutableMap<String, Any?>, token: String, newUser: Boolean) = mapOf(
    "user" to selfProfile(user),
    "token" to token,
    "new_user" to newUser,
    // an existing account with no number yet is asked for one (confirmed through the existing-user path)
    "nux_steps_needed" to (if (newUser) nuxStepsFor(store, user) else listOfNotNull("phone".takeIf { user["phone_number"] == null })),
    "show_contacts_screen" to newUser,
)

private val SELF_PROFILE_OPTIONAL = listOf(
    "username", "full_name", "profile_photo_url", "biography", "birthday", "profile_small_url",
    "profile_medium_url", "profile_large_url", "join_date", "writer_id", "phone_number",
)

/** A stored user as SelfProfile: its required flags and counts always, the rest where the record has them. */
private fun selfProfile(user: Map<String, Any?>): Map<String, Any?> {
    val out = linkedMapOf<String, Any?>(
        "id" to user["id"].toString(),
        "is_admin" to (user["is_admin"] ?: false),
        "is_test_user" to (user["is_test_user"] ?: false),
        "follower_count" to (user["follower_count"] ?: 0L),
        "following_count" to (user["following_count"] ?: 0L),
        "like_count" to (user["like_count"] ?: 0L),
    )
    for (key in SELF_PROFILE_OPTIONAL) user[key]?.let { out[key] = it }
    return out
}
