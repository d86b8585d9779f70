/*
 * Turns JSON objects into BlastRequest and back with Moshi. The two required ID lists share one
 * list-of-strings adapter, and the four optional strings share one nullable string adapter. As
 * fromJson reads keys, it clears one mask bit for each optional key it sees. After the
 * required-field checks, the mask chooses between the primary constructor and a cached reflective
 * defaults constructor.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class BlastRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlastRequest>() {
    /**
     * The index order here matches the when branches and the constructor's parameter order, and
     * mask bits 2 through 5 rely on both.
     */
    private val options: Options = Options.of("user_ids", "group_thread_ids", "text", "quote",
        "article_id", "post_id")

    private val userIDsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "userIDs")

    private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "text")

    /**
     * Caches the defaults constructor; volatile so that other threads see it once it is set.
     */
    @Volatile
    private var constructorRef: Constructor<BlastRequest>? = null

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("BlastRequest").append(')') }

    override fun fromJson(reader: JsonReader): BlastRequest {
        var userIDs: List<String>? = null
        var groupThreadIDs: List<String>? = null
        var text: String? = null
        var quote: String? = null
        var articleID: String? = null
        var postID: String? = null
        // All bits are set at first; bits 2 to 5 stand for text, quote, article_id and post_id,
        // and each is cleared when its key appears, null or not.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for either list fails at once; a missing list fails only
                    // after endObject.
                    userIDs = userIDsAdapter.fromJson(reader) ?: throw unexpectedNull("userIDs",
                        "user_ids", reader)
                }
                1 -> {
                    groupThreadIDs = userIDsAdapter.fromJson(reader) ?: throw unexpectedNull("groupThreadIDs",
                        "group_thread_ids", reader)
                }
                2 -> {
                    text = textAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    quote = textAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    articleID = textAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    postID = textAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        if (userIDs == null) {
            throw missingProperty("userIDs", "user_ids", reader)
        }
        if (groupThreadIDs == null) {
            throw missingProperty("groupThreadIDs", "group_thread_ids", reader)
        }
        // Every optional field was read, so no defaults are needed.
        return if (mask == 0xFFFFFFC3.toInt()) {
            BlastRequest(userIDs, groupThreadIDs, text, quote, articleID, postID)
        } else {
            // Example: JSON holding only the two lists leaves mask at -1 rather than 0xFFFFFFC3,
            // so this path runs with bits 2 to 5 set and all four strings take their null default.
            // The constructor is looked up once and cached, and the trailing null fills the marker
            // parameter.
            val localConstructor: Constructor<BlastRequest> = this.constructorRef ?: BlastRequest::class.java.getDeclaredConstructor(List::class.java, List::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(userIDs, groupThreadIDs, text, quote, articleID, postID,
                mask, null)
        }
    }

    /**
     * Always writes all six keys in constructor order, and passes the optional fields to the
     * nullable string adapter unchanged.
     */
    override fun toJson(writer: JsonWriter, value: BlastRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_ids")
        userIDsAdapter.toJson(writer, value.userIDs)
        writer.name("group_thread_ids")
        userIDsAdapter.toJson(writer, value.groupThreadIDs)
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("quote")
        textAdapter.toJson(writer, value.quote)
        writer.name("article_id")
        textAdapter.toJson(writer, value.articleID)
        writer.name("post_id")
        textAdapter.toJson(writer, value.postID)
        writer.endObject()
    }
}
