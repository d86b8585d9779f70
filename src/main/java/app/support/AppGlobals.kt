/*
 * Holds process-wide singletons: a four-thread pool, the Moshi instance with date and enum
 * adapters, a main-thread Handler, and a lazily built user agent and HTTP client produced by
 * ProviderFunction. appContext is lateinit and must be assigned before anything reads it.
 */
package app.support

import ai.zalvilix.wire.application.WireApplication
import android.os.Handler
import android.os.Looper
import app.component.AppComponent
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object AppGlobals {

    lateinit var appContext: WireApplication
    @JvmField
    val executor: ExecutorService = Executors.newFixedThreadPool(4)
    @JvmField
    val scheduler: Executor = Executor { runnable -> executor.execute(runnable) }
    @JvmField
    val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .add(Date::class.java, JsonAdapters(0).nullSafe())
        .add(EnumAdapterFactory)
        .build()

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    val userAgent: Lazy<Any?> = lazy(ProviderFunction.USER_AGENT)
    @JvmField
    val lazyHttpClient: Lazy<Any?> = lazy(ProviderFunction.HTTP_CLIENT)
    @JvmField
    val interceptor = RequestInterceptor()

    /**
     * The first access builds the client through ProviderFunction.HTTP_CLIENT, and later accesses
     * reuse it; the getter casts the stored value each time.
     */
    @JvmStatic
    val httpClient: OkHttpClient
        get() = lazyHttpClient.value as OkHttpClient

    @JvmField
    var component: AppComponent? = null
}
