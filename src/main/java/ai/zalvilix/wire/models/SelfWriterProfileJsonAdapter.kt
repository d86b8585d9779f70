/*
 * Converts JSON objects to SelfWriterProfile values and back, reading each key through its own
 * Moshi adapter. fromJson collects values into locals and records in a bit mask whether the
 * defaulted read_count was seen. It checks the required keys only after endObject. With read_count
 * present it calls the plain constructor; otherwise it calls a reflectively found defaults
 * constructor, which it caches in constructorRef. toJson always writes all four keys in a fixed
 * order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader.Options

public class SelfWriterProfileJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelfWriterProfile>() {
    /**
     * The order of these names sets the index that selectName returns in fromJson: 0 for writer_id
     * through 3 for read_count.
     */
    private val options: Options =
        Options.of("writer_id", "follower_count", "recent_article_ids", "read_count")

    private val writerIDAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "writerID")

    private val followerCountAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "followerCount")

    private val recentArticleIDsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "recentArticleIDs",
        )

    private val readCountAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "readCount")

    @Volatile
    private var constructorRef: Constructor<SelfWriterProfile>? = null

    override fun fromJson(reader: JsonReader): SelfWriterProfile {
        reader.beginObject()

        var writerID: String? = null
        var followerCount: Long? = null
        var recentArticleIDs: List<String>? = null
        var readCount: Long? = null
        // Bits of parameters with defaults; a bit is cleared once its value was read
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null fails here at once; a missing writer_id is only caught after
                // the loop.
                0 ->
                    writerID =
                        writerIDAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("writerID", "writer_id", reader)

                1 ->
                    followerCount =
                        followerCountAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("followerCount", "follower_count", reader)

                2 ->
                    recentArticleIDs =
                        recentArticleIDsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "recentArticleIDs",
                                "recent_article_ids",
                                reader,
                            )

                // Clears bit 3 (value 8) because read_count is the fourth parameter; an explicit
                // JSON null also clears it, which yields null just as the default would.
                3 -> {
                    readCount = readCountAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()

        // -1 with bit 8 cleared is -9, so this branch runs only when read_count appeared and no
        // default is needed.
        if (mask == -9) {
            @Suppress("UNCHECKED_CAST")
            return SelfWriterProfile(
                writerID = writerID ?: throw Util.missingProperty("writerID", "writer_id", reader),
                followerCount =
                    followerCount ?: throw Util.missingProperty("followerCount", "follower_count", reader),
                recentArticleIDs =
                    recentArticleIDs
                        ?: throw Util.missingProperty("recentArticleIDs", "recent_article_ids", reader),
                readCount = readCount,
            )
        } else {
            // The parameter list is the four property types plus the Int mask and the marker type;
            // a set bit 3 in mask makes the constructor supply read_count's default.
            val localConstructor: Constructor<SelfWriterProfile> =
                constructorRef
                    ?: SelfWriterProfile::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            Long::class.javaPrimitiveType,
                            List::class.java,
                            Long::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
            // Required fields are still checked here, so a missing writer_id throws before the
            // constructor runs; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                writerID ?: throw Util.missingProperty("writerID", "writer_id", reader),
                followerCount ?: throw Util.missingProperty("followerCount", "follower_count", reader),
                recentArticleIDs ?: throw Util.missingProperty("recentArticleIDs", "recent_article_ids", reader),
                readCount,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        `value`: SelfWriterProfile?,
    ) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("writer_id")
        writerIDAdapter.toJson(writer, `value`.writerID)
        writer.name("follower_count")
        followerCountAdapter.toJson(writer, `value`.followerCount)
        writer.name("recent_article_ids")
        recentArticleIDsAdapter.toJson(writer, `value`.recentArticleIDs)
        // read_count is written even when null; the writer's serializeNulls setting decides
        // whether that null appears in the output.
        writer.name("read_count")
        readCountAdapter.toJson(writer, `value`.readCount)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SelfWriterProfile)"
}
