/*
 * Converts StreakStats to and from a JSON object with keys current, max_achieved, update_message
 * and levels. fromJson reads the keys in any order into nullable locals and skips unknown ones. It
 * then builds the object through the primary constructor, or, when update_message was absent,
 * through a reflectively found constructor that fills defaults from a bit mask. toJson writes all
 * four keys in fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class StreakStatsJsonAdapter(moshi: Moshi) : JsonAdapter<StreakStats>() {
    /**
     * selectName returns the position in this list: 0 current, 1 max_achieved, 2 update_message, 3
     * levels, matched by number in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("current", "max_achieved", "update_message", "levels")

    /**
     * Serves both current and max_achieved, since both are plain Long values.
     */
    private val currentAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(), "current"
    )

    private val updateMessageAdapter: JsonAdapter<StreakDisplayUpdateMessage?> = moshi.adapter(
        StreakDisplayUpdateMessage::class.java, emptySet(), "updateMessage"
    )

    private val levelsAdapter: JsonAdapter<List<StreakLevel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, StreakLevel::class.java),
        emptySet(),
        "levels"
    )

    /**
     * Caches the defaults-aware constructor after its first lookup; volatile so other threads see
     * the stored reference, and concurrent first calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<StreakStats>? = null

    override fun fromJson(reader: JsonReader): StreakStats {
        var current: Long? = null
        var maxAchieved: Long? = null
        var updateMessage: StreakDisplayUpdateMessage? = null
        var levels: List<StreakLevel>? = null
        // Starts with every bit set; bit 2 (value 4) stands for update_message and is the only bit
        // this method clears.
        var missingMask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    current = currentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "current",
                        "current",
                        reader
                    )
                }

                1 -> {
                    maxAchieved = currentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "maxAchieved",
                        "max_achieved",
                        reader
                    )
                }

                2 -> {
                    updateMessage = updateMessageAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // kept instead of being replaced by the default.
                    missingMask = missingMask and 4.inv()
                }

                3 -> {
                    levels = levelsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("levels", "levels", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Every defaulted parameter was read, so the primary constructor can be used directly
        if (missingMask == -5) {
            return StreakStats(
                current = current ?: throw Util.missingProperty("current", "current", reader),
                maxAchieved = maxAchieved ?: throw Util.missingProperty("maxAchieved", "max_achieved", reader),
                updateMessage = updateMessage,
                levels = levels ?: throw Util.missingProperty("levels", "levels", reader)
            )
        }

        // Reached only when update_message never appeared, so the mask stays -1; Kotlin's
        // default-argument constructor reads set bit 2 as "use the declared default for the third
        // parameter".
        val ctor = constructorRef ?: StreakStats::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            StreakDisplayUpdateMessage::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Required fields are still checked here, so a missing current, max_achieved or levels
        // fails with missingProperty; the final null fills the marker slot.
        return ctor.newInstance(
            current ?: throw Util.missingProperty("current", "current", reader),
            maxAchieved ?: throw Util.missingProperty("maxAchieved", "max_achieved", reader),
            updateMessage,
            levels ?: throw Util.missingProperty("levels", "levels", reader),
            missingMask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: StreakStats?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("current")
        currentAdapter.toJson(writer, value.current)

        writer.name("max_achieved")
        currentAdapter.toJson(writer, value.maxAchieved)

        writer.name("update_message")
        updateMessageAdapter.toJson(writer, value.updateMessage)

        writer.name("levels")
        levelsAdapter.toJson(writer, value.levels)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StreakStats)"
}
