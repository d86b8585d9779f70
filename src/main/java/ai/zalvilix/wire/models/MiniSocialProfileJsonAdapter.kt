/*
 * Converts MiniSocialProfile to and from JSON, mapping display_name to displayName. fromJson
 * requires display_name and reputation. It tracks with a bit mask whether biography appeared,
 * which chooses between the plain constructor and Kotlin's default-argument constructor; the
 * latter is looked up by reflection once and cached in constructorRef. toJson writes all three
 * keys back.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MiniSocialProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MiniSocialProfile>() {
    /**
     * selectName returns the position of a name in this list, which the branches in fromJson
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("display_name", "reputation",
        "biography")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "displayName")

    /**
     * reputation is read as a primitive long, so a JSON null for it throws instead of being
     * stored.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "reputation")

    private val biographyAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "biography")

    /**
     * This is set on the first read without a biography key. Concurrent first reads may each look
     * the constructor up before one of them stores it.
     */
    @Volatile
    private var constructorRef: Constructor<MiniSocialProfile>? = null

    override fun fromJson(reader: JsonReader): MiniSocialProfile {
        var displayName: String? = null
        var reputation: Long? = null
        var biography: String? = null
        // Bits of the default-arguments mask; a cleared bit means the parameter was read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped with their values, and a repeated key keeps
            // its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> displayName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("displayName", "display_name", reader)
                1 -> reputation = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("reputation", "reputation", reader)
                2 -> {
                    biography = biographyAdapter.fromJson(reader)
                    // Clearing 0x04 even for a JSON null keeps the explicit null from being
                    // replaced by the default.
                    mask = mask and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // The optional property was present, so no defaults are needed.
        if (mask == -5) {
            return MiniSocialProfile(
                displayName = displayName ?: throw Util.missingProperty("displayName",
                        "display_name", reader),
                reputation = reputation ?: throw Util.missingProperty("reputation", "reputation",
                        reader),
                biography = biography
            )
        } else {
            // The signature (String, long, String, int, marker) is Kotlin's compiled
            // default-argument constructor; the int is the mask, whose set bit 0x04 makes
            // biography take its default.
            val localConstructorRef = this.constructorRef
                    ?: MiniSocialProfile::class.java.getDeclaredConstructor(String::class.java,
                            Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // A missing display_name or reputation still throws before the call, and the trailing
            // null fills the marker parameter.
            return localConstructorRef.newInstance(displayName ?: throw Util.missingProperty("displayName",
                    "display_name", reader), reputation ?: throw Util.missingProperty("reputation",
                    "reputation", reader), biography, mask, null)
        }
    }

    /**
     * A null value_ throws; otherwise the keys are written in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: MiniSocialProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display_name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("reputation")
        longAdapter.toJson(writer, value_.reputation)
        writer.name("biography")
        biographyAdapter.toJson(writer, value_.biography)
        writer.endObject()
    }

    /**
     * The capacity 39 is the exact result length: 21 for the prefix, 17 for the class name and 1
     * for the bracket.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MiniSocialProfile").append(')')
    }
}
