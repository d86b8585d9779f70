/*
 * Reads and writes NuxVelreRaVotesRequest with Moshi, mapping snake_case keys to three topic-ID
 * lists, an optional flag and a source string. fromJson walks the object once and matches each key
 * against a fixed option table. It then builds the value through the primary constructor, or
 * through a cached, reflectively found defaults constructor when an optional key was absent.
 * toJson writes all five keys in one fixed order.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NuxVelreRaVotesRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NuxVelreRaVotesRequest>() {
    /**
     * Key order here fixes the index selectName returns, so the when branches 0 to 4 must stay in
     * step with it.
     */
    private val options: Options = Options.of(
        "liked_topic_ids",
        "disliked_topic_ids",
        "skipped_topic_ids",
        "return_more_topics",
        "source",
    )
    private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "likedTopicIDs",
    )
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "returnMoreTopics",
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "source",
    )
    /**
     * Filled on the first parse that lacks an optional key and reused afterwards; volatile so
     * other threads see the stored constructor, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<NuxVelreRaVotesRequest>? = null

    override fun fromJson(reader: JsonReader): NuxVelreRaVotesRequest {
        // Starts with every bit set; bits 3 and 4 match the parameter positions of
        // returnMoreTopics and source, and a bit left set tells Kotlin's default-argument
        // constructor to use that parameter's declared default.
        var mask = -1
        reader.beginObject()
        var likedTopicIDs: List<String>? = null
        var dislikedTopicIDs: List<String>? = null
        var skippedTopicIDs: List<String>? = null
        var returnMoreTopics: Boolean? = null
        var source: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required list fails here, while an absent key is caught only
                // after the object ends.
                0 -> likedTopicIDs = stringListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("likedTopicIDs", "liked_topic_ids", reader)
                1 -> dislikedTopicIDs = stringListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dislikedTopicIDs", "disliked_topic_ids", reader)
                2 -> skippedTopicIDs = stringListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("skippedTopicIDs", "skipped_topic_ids", reader)
                3 -> {
                    returnMoreTopics = booleanAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // kept rather than replaced by the default.
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    source = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted properties present: use the primary constructor directly.
        return if (mask == 0xffffffe7.toInt()) {
            NuxVelreRaVotesRequest(
                likedTopicIDs = likedTopicIDs ?: throw Util.missingProperty("likedTopicIDs", "liked_topic_ids", reader),
                dislikedTopicIDs = dislikedTopicIDs ?: throw Util.missingProperty("dislikedTopicIDs", "disliked_topic_ids", reader),
                skippedTopicIDs = skippedTopicIDs ?: throw Util.missingProperty("skippedTopicIDs", "skipped_topic_ids", reader),
                returnMoreTopics = returnMoreTopics,
                source = source,
            )
        } else {
            // Reached when return_more_topics or source was absent: with only source sent, mask is
            // -1 and not 0x10, i.e. 0xffffffef rather than 0xffffffe7, so bit 3 stays set and
            // returnMoreTopics takes its declared default.
            val localConstructor: Constructor<NuxVelreRaVotesRequest> = constructorCache
                ?: NuxVelreRaVotesRequest::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorCache = it }
            // Arguments follow the parameter types above: the five values, then the mask, then
            // null for the marker slot; absent required lists are still rejected first.
            localConstructor.newInstance(
                likedTopicIDs ?: throw Util.missingProperty("likedTopicIDs", "liked_topic_ids", reader),
                dislikedTopicIDs ?: throw Util.missingProperty("dislikedTopicIDs", "disliked_topic_ids", reader),
                skippedTopicIDs ?: throw Util.missingProperty("skippedTopicIDs", "skipped_topic_ids", reader),
                returnMoreTopics,
                source,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NuxVelreRaVotesRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("liked_topic_ids")
        stringListAdapter.toJson(writer, value_.likedTopicIDs)
        writer.name("disliked_topic_ids")
        stringListAdapter.toJson(writer, value_.dislikedTopicIDs)
        writer.name("skipped_topic_ids")
        stringListAdapter.toJson(writer, value_.skippedTopicIDs)
        writer.name("return_more_topics")
        booleanAdapter.toJson(writer, value_.returnMoreTopics)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NuxVelreRaVotesRequest)"
}
