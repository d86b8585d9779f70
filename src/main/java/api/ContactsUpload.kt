package api

import ai.zalvilix.wire.models.responses.UserListResponse
import app.executor.ApiClient
import app.network.ApiRequest
import app.network.HttpMethod
import app.session2.UserSession

/**
 * POST /contacts/upload of [contacts] (each contact's upload data, by contact id) from the screen [source];
 * its result is the ids of the users they match, who are kept in the session's users when [storeUsers].
 */
fun contactsUploadRequest(session: UserSession, contacts: Map<String, Map<String, Any?>>, source: String, storeUsers: Boolean): ContactsUploadRequest {
    val request = ApiClient.newRequest(session).apply {
        method = HttpMethod.POST
        path("/contacts/upload")
        setBody(mapOf("contacts" to contacts.values.toList(), "source" to source))
        responseClass = UserListResponse::class.java
    }.build()
    return ContactsUploadRequest(session, request, storeUsers)
}

/** A contacts upload whose success is the matched users' ids. */
class ContactsUploadRequest(private val session: UserSession, private val request: ApiRequest, private val storeUsers: Boolean) {
    fun handle(onSuccess: (List<String>) -> Unit, onError: () -> Unit, onComplete: () -> Unit) {
        request.addCallbacks(
            onSuccess = { response: UserListResponse ->
                if (storeUsers) session.holder.users.applyAll(response.users)
                onSuccess(response.users.map { it.id })
            },
            onError = onError,
            onFinish = onComplete,
        )
    }

    fun start(owner: Any?) = request.enqueue(owner)
}
