/*
 * Rewrites every outgoing request by letting ApiClient.prepareRequest edit a builder copy before
 * the chain proceeds with the rebuilt request.
 */
package app.support

import app.executor.ApiClient
import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        ApiClient.prepareRequest(builder)
        return chain.proceed(builder.build())
    }
}
