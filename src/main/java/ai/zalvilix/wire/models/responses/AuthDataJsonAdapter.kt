/*
 * Converts AuthData to and from JSON through Moshi, building one adapter per field at construction
 * and reusing them on every call. fromJson reads fields in any order into nullable locals, skips
 * unknown keys, and builds AuthData only after the object closes. All four fields are required, so
 * a JSON null or an absent key throws. toJson writes all four keys in a fixed order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Experiments
import ai.zalvilix.wire.models.SelfProfile
import app.enums.OnboardingStep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [AuthData].
 */
internal class AuthDataJsonAdapter(moshi: Moshi) : JsonAdapter<AuthData>() {

    /**
     * selectName returns a name's position in this list, which must match the branch numbers in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("token", "nux_steps_needed", "user", "experiments")

    private val tokenAdapter = moshi.adapter<String>(String::class.java, emptySet(), "token")

    /**
     * Built from a parameterized List type so each element is decoded as an OnboardingStep.
     */
    private val nuxStepsNeededAdapter = moshi.adapter<List<OnboardingStep>>(
        Types.newParameterizedType(List::class.java, OnboardingStep::class.java),
        emptySet(),
        "nuxStepsNeeded",
    )

    private val userAdapter = moshi.adapter<SelfProfile>(SelfProfile::class.java, emptySet(), "user")

    private val experimentsAdapter = moshi.adapter<Experiments>(Experiments::class.java, emptySet(), "experiments")

    override fun fromJson(reader: JsonReader): AuthData {
        var token: String? = null
        var nuxStepsNeeded: List<OnboardingStep>? = null
        var user: SelfProfile? = null
        var experiments: Experiments? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = tokenAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)
                // A JSON null throws here with both the property name and the JSON key,
                // nuxStepsNeeded and nux_steps_needed, in the error.
                1 -> nuxStepsNeeded = nuxStepsNeededAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nuxStepsNeeded", "nux_steps_needed", reader)
                2 -> user = userAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user", "user", reader)
                3 -> experiments = experimentsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("experiments", "experiments", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If a key repeats, the last value read wins, since each branch overwrites its local.
        return AuthData(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            nuxStepsNeeded = nuxStepsNeeded ?: throw Util.missingProperty("nuxStepsNeeded", "nux_steps_needed", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            experiments = experiments ?: throw Util.missingProperty("experiments", "experiments", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthData?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("token")
        tokenAdapter.toJson(writer, value.token)
        writer.name("nux_steps_needed")
        nuxStepsNeededAdapter.toJson(writer, value.nuxStepsNeeded)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.name("experiments")
        experimentsAdapter.toJson(writer, value.experiments)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(AuthData)"
}
