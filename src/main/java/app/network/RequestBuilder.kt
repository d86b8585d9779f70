/*
 * Collects the parts of an API request through setters that each return the same builder, then
 * turns them into one ApiRequest in build. Fields start at defaults: GET, a timeout of 0, the
 * empty response and error classes, and redirects followed. The path is the one required part:
 * setPath checks it, and build throws if no path was ever set. Every param method writes into one
 * headers map, so a repeated key keeps the last value.
 */
package app.network

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.common.api.EmptyResponse
import app.session2.DeviceSession


/**
 * Passed unchanged into every ApiRequest this builder builds.
 */
class RequestBuilder(@JvmField val client: Any?) {
    @JvmField var path: String? = null

    /**
     * Stays 0 unless setTimeout or timeout sets it.
     */
    @JvmField var timeout = 0

    @JvmField var body: Any? = null

    /**
     * Used when the caller sets no response class.
     */
    @JvmField var responseClass: Class<*> = EmptyResponse::class.java

    @JvmField var errorClass: Class<*> = EmptyError::class.java

    @JvmField var method = HttpMethod.GET

    /**
     * Keyed store for every param added, whether string, boolean or any other type.
     */
    @JvmField val headers = HashMap<String, Any>()

    @JvmField var followRedirects: Boolean = true

    fun addStringParam(key: String, jsonValue: String?): RequestBuilder {
        // A null value adds nothing and leaves an earlier value for this key in place.
        jsonValue?.let { headers.put(key, it) }
        return this
    }

    fun addBooleanParam(key: String, jsonValue: Boolean?): RequestBuilder {
        jsonValue?.let { headers.put(key, it) }
        return this
    }


    fun build(): ApiRequest {
        // Throws IllegalStateException when neither get, post nor setPath ran; a null body is
        // allowed.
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

    fun get(path: String): RequestBuilder {
        this.method = HttpMethod.GET
        // Goes through setPath so the leading-slash check still applies.
        return this.setPath(path)
    }

    fun setBody(body: Any?): RequestBuilder {
        // A null body is ignored, so a body set earlier cannot be cleared here.
        if (body == null) return this
        this.body = body
        return this
    }

    fun setPath(path: String): RequestBuilder {
        // For example, "users" throws, while "/users" is stored.
        if (!path.startsWith("/")) throw IllegalArgumentException("Path should start with /")

        this.path = path
        return this
    }

    fun post(path: String): RequestBuilder {
        this.method = HttpMethod.POST
        return this.setPath(path)
    }

    // Chaining setters and the other names callers use for the members above.
    fun setMethod(method: HttpMethod): RequestBuilder { this.method = method; return this }
    fun method(method: HttpMethod): RequestBuilder = setMethod(method)
    fun path(path: String): RequestBuilder = setPath(path)
    fun url(path: String): RequestBuilder = setPath(path)
    fun request(path: String): RequestBuilder = setPath(path)
    fun body(body: Any?): RequestBuilder = setBody(body)
    fun setResponseClass(responseClass: Class<*>): RequestBuilder { this.responseClass = responseClass; return this }
    fun responseClass(responseClass: Class<*>): RequestBuilder = setResponseClass(responseClass)
    fun setErrorClass(errorClass: Class<*>): RequestBuilder { this.errorClass = errorClass; return this }
    fun errorClass(errorClass: Class<*>): RequestBuilder = setErrorClass(errorClass)
    fun setTimeout(timeout: Int): RequestBuilder { this.timeout = timeout; return this }
    fun timeout(timeout: Int): RequestBuilder = setTimeout(timeout)
    fun stringParam(key: String, jsonValue: String?): RequestBuilder = addStringParam(key, jsonValue)
    fun booleanParam(key: String, jsonValue: Boolean?): RequestBuilder = addBooleanParam(key, jsonValue)
    /** Adds every entry of [params]; a null map adds nothing. */
    fun params(params: Map<*, *>?): RequestBuilder {
        // Keys become strings through toString, so a key 5 is stored as "5".
        params?.forEach { (key, value) -> addParam(key.toString(), value) }
        return this
    }
    /** Any other param value; null values are skipped like the string ones. */
    fun addParam(key: String, jsonValue: Any?): RequestBuilder {
        jsonValue?.let { headers.put(key, it) }
        return this
    }

    companion object {
        /** Logs [name] to [analytics]' event log. */
        @JvmStatic fun logEvent(analytics: DeviceSession, name: String) = analytics.logEvent(name)
    }
}
