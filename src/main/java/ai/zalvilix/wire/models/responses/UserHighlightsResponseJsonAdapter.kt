package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Highlight

import fc.b0_2
import fc.l_2
import fc.q_2
import fc.u_2
import fc.y_2

import gc.c_2

import java.lang.reflect.Constructor

import yc.z_2

public class UserHighlightsResponseJsonAdapter(moshi: y_2) : l_2<UserHighlightsResponse>() {
    private val options: q_2.a_2 = q_2.a_2.a("highlights", "articles", "cursor")

    private val highlightsAdapter: l_2<List<Highlight>> = moshi.c(
        b0_2.d(List::class.java, Highlight::class.java),
        z_2.j,
        "highlights")

    private val articlesAdapter: l_2<List<Article>> = moshi.c(
        b0_2.d(List::class.java, Article::class.java),
        z_2.j,
        "articles")

    private val cursorAdapter: l_2<String?> = moshi.c(String::class.java, z_2.j, "cursor")

    @Volatile
    private var constructorRef: Constructor<UserHighlightsResponse>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("UserHighlightsResponse").append(')')
    }

    override fun a(reader: q_2): UserHighlightsResponse {
        reader.f()
        var highlights: List<Highlight>? = null
        var articles: List<Article>? = null
        var cursor: String? = null
        // A cleared bit marks an optional property that was present; -5 means only "cursor" was read.
        var mask0 = -1
        while (reader.q()) {
            when (reader.A(options)) {
                -1 -> { reader.E(); reader.J() }
                // An explicit JSON null throws here; a missing "highlights" or "articles" is only
                // caught after the object ends.
                0 -> highlights = highlightsAdapter.a(reader)
                    ?: throw c_2.l("highlights", "highlights", reader)
                1 -> articles = articlesAdapter.a(reader)
                    ?: throw c_2.l("articles", "articles", reader)
                // The bit is cleared even when the value is null, so an explicit null cursor
                // counts as given rather than defaulted.
                2 -> { cursor = cursorAdapter.a(reader); mask0 = mask0 and 4.inv() }
            }
        }
        reader.k()
        // -5 is -1 with only bit 2 cleared, meaning "cursor" was present, so the plain constructor
        // gets every value; otherwise the defaults constructor fills "cursor" from its own
        // default.
        val result = if (mask0 == -5) {
            UserHighlightsResponse(
                highlights = highlights ?: throw c_2.g("highlights", "highlights", reader),
                articles = articles ?: throw c_2.g("articles", "articles", reader),
                cursor = cursor)
        } else {
            // The constructor is looked up once and cached; concurrent first calls may each look
            // it up but get the same constructor.
            val localConstructor = constructorRef ?: UserHighlightsResponse::class.java
                .getDeclaredConstructor(
                    List::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, c_2.c)
                .also { constructorRef = it }
            localConstructor.newInstance(
                highlights ?: throw c_2.g("highlights", "highlights", reader),
                articles ?: throw c_2.g("articles", "articles", reader),
                cursor, mask0, null)
        }
        return result
    }

    override fun g(writer: u_2, value_: UserHighlightsResponse?) {
        if (value_ == null) {
            // A null response is rejected; callers that need null must wrap the adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.f()
        writer.r("highlights")
        highlightsAdapter.g(writer, value_.highlights)
        writer.r("articles")
        articlesAdapter.g(writer, value_.articles)
        writer.r("cursor")
        cursorAdapter.g(writer, value_.cursor)
        writer.n()
    }
}
