/*
 * Converts between JSON objects and ConfirmPhoneResponse, using one delegate adapter per property
 * that is fetched from the Moshi instance at construction. fromJson matches each key by index,
 * keeps values in nullable locals and then checks that the four required ones were seen. A bit
 * mask records whether experiments was read, and that picks either the plain constructor or a
 * cached reflective constructor that applies its default. toJson writes all five keys in a fixed
 * order. Unknown keys are skipped, and a repeated key keeps its last value.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Experiments
import ai.zalvilix.wire.models.SelfProfile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.enums.OnboardingStep as NuxStep
import java.lang.reflect.Constructor

internal class ConfirmPhoneResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfirmPhoneResponse>() {
    /**
     * The indices here are what selectName returns, so this order must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user",
        "token",
        "new_user",
        "nux_steps_needed",
        "experiments",
    )

    /**
     * The last argument is a field name that Moshi uses in error messages from adapter lookup.
     */
    private val userAdapter: JsonAdapter<SelfProfile> = moshi.adapter(
        SelfProfile::class.java,
        emptySet(),
        "user",
    )

    private val tokenAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "token",
    )

    private val newUserAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "newUser",
    )

    private val nuxStepsNeededAdapter: JsonAdapter<List<NuxStep>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NuxStep::class.java),
        emptySet(),
        "nuxStepsNeeded",
    )

    private val experimentsAdapter: JsonAdapter<Experiments?> = moshi.adapter(
        Experiments::class.java,
        emptySet(),
        "experiments",
    )

    @Volatile
    private var constructorRef: Constructor<ConfirmPhoneResponse>? = null

    override fun fromJson(reader: JsonReader): ConfirmPhoneResponse {
        var user: SelfProfile? = null
        var token: String? = null
        var newUser: Boolean? = null
        var nuxStepsNeeded: List<NuxStep>? = null
        var experiments: Experiments? = null
        // All bits set means every defaultable argument still needs its default. Experiments is
        // parameter index 4, so bit 4 (0x10) tracks it.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> user = userAdapter.fromJson(reader)
                    ?: throw unexpectedNull("user", "user", reader)
                1 -> token = tokenAdapter.fromJson(reader)
                    ?: throw unexpectedNull("token", "token", reader)
                2 -> newUser = newUserAdapter.fromJson(reader)
                    ?: throw unexpectedNull("newUser", "new_user", reader)
                3 -> nuxStepsNeeded = nuxStepsNeededAdapter.fromJson(reader)
                    ?: throw unexpectedNull("nuxStepsNeeded", "nux_steps_needed", reader)
                4 -> {
                    experiments = experimentsAdapter.fromJson(reader)
                    // Clearing bit 4 gives 0xffffffef, which marks experiments as supplied even
                    // when its JSON value was null.
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                -1 -> {
                    // selectName gave -1 for a key not listed in options, so its name and its
                    // whole value, nested or not, are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with experiments present, mask1 becomes -1 and 0xffffffef, which equals this
        // value, so the ordinary constructor runs. Without it, mask1 stays -1 and the else branch
        // lets the default apply.
        if (mask1 == 0xffffffef.toInt()) {
            return ConfirmPhoneResponse(
                user = user ?: throw missingProperty("user", "user", reader),
                token = token ?: throw missingProperty("token", "token", reader),
                newUser = newUser ?: throw missingProperty("newUser", "new_user", reader),
                nuxStepsNeeded = nuxStepsNeeded ?: throw missingProperty(
                    "nuxStepsNeeded",
                    "nux_steps_needed",
                    reader,
                ),
                experiments = experiments,
            )
        } else {
            // This is Kotlin's default-argument constructor: the five values, then the int mask,
            // then a marker argument. Only mask bits for parameters that declare defaults are
            // consulted.
            val constructorRef = this.constructorRef
                ?: ConfirmPhoneResponse::class.java.getDeclaredConstructor(
                    SelfProfile::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    Experiments::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The required properties are checked before the call, so a missing token throws
            // before reflection is used.
            return constructorRef.newInstance(
                user ?: throw missingProperty("user", "user", reader),
                token ?: throw missingProperty("token", "token", reader),
                newUser ?: throw missingProperty("newUser", "new_user", reader),
                nuxStepsNeeded ?: throw missingProperty(
                    "nuxStepsNeeded",
                    "nux_steps_needed",
                    reader,
                ),
                experiments,
                mask1,
                null
            )
        }
    }

    /**
     * Null input is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ConfirmPhoneResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.name("token")
        tokenAdapter.toJson(writer, value_.token)
        writer.name("new_user")
        newUserAdapter.toJson(writer, value_.newUser)
        writer.name("nux_steps_needed")
        nuxStepsNeededAdapter.toJson(writer, value_.nuxStepsNeeded)
        // Whether a null experiments appears in the output depends on the writer's serializeNulls
        // setting.
        writer.name("experiments")
        experimentsAdapter.toJson(writer, value_.experiments)
        writer.endObject()
    }

    /**
     * The capacity of 42 is the exact length: 21 for the prefix, 20 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ConfirmPhoneResponse").append(')')
    }
}
