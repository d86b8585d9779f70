/*
 * Downloads text from a URL and splits it into lines. It returns CallbackHolder with the list on
 * success, or SerialRegistrar with the error when parsing, the request or the split fails.
 */
package app.remote

import ck.c0_2
import ck.h0_2
import io.ktor.utils.io.o_2
import kotlin.text.Charsets
import app.article2.z_2

class UrlListFetcher(
    val client: qj.d_2,
    val backgroundDispatcher: z_2,
) {

    suspend fun fetchList(url: String): Any {
        // A URL that fails to parse with c0_2 returns SerialRegistrar before any request is made.
        val urlString = try {
            o_2.G(url)
        } catch (error: c0_2) {
            return SerialRegistrar(error)
        }

        return try {
            val body = fetchBody(urlString)
            val exception = body.exceptionOrNull()
            if (exception != null) {
                return SerialRegistrar(exception)
            }
            val text = body.getOrThrow()
            // The body is turned into the list off the caller's thread.
            val list = pd.c_2.G3(backgroundDispatcher) {
                text.lines()
            } as List<*>
            CallbackHolder(list)
        } catch (throwable: Exception) {
            SerialRegistrar(throwable)
        }
    }

    /**
     * runCatching turns anything thrown into a failed Result, which fetchList checks before using
     * the text.
     */
    suspend fun fetchBody(url: h0_2): Result<String> = runCatching {
        val builder = zj.d_2()
        o_2.k1(builder.a, url)
        val response = ak.k_2(builder, client).b(ak.i_2(2, null)) as ak.c_2

        kh.b_2.v0(response, Charsets.UTF_8) as String
    }
}
