/*
 * Moshi adapter for FollowWriterRequest that records in a bitmask which of the three keys were
 * present. A full set lets fromJson call the primary constructor. Any gap routes through the
 * cached default-argument constructor, so missing keys take their Kotlin defaults. toJson always
 * names all three keys in the same order.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FollowWriterRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FollowWriterRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_following", "notifications_enabled", "source")

    /**
     * Uses the boxed Boolean so a JSON null reads back as null, and is shared by both flag keys
     * because they have the same type and no qualifiers.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFollowing")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "source")

    @Volatile
    private var constructor: Constructor<FollowWriterRequest>? = null

    override fun fromJson(reader: JsonReader): FollowWriterRequest {
        var isFollowing: Boolean? = null
        var notificationsEnabled: Boolean? = null
        var source: String? = null
        // Bits 0, 1 and 2 track is_following, notifications_enabled and source, and a set bit
        // means that key was not seen.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isFollowing = booleanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    notificationsEnabled = booleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    source = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val localConstructor: Constructor<FollowWriterRequest>? = constructor
        // Only the presence of all three keys clears bits 0 to 2, since -1 and ~1 and ~2 and ~4 =
        // -8; with just is_following the mask is -2, so the default path runs.
        val result = if (mask == -8) {
            FollowWriterRequest(isFollowing, notificationsEnabled, source)
        } else {
            // The parameter types must match the constructor exactly: the two boxed Booleans and
            // the String, then the Int mask and the marker class.
            val constructor = localConstructor ?: (FollowWriterRequest::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructor = it })
            constructor.newInstance(isFollowing, notificationsEnabled, source, mask, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: FollowWriterRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("is_following")
        booleanAdapter.toJson(writer, value.isFollowing)
        writer.name("notifications_enabled")
        booleanAdapter.toJson(writer, value.notificationsEnabled)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FollowWriterRequest)"
}
