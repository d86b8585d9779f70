package app.network

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.common.api.EmptyResponse

import app.session2.UserSession

import app.core.util.h0_2

class RequestBuilder(@JvmField val client: UserSession) {
    @JvmField var path: String? = null

    /**
     * Default 0 is passed to ApiRequest unchanged.
     */
    @JvmField var timeout = 0

    @JvmField var body: h0_2? = null

    @JvmField var responseClass: Class<*> = EmptyResponse::class.java

    @JvmField var errorClass: Class<*> = EmptyError::class.java

    @JvmField var method = HttpMethod.GET

    /**
     * build hands this map to ApiRequest without copying it.
     */
    @JvmField val headers = HashMap<String, Any>()

    @JvmField var followRedirects: Boolean = true

    /**
     * Null values are skipped, leaving any earlier entry for key.
     */
    fun addStringParam(key: String, jsonValue: String?) {
        jsonValue?.let { headers.put(key, it) }
    }

    fun addBooleanParam(key: String, jsonValue: Boolean?) {
        jsonValue?.let { headers.put(key, it) }
    }


    fun build(): ApiRequest {
        // build throws IllegalStateException if no path was set.
        val path = this.path ?: throw IllegalStateException("path cannot be null")
        val body = this.body
        return ApiRequest(
            client,
            path,
            method,
            followRedirects,
            headers,
            timeout,
            body,
            responseClass,
            errorClass,
        )
    }

    fun get(path: String) {
        this.method = HttpMethod.GET
        this.setPath(path)
    }

    fun setBody(body: Any?) {
        // A null body keeps whatever body was set before.
        if (body == null) return
        this.body = JsonRequestBody(body)
    }

    fun setPath(path: String) {
        // Paths must start with "/", as in "/users".
        if (!path.startsWith("/")) throw IllegalArgumentException("Path should start with /")

        this.path = path
    }

    fun post(path: String) {
        this.method = HttpMethod.POST
        this.setPath(path)
    }
}
