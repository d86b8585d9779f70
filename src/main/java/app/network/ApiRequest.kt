package app.network

import ai.zalvilix.wire.R
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.session2.UserSession
import app.support.AppGlobals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * One call of the app's API, built by [RequestBuilder]: sends itself through AppGlobals.httpClient,
 * parses the answer with AppGlobals.moshi into [Success] or [Failure] and runs the callbacks added
 * with [addCallbacks] on the main thread.
 */
class ApiRequest(
    @JvmField val client: Any?,
    @JvmField val path: String,
    @JvmField val method: HttpMethod,
    @JvmField val followRedirects: Boolean,
    @JvmField val params: Map<String, Any>,
    @JvmField val timeout: Int,
    @JvmField val body: Any?,
    @JvmField val responseClass: Class<*>,
    @JvmField val errorClass: Class<*>,
) {
    private val onStart = ArrayList<Function<*>>()
    private val onFinish = ArrayList<Function<*>>()
    private val onSuccess = ArrayList<Function<*>>()
    private val onError = ArrayList<Function<*>>()
    private val onFailure = ArrayList<Function<*>>()
    private val onResult = ArrayList<Function<*>>()

    /**
     * Adds callbacks: start and finish (listener, onFinished) run around the call; success (and
     * the other names of a response handler) gets the parsed response; error gets the [ApiError]
     * of an error answer, failure that of any failed call (one that could not be made goes to failure
     * only, when it has one); result the whole [ApiResult]; unauthorized the [ApiError] of a 401. Each may also take no argument.
     */
    fun addCallbacks(
        onStart: Function<*>? = null,
        onFinish: Function<*>? = null,
        onError: Function<*>? = null,
        onSuccess: Function<*>? = null,
        onFailure: ((ApiError) -> Any?)? = null,
        onResult: Function<*>? = null,
        onResponse: Function<*>? = null,
        onComplete: Function<*>? = null,
        handler: Function<*>? = null,
        interceptor: Function<*>? = null,
        sessionHandler: Function<*>? = null,
        sessionListener: Function<*>? = null,
        transformer: Function<*>? = null,
        success: Function<*>? = null,
        successCallback: Function<*>? = null,
        listener: Function<*>? = null,
        onFinished: Function<*>? = null,
        error: Function<*>? = null,
        errorCallback: Function<*>? = null,
        failure: Function<*>? = null,
        onSessionError: Function<*>? = null,
        onUnauthorized: Function<*>? = null,
    ): ApiRequest {
        listOfNotNull(onStart).forEach { this.onStart.add(it) }
        listOfNotNull(onFinish, listener, onFinished).forEach { this.onFinish.add(it) }
        listOfNotNull(onError, error, errorCallback, onSessionError).forEach { this.onError.add(it) }
        listOfNotNull(onFailure, failure).forEach { this.onFailure.add(it) }
        listOfNotNull(onResult).forEach { this.onResult.add(it) }
        // onComplete: a handler of no argument runs when the call ends either way, one of the response on success
        onComplete?.let { if (it is Function0<*>) this.onFinish.add(it) else this.onSuccess.add(it) }
        listOfNotNull(onSuccess, onResponse, handler, interceptor, sessionHandler, sessionListener,
            transformer, success, successCallback).forEach { this.onSuccess.add(it) }
        onUnauthorized?.let { unauthorized ->
            this.onError.add({ e: ApiError -> if (e.errorCode == 401) call(unauthorized, e) })
        }
        return this
    }

    /**
     * Sends the request on a background thread; the callbacks run on the main thread, and are
     * dropped when [owner] (a LifecycleOwner such as a fragment or activity) is destroyed by then.
     */
    fun enqueue(owner: Any?) {
        AppGlobals.mainHandler.post { runStart() }
        AppGlobals.executor.execute {
            val result = perform()
            AppGlobals.mainHandler.post {
                val lifecycle = (owner as? LifecycleOwner)?.lifecycle
                if (lifecycle == null || lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    dispatch(result)
                }
            }
        }
    }

    /**
     * Sends the request, runs the callbacks on the main thread and returns the result. A request once
     * asked for is sent even when the caller's scope ends first (a sheet that closes as its action runs);
     * the caller's own code after it runs only while that scope lives (its fragment may be gone).
     */
    suspend fun awaitResult(): ApiResult = withContext(NonCancellable) {
        withContext(Dispatchers.Main) { runStart() }
        val result = withContext(Dispatchers.IO) { perform() }
        withContext(Dispatchers.Main) { dispatch(result) }
        result
    }.also { currentCoroutineContext().ensureActive() }

    /** Sends the request on this thread and returns the parsed response; a failure throws [ApiException]. */
    @Throws(ApiException::class)
    fun executeBlocking(): Any? {
        val result = perform()
        if (result is Failure) {
            val e = result.error
            throw ApiException(e.exception, "request to $path failed: ${e.data ?: e.exception}", e.errorCode)
        }
        return result.getData()
    }

    private fun runStart() {
        for (f in onStart) call(f, this)
    }

    private fun dispatch(result: ApiResult) {
        if (result is Success) {
            for (f in onSuccess) call(f, result.value)
            // onResult takes the parsed response, as its callers' response handlers cast it
            for (f in onResult) call(f, result.value)
        } else if (result is Failure) {
            // An error answer reaches failure handlers too (the optimistic updates' rollbacks wait there).
            val targets = if (result.error.exception != null && onFailure.isNotEmpty()) onFailure else onError + onFailure
            for (f in targets) call(f, result.error)
        }
        for (f in onFinish) call(f, result)
    }

    /** Builds the OkHttp request: base URL + path, params as query (GET) or JSON body, token header. */
    fun toHttpRequest(): Request {
        val url = (baseUrl() + path).toHttpUrl().newBuilder()
        val builder = Request.Builder()
        if (method == HttpMethod.GET) {
            for ((key, value) in params) url.addQueryParameter(key, value.toString())
            builder.get()
        } else if (body is okhttp3.RequestBody) {
            // A ready request body (multipart form, JsonRequestBody) is sent as it is.
            builder.method(method.name, body)
        } else {
            val json = jsonBody()
            builder.method(method.name, json.toRequestBody(JSON))
        }
        builder.url(url.build())
        val token = (client as? UserSession)?.authToken
        if (!token.isNullOrEmpty()) builder.header("Authorization", "Bearer $token")
        return builder.build()
    }

    private fun jsonBody(): String {
        val moshi = AppGlobals.moshi
        val anyAdapter = moshi.adapter(Any::class.java)
        val body = this.body
        if (params.isEmpty() && body != null) {
            @Suppress("UNCHECKED_CAST")
            return (moshi.adapter(adapterType(body)) as com.squareup.moshi.JsonAdapter<Any>).toJson(body)
        }
        val merged = LinkedHashMap<String, Any?>()
        if (body != null) {
            @Suppress("UNCHECKED_CAST")
            val value = (moshi.adapter(adapterType(body)) as com.squareup.moshi.JsonAdapter<Any>).toJsonValue(body)
            if (value is Map<*, *>) for ((k, v) in value) merged[k.toString()] = v
        }
        merged.putAll(params)
        return anyAdapter.toJson(merged)
    }

    /** Moshi serves maps and lists by their interfaces, not by their classes (LinkedHashMap, ArrayList). */
    private fun adapterType(body: Any): Class<*> = when (body) {
        is Map<*, *> -> Map::class.java
        is List<*> -> List::class.java
        else -> body.javaClass
    }

    /** Makes the call on this thread and parses the answer. */
    fun perform(): ApiResult {
        return try {
            var http = AppGlobals.httpClient
            if (timeout > 0 || !followRedirects) {
                http = http.newBuilder().apply {
                    if (timeout > 0) callTimeout(timeout.toLong(), TimeUnit.SECONDS)
                    followRedirects(followRedirects)
                }.build()
            }
            http.newCall(toHttpRequest()).execute().use { response ->
                val text = response.body?.string() ?: ""
                if (response.isSuccessful) {
                    val parsed = AppGlobals.moshi.adapter(responseClass).fromJson(text.ifBlank { "{}" })
                    if (parsed != null) Success(parsed) else Failure(ApiError(null, null, response.code, 0))
                } else {
                    val error = try {
                        AppGlobals.moshi.adapter(errorClass).fromJson(text.ifBlank { "{}" })
                    } catch (e: Exception) {
                        null
                    }
                    Failure(ApiError(error, null, response.code, 0))
                }
            }
        } catch (e: Exception) {
            Failure(ApiError(null, e, null, 0))
        }
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()

        /** Used when the developer settings set no api_base_url. */
        const val PRODUCTION_BASE_URL = "https://api.app-backend.example/api"

        /** The api_base_url of the device preferences (developer settings), else production. */
        @JvmStatic
        fun baseUrl(): String {
            val context = AppGlobals.appContext
            val prefs = context.getSharedPreferences(
                context.getString(R.string.device_preferences_file_key), Context.MODE_PRIVATE
            )
            val url = prefs.getString("api_base_url", null)
            return if (url.isNullOrBlank()) PRODUCTION_BASE_URL else url.trimEnd('/')
        }

        /** Runs a callback that takes one argument or none. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun call(f: Function<*>, arg: Any?): Any? = when (f) {
            is Function0<*> -> f.invoke()
            is Function1<*, *> -> (f as Function1<Any?, Any?>).invoke(arg)
            is Function2<*, *, *> -> (f as Function2<Any?, Any?, Any?>).invoke(arg, null)
            else -> null
        }

        /** addCallbacks with Kotlin's default mask: bit i set = argument i not given. */
        @JvmStatic
        fun addCallbacks(request: ApiRequest, onStart: Function<*>?, onFinish: Function<*>?, onError: Function<*>?, onSuccess: Function<*>?, mask: Int): ApiRequest =
            request.addCallbacks(
                if (mask and 1 != 0) null else onStart,
                if (mask and 2 != 0) null else onFinish,
                if (mask and 4 != 0) null else onError,
                if (mask and 8 != 0) null else onSuccess,
            )
    }
}
