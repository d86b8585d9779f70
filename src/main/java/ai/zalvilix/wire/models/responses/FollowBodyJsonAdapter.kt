/*
 * Reads and writes FollowBody, using a bitmask to record whether source appeared so that an absent
 * key falls back to the Kotlin default rather than an explicit value. When the key was seen, the
 * primary constructor is called directly. Otherwise the default-argument constructor is found by
 * reflection once and cached.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.FollowSourceMapping
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FollowBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FollowBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("source")

    private val sourceAdapter: JsonAdapter<FollowSourceMapping> = moshi.adapter(FollowSourceMapping::class.java, emptySet(), "source")

    /**
     * Cached across calls and marked volatile so other threads see the stored reference; a race at
     * worst repeats the lookup.
     */
    @Volatile
    private var constructor: Constructor<FollowBody>? = null

    override fun fromJson(reader: JsonReader): FollowBody {
        var source: FollowSourceMapping? = null
        // All bits set means every parameter still takes its default, and bit 0 stands for source.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    source = sourceAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val localConstructor: Constructor<FollowBody>? = constructor
        // For example, a present source key gives -1 and ~1 = -2, so the direct constructor runs,
        // while an absent key leaves the mask at -1.
        val result = if (mask == -2) {
            FollowBody(source)
        } else {
            val constructor = localConstructor ?: (FollowBody::class.java.getDeclaredConstructor(FollowSourceMapping::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it })
            // The mask tells Kotlin's default constructor which arguments to replace with their
            // defaults, and the trailing null fills the marker parameter.
            constructor.newInstance(source, mask, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: FollowBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("source")
        sourceAdapter.toJson(writer, value.source)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FollowBody)"
}
