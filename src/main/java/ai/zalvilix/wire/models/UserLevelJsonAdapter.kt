/*
 * Reads and writes UserLevel as a JSON object with snake_case keys through Moshi. fromJson matches
 * each key to its position in options, hands the value to one of four shared type adapters, and
 * keeps the results in nullable locals. Required fields fail on a JSON null or an absent key,
 * while the two optional strings record their presence in an int bit mask. When both optional keys
 * appeared, the primary constructor is used; otherwise a default-arguments constructor, found by
 * reflection and cached in constructorRef, fills in what is missing. toJson writes all ten keys in
 * declaration order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UserLevelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserLevel>() {
    /**
     * selectName returns a key's position in this list, so the order must match the when branches
     * in fromJson, and the entries at 8 and 9 must stay the optional fields whose mask bits are 8
     * and 9.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("goal", "name", "description", "color_hex", "show_feed_ring",
        "show_on_profile", "celebrate_title", "celebrate_label", "celebrate_sublabel",
        "recelebrate_toast")

    private val goalAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "goal")

    /**
     * Shared by the five required text fields; when it returns null, fromJson turns that into an
     * unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "showFeedRing")

    /**
     * Used for the two optional strings, where a JSON null is kept as the value instead of being
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "celebrateSublabel")

    /**
     * Cache of the default-arguments constructor, looked up the first time an object lacks an
     * optional key; Volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<UserLevel>? = null

    /**
     * Keys may come in any order, and a repeated key overwrites the value read earlier.
     */
    public override fun fromJson(reader: JsonReader): UserLevel {
        var goal: Long? = null
        var name: String? = null
        var description: String? = null
        var colorHex: String? = null
        var showFeedRing: Boolean? = null
        var showOnProfile: Boolean? = null
        var celebrateTitle: String? = null
        var celebrateLabel: String? = null
        var celebrateSublabel: String? = null
        var recelebrateToast: String? = null
        // A cleared bit marks an optional property that was read from the JSON.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Yields the key's index in options, or -1 for a key that is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unlisted keys are dropped together with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required field fails here with unexpectedNull, which is a
                // different error from the missingProperty raised later when the key never
                // appears.
                0 -> goal = goalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goal", "goal",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)
                3 -> colorHex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colorHex",
                        "color_hex", reader)
                4 -> showFeedRing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showFeedRing",
                        "show_feed_ring", reader)
                5 -> showOnProfile = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("showOnProfile", "show_on_profile", reader)
                6 -> celebrateTitle = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("celebrateTitle", "celebrate_title", reader)
                7 -> celebrateLabel = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("celebrateLabel", "celebrate_label", reader)
                8 -> {
                    celebrateSublabel = nullableStringAdapter.fromJson(reader)
                    // Clears bit 8 (0x100) even when the value read is null, so an explicit null
                    // counts as present and the default is not applied.
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    recelebrateToast = nullableStringAdapter.fromJson(reader)
                    // Clears bit 9 (0x200); once both optional keys are read, -1 has become
                    // 0xfffffcff, the value tested below.
                    mask = mask and 0xfffffdff.toInt()
                }
            }
        }
        // Consumes the closing brace; from here on, every check runs on the collected locals.
        reader.endObject()
        // Both optional properties present: no defaults needed, use the primary constructor.
        if (mask == 0xfffffcff.toInt()) {
            // Each required local is still checked, so an absent required key raises
            // missingProperty on this path too.
            return UserLevel(
                goal = goal ?: throw Util.missingProperty("goal", "goal", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                colorHex = colorHex ?: throw Util.missingProperty("colorHex", "color_hex", reader),
                showFeedRing = showFeedRing ?: throw Util.missingProperty("showFeedRing", "show_feed_ring",
                        reader),
                showOnProfile = showOnProfile ?: throw Util.missingProperty("showOnProfile", "show_on_profile",
                        reader),
                celebrateTitle = celebrateTitle ?: throw Util.missingProperty("celebrateTitle", "celebrate_title",
                        reader),
                celebrateLabel = celebrateLabel ?: throw Util.missingProperty("celebrateLabel", "celebrate_label",
                        reader),
                celebrateSublabel = celebrateSublabel,
                recelebrateToast = recelebrateToast,
            )
        } else {
            // The parameters mirror the ten properties in order, followed by the Int mask and the
            // DefaultConstructorMarker. Kotlin's default-arguments constructor treats a set mask
            // bit as a request for the default. For example, when only celebrate_sublabel is read,
            // the mask is 0xfffffeff, and the set bit 9 gives recelebrateToast its default of
            // null. Two threads may both perform the lookup; each then stores an equivalent
            // constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UserLevel> = this.constructorRef ?: UserLevel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // An optional slot that was not read is passed as null but ignored because its mask
            // bit is set; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                goal ?: throw Util.missingProperty("goal", "goal", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                colorHex ?: throw Util.missingProperty("colorHex", "color_hex", reader),
                showFeedRing ?: throw Util.missingProperty("showFeedRing", "show_feed_ring", reader),
                showOnProfile ?: throw Util.missingProperty("showOnProfile", "show_on_profile", reader),
                celebrateTitle ?: throw Util.missingProperty("celebrateTitle", "celebrate_title", reader),
                celebrateLabel ?: throw Util.missingProperty("celebrateLabel", "celebrate_label", reader),
                celebrateSublabel,
                recelebrateToast,
                mask,
                null
            )
        }
    }

    /**
     * Accepts non-null values only; to write a null, callers must wrap this adapter with nullSafe,
     * as the message says.
     */
    public override fun toJson(writer: JsonWriter, value_: UserLevel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are written every time, in declaration order; optional fields that hold
        // null still get their key and pass through nullableStringAdapter.
        writer.beginObject()
        writer.name("goal")
        goalAdapter.toJson(writer, value_.goal)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("color_hex")
        stringAdapter.toJson(writer, value_.colorHex)
        writer.name("show_feed_ring")
        booleanAdapter.toJson(writer, value_.showFeedRing)
        writer.name("show_on_profile")
        booleanAdapter.toJson(writer, value_.showOnProfile)
        writer.name("celebrate_title")
        stringAdapter.toJson(writer, value_.celebrateTitle)
        writer.name("celebrate_label")
        stringAdapter.toJson(writer, value_.celebrateLabel)
        writer.name("celebrate_sublabel")
        nullableStringAdapter.toJson(writer, value_.celebrateSublabel)
        writer.name("recelebrate_toast")
        nullableStringAdapter.toJson(writer, value_.recelebrateToast)
        writer.endObject()
    }

    /**
     * The capacity of 31 is the exact length: 21 characters for the prefix, 9 for UserLevel and 1
     * for the closing parenthesis.
     */
    public override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("UserLevel").append(')') }
}
