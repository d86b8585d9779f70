/*
 * Converts UserHead objects to and from JSON through Moshi, using user_id, unseen_post_count,
 * last_seen_at and locallySeen as keys. fromJson reads fields into locals and records in a bit
 * mask which of the two defaulted properties, lastSeenAt and locallySeen, were present. It then
 * calls the constructor directly or through a cached reflective defaults constructor. toJson
 * writes all four fields back under the same keys.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class UserHeadJsonAdapter(moshi: Moshi) : JsonAdapter<UserHead>() {
    @Volatile private var constructorRef: Constructor<UserHead>? = null
    val options: JsonReader.Options = JsonReader.Options.of("user_id",
            "unseen_post_count", "last_seen_at", "locallySeen")

    val userIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userID")

    val unseenPostCountAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "unseenPostCount")

    val lastSeenAtAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "lastSeenAt")

    val locallySeenAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "locallySeen")

    override fun fromJson(reader: JsonReader): UserHead {
        var userID: String? = null
        var unseenPostCount: Long? = null
        var lastSeenAt: Date? = null
        // Starts as false, but when locallySeen is absent its mask bit stays set, and the defaults
        // constructor supplies the declared default in place of this value.
        var locallySeen: Boolean = false
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required fields reject a JSON null at once, and if they are absent,
                // missingProperty reports it after the object ends.
                0 -> userID = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userID",
                        "user_id", reader)
                1 -> unseenPostCount = unseenPostCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unseenPostCount",
                        "unseen_post_count", reader)
                2 -> {
                    lastSeenAt = lastSeenAtAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null reaches the constructor
                    // instead of the default.
                    mask = mask and 4.inv()
                }
                3 -> {
                    locallySeen = locallySeenAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("locallySeen", "locallySeen", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their whole values are skipped rather than failing the
                    // read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 4 and 8 cleared is -13, which is reached only when both last_seen_at and
        // locallySeen appeared.
        return if (mask == -13) {
            // All parameters with defaults are set, invoke the constructor directly
            UserHead(
                userID = userID ?: throw Util.missingProperty("userID", "user_id", reader),
                unseenPostCount = unseenPostCount ?: throw Util.missingProperty("unseenPostCount",
                        "unseen_post_count", reader),
                lastSeenAt = lastSeenAt,
                locallySeen = locallySeen
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<UserHead> = this.constructorRef ?: UserHead::class.java.getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType, Date::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Arguments end with the mask and a null marker. JSON with only user_id and
            // unseen_post_count keeps mask at -1, so lastSeenAt becomes null and locallySeen false
            // from their declared defaults. JSON with last_seen_at but no locallySeen gives -5.
            localConstructor.newInstance(
                userID ?: throw Util.missingProperty("userID", "user_id", reader),
                    unseenPostCount ?: throw Util.missingProperty("unseenPostCount",
                    "unseen_post_count", reader),
                    lastSeenAt,
                    locallySeen, mask,
                    null)
        }
    }

    /**
     * Writes the four keys in a fixed order, locallySeen included, so the output reads back
     * through fromJson. A null value must be handled by wrapping the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: UserHead?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        userIdAdapter.toJson(writer, value.userID)
        writer.name("unseen_post_count")
        unseenPostCountAdapter.toJson(writer, value.unseenPostCount)
        writer.name("last_seen_at")
        lastSeenAtAdapter.toJson(writer, value.lastSeenAt)
        writer.name("locallySeen")
        locallySeenAdapter.toJson(writer, value.locallySeen)
        writer.endObject()
    }

    /**
     * Fixed label identifying this adapter when it is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(UserHead)"
    }
}
