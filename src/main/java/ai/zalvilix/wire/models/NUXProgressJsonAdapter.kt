/*
 * Converts NUXProgress to and from a JSON object whose five keys are all required. fromJson reads
 * each key into a nullable local and checks for missing keys only after endObject. NUXProgress
 * declares no defaults, so fromJson always builds the object with its ordinary constructor and
 * needs no mask or reflection. toJson writes the five keys back with the same adapters.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NUXProgressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NUXProgress>() {
    /**
     * The when branches in fromJson match the positions that selectName returns for these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("current", "levels",
        "max_reads_achieved", "show_ring_nux_bottom_sheet", "milestones")

    /**
     * This primitive long adapter serves both current and max_reads_achieved.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "current")

    /**
     * The List<UserLevel> type is built with Types.newParameterizedType so Moshi can choose the
     * element adapter for UserLevel.
     */
    private val levelsAdapter: JsonAdapter<List<UserLevel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UserLevel::class.java),
            emptySet(), "levels")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "showRingNuxBottomSheet")

    private val milestonesAdapter: JsonAdapter<List<NUXProgressMilestone>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NUXProgressMilestone::class.java),
            emptySet(), "milestones")

    override fun fromJson(reader: JsonReader): NUXProgress {
        var current: Long? = null
        var levels: List<UserLevel>? = null
        var maxReadsAchieved: Long? = null
        var showRingNuxBottomSheet: Boolean? = null
        var milestones: List<NUXProgressMilestone>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped along with their values; a repeated key keeps
            // the last value read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Any key given as JSON null throws at once, naming both the Kotlin property and
                // the JSON key.
                0 -> current = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("current", "current", reader)
                1 -> levels = levelsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("levels", "levels", reader)
                2 -> maxReadsAchieved = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("maxReadsAchieved", "max_reads_achieved", reader)
                3 -> showRingNuxBottomSheet = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("showRingNuxBottomSheet", "show_ring_nux_bottom_sheet", reader)
                4 -> milestones = milestonesAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("milestones", "milestones", reader)
            }
        }
        reader.endObject()
        // Each required key that never appeared throws here, in declaration order, so a body
        // missing both current and levels reports current.
        return NUXProgress(
            current = current ?: throw Util.missingProperty("current", "current", reader),
            levels = levels ?: throw Util.missingProperty("levels", "levels", reader),
            maxReadsAchieved = maxReadsAchieved ?: throw Util.missingProperty("maxReadsAchieved",
                    "max_reads_achieved", reader),
            showRingNuxBottomSheet = showRingNuxBottomSheet ?:
                    throw Util.missingProperty("showRingNuxBottomSheet", "show_ring_nux_bottom_sheet",
                            reader),
            milestones = milestones ?: throw Util.missingProperty("milestones", "milestones", reader)
        )
    }

    /**
     * A null value_ throws; otherwise the five keys are written in the same order as options, so
     * output read back by fromJson gives equal values.
     */
    override fun toJson(writer: JsonWriter, value_: NUXProgress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current")
        longAdapter.toJson(writer, value_.current)
        writer.name("levels")
        levelsAdapter.toJson(writer, value_.levels)
        writer.name("max_reads_achieved")
        longAdapter.toJson(writer, value_.maxReadsAchieved)
        writer.name("show_ring_nux_bottom_sheet")
        booleanAdapter.toJson(writer, value_.showRingNuxBottomSheet)
        writer.name("milestones")
        milestonesAdapter.toJson(writer, value_.milestones)
        writer.endObject()
    }

    /**
     * The capacity 33 is the exact result length: 21 for the prefix, 11 for the class name and 1
     * for the bracket.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("NUXProgress").append(')')
    }
}
