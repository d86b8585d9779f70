/*
 * Converts UserHighlightsResponse to and from a JSON object with the keys "highlights", "articles"
 * and "cursor", using Moshi. Each property gets its own delegate adapter from the Moshi instance
 * at construction. fromJson reads the fields in any order and then decides how to build the
 * object. When "cursor" is absent, the class's default-argument constructor is looked up once by
 * reflection and cached, so the Kotlin default for that property applies.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Highlight

import com.squareup.moshi.Types as b0_2
import com.squareup.moshi.JsonAdapter as l_2
import com.squareup.moshi.JsonReader as q_2
import com.squareup.moshi.JsonWriter as u_2
import com.squareup.moshi.Moshi as y_2

import com.squareup.moshi.internal.Util as c_2

import java.lang.reflect.Constructor


public class UserHighlightsResponseJsonAdapter(moshi: y_2) : l_2<UserHighlightsResponse>() {
    /**
     * The index order here is what the when branches in fromJson match on: 0 is highlights, 1 is
     * articles, 2 is cursor.
     */
    private val options: q_2.Options = q_2.Options.of("highlights", "articles", "cursor")

    private val highlightsAdapter: l_2<List<Highlight>> = moshi.adapter(
        b0_2.newParameterizedType(List::class.java, Highlight::class.java),
        emptySet(),
        "highlights")

    private val articlesAdapter: l_2<List<Article>> = moshi.adapter(
        b0_2.newParameterizedType(List::class.java, Article::class.java),
        emptySet(),
        "articles")

    private val cursorAdapter: l_2<String?> = moshi.adapter(String::class.java, emptySet(), "cursor")

    /**
     * Filled on the first read that lacks "cursor". Volatile makes the cached constructor visible
     * across threads; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserHighlightsResponse>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("UserHighlightsResponse").append(')')
    }

    override fun fromJson(reader: q_2): UserHighlightsResponse {
        reader.beginObject()
        var highlights: List<Highlight>? = null
        var articles: List<Article>? = null
        var cursor: String? = null
        // A cleared bit marks an optional property that was present; -5 means only "cursor" was read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null is rejected here with unexpectedNull, while a key that
                // never appears is caught later by missingProperty.
                0 -> highlights = highlightsAdapter.fromJson(reader)
                    ?: throw c_2.unexpectedNull("highlights", "highlights", reader)
                1 -> articles = articlesAdapter.fromJson(reader)
                    ?: throw c_2.unexpectedNull("articles", "articles", reader)
                2 -> { cursor = cursorAdapter.fromJson(reader); mask0 = mask0 and 4.inv() }
            }
        }
        reader.endObject()
        // The object is built directly here because the input supplied a value for every property,
        // including cursor.
        val result = if (mask0 == -5) {
            UserHighlightsResponse(
                highlights = highlights ?: throw c_2.missingProperty("highlights", "highlights", reader),
                articles = articles ?: throw c_2.missingProperty("articles", "articles", reader),
                cursor = cursor)
        } else {
            // The looked-up signature is the three properties plus the int bitmask and the marker
            // parameter. With mask0 still -1, the cursor bit stays set, so the constructor uses
            // its default instead of the passed null.
            val localConstructor = constructorRef ?: UserHighlightsResponse::class.java
                .getDeclaredConstructor(
                    List::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, c_2.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            localConstructor.newInstance(
                highlights ?: throw c_2.missingProperty("highlights", "highlights", reader),
                articles ?: throw c_2.missingProperty("articles", "articles", reader),
                cursor, mask0, null)
        }
        return result
    }

    override fun toJson(writer: u_2, value_: UserHighlightsResponse?) {
        if (value_ == null) {
            // Null values are refused here, so callers must wrap the adapter with nullSafe to
            // write them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three names are written every time, so the output does not depend on which keys the
        // parsed input had.
        writer.name("highlights")
        highlightsAdapter.toJson(writer, value_.highlights)
        writer.name("articles")
        articlesAdapter.toJson(writer, value_.articles)
        writer.name("cursor")
        cursorAdapter.toJson(writer, value_.cursor)
        writer.endObject()
    }
}
