package app.network

import app.support.AppGlobals
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

/** A request body (e.g. a multipart form part) holding [value] as JSON written by AppGlobals.moshi. */
class JsonRequestBody(val value: Any) : RequestBody() {
    override fun contentType(): MediaType = "application/json; charset=utf-8".toMediaType()

    override fun writeTo(sink: BufferedSink) {
        @Suppress("UNCHECKED_CAST")
        val adapter = AppGlobals.moshi.adapter(value.javaClass) as com.squareup.moshi.JsonAdapter<Any>
        sink.writeUtf8(adapter.toJson(value))
    }
}
