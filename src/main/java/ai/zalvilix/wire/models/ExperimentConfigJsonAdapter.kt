/*
 * Reads and writes ExperimentConfig JSON with Moshi, mapping experiment_id and log_exposure onto
 * camelCase properties. Field adapters are fetched once, at construction. fromJson fills locals in
 * a loop driven by the keys, marks in a mask whether group was read, and picks either the direct
 * constructor or a cached reflective defaults constructor. A required key that is missing or null
 * raises a Moshi error naming both the property and the JSON key, and toJson emits the four keys
 * in a fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class ExperimentConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExperimentConfig>() {
    /**
     * Positions here are the selectName results handled in fromJson, from 0 for experiment_id to 3
     * for log_exposure.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("experiment_id", "group", "params", "log_exposure")

    private val experimentIDAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "experimentID",
        )
    private val groupAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "group",
        )
    /**
     * The parameterized List type carries ExperimentParam as its element type, so Moshi decodes
     * each element with its adapter for that class.
     */
    private val paramsAdapter: JsonAdapter<List<ExperimentParam>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ExperimentParam::class.java,
            ),
            emptySet(),
            "params",
        )
    /**
     * Primitive boolean adapter, matching the non-null Boolean property; fromJson still guards
     * against a null result.
     */
    private val logExposureAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "logExposure",
        )

    /**
     * Resolved on the first call in which group is absent, then reused; the field is volatile so
     * other threads see the stored value.
     */
    @Volatile
    private var cachedConstructor: Constructor<ExperimentConfig>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ExperimentConfig)"

    @Suppress("SpellCheckingInspection")
    override fun fromJson(reader: JsonReader): ExperimentConfig {
        reader.beginObject()
        // Only bit 1, which is group's constructor position, is ever cleared; every other bit
        // stays set.
        var mask = -1
        var experimentID: String? = null
        var group: String? = null
        var params: List<ExperimentParam>? = null
        var logExposure: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    experimentID =
                        experimentIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "experimentID",
                            "experiment_id",
                            reader,
                        )
                }
                1 -> {
                    group = groupAdapter.fromJson(reader)
                    // -3 equals ~0x2, so this clears bit 1 and the default for group is not used,
                    // even when the JSON value is null.
                    mask = mask and -3
                }
                2 -> {
                    params =
                        paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "params",
                            "params",
                            reader,
                        )
                }
                3 -> {
                    logExposure =
                        logExposureAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "logExposure",
                            "log_exposure",
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        // -1 and -3 gives -3, so this branch runs only when the group key was present; otherwise
        // mask stays -1 and the defaults constructor supplies group's default.
        if (mask == -3) {
            // All optional properties were read,
            // so call the constructor directly.
            return ExperimentConfig(
                experimentID =
                experimentID ?: throw Util.missingProperty(
                    "experimentID",
                    "experiment_id",
                    reader,
                ),
                group = group,
                params = params ?: throw Util.missingProperty("params", "params", reader),
                logExposure =
                logExposure ?: throw Util.missingProperty(
                    "logExposure",
                    "log_exposure",
                    reader,
                ),
            )
        } else {
            var localConstructor = cachedConstructor
            if (localConstructor == null) {
                localConstructor =
                    ExperimentConfig::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Boolean::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                cachedConstructor = localConstructor
            }
            // Missing required values are rejected before the call, so only group can fall back to
            // its default on this path.
            return localConstructor.newInstance(
                experimentID ?: throw Util.missingProperty(
                    "experimentID",
                    "experiment_id",
                    reader,
                ),
                group,
                params ?: throw Util.missingProperty("params", "params", reader),
                logExposure ?: throw Util.missingProperty(
                    "logExposure",
                    "log_exposure",
                    reader,
                ),
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ExperimentConfig?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written, including group when it is null; the writer's serializeNulls
        // setting decides whether that null appears in the output.
        writer.beginObject()
        writer.name("experiment_id")
        experimentIDAdapter.toJson(writer, value.experimentID)
        writer.name("group")
        groupAdapter.toJson(writer, value.group)
        writer.name("params")
        paramsAdapter.toJson(writer, value.params)
        writer.name("log_exposure")
        logExposureAdapter.toJson(writer, value.logExposure)
        writer.endObject()
    }
}
