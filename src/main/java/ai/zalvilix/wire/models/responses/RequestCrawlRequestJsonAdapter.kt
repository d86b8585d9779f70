/*
 * Converts between JSON objects and RequestCrawlRequest. fromJson reads the keys url, snippet,
 * image_url and title in any order and skips unknown keys. It uses a bit mask to record which of
 * the three defaulted properties appeared, then builds the object through either the primary
 * constructor or a cached synthetic defaults constructor. toJson writes all four keys in a fixed
 * order.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class RequestCrawlRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RequestCrawlRequest>() {
    /**
     * The position of each key sets the index that selectName returns, so reordering these strings
     * means renumbering the when branches below.
     */
    private val options: Options = Options.of("url", "snippet", "image_url", "title")

    private val urlAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "url")

    /**
     * Reused for image_url and title too, since all three are nullable strings.
     */
    private val snippetAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "snippet")

    /**
     * Set on the first parse that needs defaults and reused afterwards; Volatile makes a stored
     * constructor visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<RequestCrawlRequest>? = null

    override fun fromJson(reader: JsonReader): RequestCrawlRequest {
        var url: String? = null
        var snippet: String? = null
        var imageURL: String? = null
        var title: String? = null
        // Starts with every bit set; bits 1, 2 and 3 stand for snippet, image_url and title and
        // are cleared when that key appears, while bit 0 for url is never cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null fails here as an unexpected null, while an absent url
                // fails after the loop as a missing property.
                0 -> url = this.urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> {
                    snippet = this.snippetAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    imageURL = this.snippetAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    title = this.snippetAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so it must be skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: input with only url and title leaves mask0 at 0xFFFFFFF7, which is not
        // 0xFFFFFFF1, so the synthetic constructor runs and the still-set bits 1 and 2 make
        // snippet and imageURL take their declared defaults.
        return if (mask0 == 0xFFFFFFF1.toInt()) {
            RequestCrawlRequest(
                url = url ?: throw Util.missingProperty("url", "url", reader),
                snippet = snippet,
                imageURL = imageURL,
                title = title,
            )
        } else {
            val localConstructor: Constructor<RequestCrawlRequest> =
                this.constructorRef
                    ?: RequestCrawlRequest::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot, and mask0 tells the
            // constructor which arguments to replace with defaults.
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            localConstructor.newInstance(
                url ?: throw Util.missingProperty("url", "url", reader),
                snippet,
                imageURL,
                title,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RequestCrawlRequest?,
    ) {
        // Null handling is left to a nullSafe wrapper, so a null reaching here throws.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("url")
        this.urlAdapter.toJson(writer, value_.url)

        writer.name("snippet")
        this.snippetAdapter.toJson(writer, value_.snippet)

        writer.name("image_url")
        this.snippetAdapter.toJson(writer, value_.imageURL)

        writer.name("title")
        this.snippetAdapter.toJson(writer, value_.title)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RequestCrawlRequest)"
}
