/*
 * Reads and writes UserReportResponse as JSON. fromJson records in a bit mask whether toast
 * appeared. If it did, the normal constructor is called. If not, Kotlin's default-argument
 * constructor is looked up by reflection, cached in constructorRef and given the mask, so toast
 * takes its declared default. articles is required on both paths.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class UserReportResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserReportResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("toast", "articles")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "toast")

    private val listOfArticleAdapter: JsonAdapter<List<Article>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            Article::class.java), emptySet(), "articles")

    /**
     * This field is filled on first use and read without a lock. Volatile makes the stored
     * constructor visible to other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserReportResponse>? = null

    override fun fromJson(reader: JsonReader): UserReportResponse {
        var toast: String? = null
        var articles: List<Article>? = null
        // All 32 bits start set. A cleared bit marks a parameter that was supplied from the JSON;
        // bit 0 is toast.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    toast = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into 0xfffffffe even when the JSON value is null. So
                    // an explicit null and a missing key take different paths but end with the
                    // same null toast.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> articles = listOfArticleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("articles", "articles", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"articles":[]} leaves mask0 at -1, fails this test and goes to the reflective
        // path. {"toast":"ok","articles":[]} gives 0xfffffffe and builds directly.
        if (mask0 == 0xfffffffe.toInt()) {
            return UserReportResponse(
                toast = toast,
                articles = articles ?: throw Util.missingProperty("articles", "articles", reader)
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            UserReportResponse::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter. Bit 0, still set in mask0, tells the
            // constructor to use toast's default.
            return localConstructor.newInstance(
                toast,
                articles ?: throw Util.missingProperty("articles", "articles", reader),
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserReportResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("toast")
        nullableStringAdapter.toJson(writer, value_.toast)
        writer.name("articles")
        listOfArticleAdapter.toJson(writer, value_.articles)
        writer.endObject()
    }

    /**
     * Capacity 40 is 21 prefix characters, plus 18 for the type name, plus 1 for ')'.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UserReportResponse").append(')')
    }
}
