/*
 * Acts as a no-argument function whose result depends on kind, so one class can back several lazy
 * values and callbacks. Kind 0 builds a user agent string from the device API level, kind 1 builds
 * the shared OkHttpClient, and every other kind returns Unit. The companion holds one shared
 * instance for each kind.
 */
package app.support

import android.os.Build
import io.sentry.okhttp.SentryOkHttpInterceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class ProviderFunction(val kind: Int) : (() -> Any?) {
    override fun invoke(): Any? {
        when(kind) {
            0 -> {
                val codeNames = HashMap<Int, String>()
                // Robolectric's instrumented Build classes carry a non-int __robo_data__ field
                for (f in Build.VERSION_CODES::class.java.fields.filter { it.type == Int::class.javaPrimitiveType }) {
                    // static field, the receiver passed to getInt is ignored
                    val versionCode = f.getInt(Build.VERSION_CODES::class)
                    // Keeps only constant names equal to the running API level; when several
                    // constants share that value, the map keyed by it keeps the last one seen.
                    if (versionCode == Build.VERSION.SDK_INT) {
                        codeNames[versionCode] = f.name
                    }
                }
                var codeName = "UNKNOWN"
                // The map has at most one entry, so this yields that name, or UNKNOWN when no
                // constant matched, giving e.g. Android-UNKNOWN.
                for ((_, value) in codeNames) {
                    codeName = value
                }
                return "Android-$codeName"
            }
            1 -> {
                // Every client built here shares the single AppGlobals.interceptor instance;
                // application interceptors run in the order added, so request preparation happens
                // before the Sentry interceptor sees the request.
                return OkHttpClient.Builder().apply {
                    retryOnConnectionFailure(true)
                    addInterceptor(AppGlobals.interceptor)
                    addInterceptor(SentryOkHttpInterceptor())
                    connectTimeout(30, TimeUnit.SECONDS)
                    readTimeout(30, TimeUnit.SECONDS)
                    writeTimeout(30, TimeUnit.SECONDS)
                }.build()
            }

            2 -> {
               return Unit
            }

            else -> return Unit
        }
    }

    companion object {
        @JvmField
        val USER_AGENT = ProviderFunction(0)

        @JvmField
        val HTTP_CLIENT = ProviderFunction(1)

        @JvmField
        val NOOP_FIRST = ProviderFunction(2)

        @JvmField
        val NOOP_SECOND = ProviderFunction(3)
    }
}
