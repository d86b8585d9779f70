/*
 * Converts between JSON objects and StatsSection values, delegating each of the four properties to
 * an adapter taken from the Moshi instance at construction. Reading matches names against the
 * options table and records in a bitmask which defaulted properties were seen. It then builds the
 * result either with the plain constructor or with the Kotlin default-arguments constructor, found
 * by reflection and cached. Writing emits all four properties under their JSON names in a fixed
 * order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi-generated [JsonAdapter] for the [StatsSection] class.
 */
class StatsSectionJsonAdapter(moshi: Moshi) : JsonAdapter<StatsSection>() {

    /**
     * Caches the default-arguments constructor after its first reflective lookup; concurrent first
     * calls may each look it up, but each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<StatsSection>? = null

    /**
     * The index of each name here is the branch number selectName returns in fromJson, so
     * reordering these names means renumbering those branches.
     */
    private val options: Options = Options.of(
        "streak_display",
        "log_id",
        "log_context",
        "nux_tray_options",
    )

    private val streakDisplayAdapter: JsonAdapter<StreakDisplayUpdateMessage?> =
        moshi.adapter(StreakDisplayUpdateMessage::class.java, emptySet(), "streakDisplay")

    private val logIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "logID")

    private val logContextAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            ),
            emptySet(),
            "logContext"
        )

    private val nuxTrayOptionsAdapter: JsonAdapter<List<NUXTrayOption>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, NUXTrayOption::class.java),
            emptySet(),
            "nuxTrayOptions"
        )

    override fun toString(): String = "GeneratedJsonAdapter(StatsSection)"

    override fun fromJson(reader: JsonReader): StatsSection {
        reader.beginObject()

        // Each bit still set marks a property missing from the JSON, which keeps its constructor default.
        var mask = -1
        var streakDisplay: StreakDisplayUpdateMessage? = null
        var logID: String? = null
        var logContext: Map<String, String>? = null
        var nuxTrayOptions: List<NUXTrayOption>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    streakDisplay = streakDisplayAdapter.fromJson(reader)
                    // Bit values 1, 4 and 8 follow constructor parameter positions 0, 2 and 3; bit
                    // 2 belongs to logID, which is required and so is never cleared.
                    mask = mask and 1.inv()
                }

                // An explicit null for log_id fails at once, while a repeated log_id simply
                // overwrites the earlier value.
                1 -> logID = logIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logID", "log_id", reader)

                2 -> {
                    logContext = logContextAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    nuxTrayOptions = nuxTrayOptionsAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and then its value
                    // must both be consumed before the loop continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -14 is -1 with bits 1, 4 and 8 cleared, meaning every defaulted property was present, so
        // the plain constructor is enough. If only streak_display and log_context appear, mask is
        // -1 & ~1 & ~4 = -6; bit 8 is still set, and the reflective path below lets nuxTrayOptions
        // take its default.
        if (mask == -14) {
            return StatsSection(
                streakDisplay = streakDisplay,
                logID = logID ?: throw Util.missingProperty("logID", "log_id", reader),
                logContext = logContext,
                nuxTrayOptions = nuxTrayOptions
            )
        }

        val constructor: Constructor<StatsSection> = this.constructorRef
            ?: StatsSection::class.java.getDeclaredConstructor(
                StreakDisplayUpdateMessage::class.java,
                String::class.java,
                Map::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The trailing null fills the marker parameter; logID is checked again here because it has
        // no default to fall back on.
        return constructor.newInstance(
            streakDisplay,
            logID ?: throw Util.missingProperty("logID", "log_id", reader),
            logContext,
            nuxTrayOptions,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: StatsSection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("streak_display")
        streakDisplayAdapter.toJson(writer, value.streakDisplay)
        writer.name("log_id")
        logIdAdapter.toJson(writer, value.logID)
        writer.name("log_context")
        logContextAdapter.toJson(writer, value.logContext)
        writer.name("nux_tray_options")
        nuxTrayOptionsAdapter.toJson(writer, value.nuxTrayOptions)
        writer.endObject()
    }
}
