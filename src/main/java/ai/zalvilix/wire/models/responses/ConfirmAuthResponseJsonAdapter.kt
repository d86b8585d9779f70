/*
 * Converts between JSON objects and ConfirmAuthResponse values with Moshi, delegating each
 * property to an adapter obtained once from the Moshi instance at construction. fromJson matches
 * keys against a fixed options table and collects values into locals. It also tracks, in an int
 * bitmask, which of the two defaulted properties (experiments and profile_completion) it actually
 * saw. When both were seen it calls the constructor directly; otherwise it reflectively calls the
 * Kotlin default-arguments constructor, cached in a volatile field shared across calls. toJson
 * writes the same seven keys back in a fixed order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Experiments
import ai.zalvilix.wire.models.ProfileCompletion
import ai.zalvilix.wire.models.SelfProfile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import app.enums.OnboardingStep

class ConfirmAuthResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfirmAuthResponse>() {
    /**
     * Key order fixes the indices that selectName returns and that fromJson switches on: user is
     * 0, through profile_completion at 6.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "user",
            "token",
            "new_user",
            "nux_steps_needed",
            "experiments",
            "show_contacts_screen",
            "profile_completion",
        )

    private val userAdapter: JsonAdapter<SelfProfile> =
        moshi.adapter(SelfProfile::class.java, emptySet(), "user")

    private val tokenAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * Built for the primitive boolean type; this one adapter also reads and writes
     * show_contacts_screen, since both are non-null booleans.
     */
    private val newUserAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType ?: Boolean::class.java, emptySet(), "newUser")

    /**
     * The parameterized type makes Moshi supply a list adapter whose elements go through the
     * OnboardingStep adapter.
     */
    private val nuxStepsNeededAdapter: JsonAdapter<List<OnboardingStep>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OnboardingStep::class.java), emptySet(), "nuxStepsNeeded")

    private val experimentsAdapter: JsonAdapter<Experiments?> =
        moshi.adapter(Experiments::class.java, emptySet(), "experiments")

    private val profileCompletionAdapter: JsonAdapter<ProfileCompletion?> =
        moshi.adapter(ProfileCompletion::class.java, emptySet(), "profileCompletion")

    // Cached constructor that takes the default-value mask
    @Volatile
    private var cachedConstructor: Constructor<ConfirmAuthResponse>? = null

    /**
     * Reads one JSON object and throws if a required key is absent or carries JSON null; keys
     * outside the options table are ignored.
     */
    override fun fromJson(reader: JsonReader): ConfirmAuthResponse {
        reader.beginObject()
        var user: SelfProfile? = null
        var token: String? = null
        var newUser: Boolean? = null
        var nuxStepsNeeded: List<OnboardingStep>? = null
        var experiments: Experiments? = null
        var showContactsScreen: Boolean? = null
        var profileCompletion: ProfileCompletion? = null
        // All bits set means every parameter takes its default; bit n is cleared when the property
        // at constructor position n is read, so only bits 4 and 6 ever change here.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed, name and value both, so the reader stays
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    user = this.userAdapter.fromJson(reader)
                    if (user == null) {
                        // A present key with a null value fails here, before the post-loop checks
                        // for missing keys.
                        throw Util.unexpectedNull("user", "user", reader)
                    }
                }

                1 -> {
                    token = this.tokenAdapter.fromJson(reader)
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                }

                2 -> {
                    val tmp_newUser = this.newUserAdapter.fromJson(reader)
                    newUser = tmp_newUser
                    if (tmp_newUser == null) {
                        throw Util.unexpectedNull("newUser", "new_user", reader)
                    }
                }

                3 -> {
                    nuxStepsNeeded = this.nuxStepsNeededAdapter.fromJson(reader)
                    if (nuxStepsNeeded == null) {
                        throw Util.unexpectedNull("nuxStepsNeeded", "nux_steps_needed", reader)
                    }
                }

                4 -> {
                    experiments = this.experimentsAdapter.fromJson(reader)
                    // Clears bit 4, the constructor position of experiments, even when the value
                    // read is null, so an explicit null is passed instead of the default.
                    mask = mask and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    val tmp_showContactsScreen = this.newUserAdapter.fromJson(reader)
                    showContactsScreen = tmp_showContactsScreen
                    if (tmp_showContactsScreen == null) {
                        throw Util.unexpectedNull("showContactsScreen", "show_contacts_screen", reader)
                    }
                }

                6 -> {
                    profileCompletion = this.profileCompletionAdapter.fromJson(reader)
                    // Clears bit 6, the constructor position of profile_completion, under the same
                    // rule as experiments.
                    mask = mask and 0xFFFFFFBF.toInt()
                }
            }
        }
        reader.endObject()
        // -81 is all bits except 4 and 6 (0x10 + 0x40 = 80), so equality means both experiments
        // and profile_completion were in the JSON and no defaults are needed. With only
        // experiments present the mask is -17, which takes the reflective branch and lets
        // profile_completion fall to its default.
        return if (mask == -81) {
            // These checks catch required keys that never appeared at all.
            if (user == null) {
                throw Util.missingProperty("user", "user", reader)
            }
            if (token == null) {
                throw Util.missingProperty("token", "token", reader)
            }
            if (newUser == null) {
                throw Util.missingProperty("newUser", "new_user", reader)
            }
            if (nuxStepsNeeded == null) {
                throw Util.missingProperty("nuxStepsNeeded", "nux_steps_needed", reader)
            }
            if (showContactsScreen == null) {
                throw Util.missingProperty("showContactsScreen", "show_contacts_screen", reader)
            }
            ConfirmAuthResponse(
                user = user,
                token = token,
                newUser = newUser,
                nuxStepsNeeded = nuxStepsNeeded,
                experiments = experiments,
                showContactsScreen = showContactsScreen,
                profileCompletion = profileCompletion,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.cachedConstructor
            // Looks up the synthetic constructor taking the seven properties plus the mask int and
            // a marker. Concurrent first calls may each look it up; whichever result is stored
            // serves later calls.
            val constructor = localConstructor
                ?: ConfirmAuthResponse::class.java.getDeclaredConstructor(
                    SelfProfile::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType ?: Boolean::class.java,
                    List::class.java,
                    Experiments::class.java,
                    Boolean::class.javaPrimitiveType ?: Boolean::class.java,
                    ProfileCompletion::class.java,
                    Int::class.javaPrimitiveType ?: Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { cachedConstructor = it }

            if (user == null) {
                throw Util.missingProperty("user", "user", reader)
            }
            if (token == null) {
                throw Util.missingProperty("token", "token", reader)
            }
            if (newUser == null) {
                throw Util.missingProperty("newUser", "new_user", reader)
            }
            if (nuxStepsNeeded == null) {
                throw Util.missingProperty("nuxStepsNeeded", "nux_steps_needed", reader)
            }
            if (showContactsScreen == null) {
                throw Util.missingProperty("showContactsScreen", "show_contacts_screen", reader)
            }

            // The mask tells the constructor which parameters to replace with their defaults; the
            // trailing null fills the marker slot.
            constructor.newInstance(
                user,
                token,
                newUser,
                nuxStepsNeeded,
                experiments,
                showContactsScreen,
                profileCompletion,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ConfirmAuthResponse?,
    ) {
        // Null is rejected rather than written; wrapping with nullSafe() handles it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order and under the same names fromJson accepts, so the
        // output can be read back by fromJson.
        writer.beginObject()
        writer.name("user")
        this.userAdapter.toJson(writer, value_.user)
        writer.name("token")
        this.tokenAdapter.toJson(writer, value_.token)
        writer.name("new_user")
        this.newUserAdapter.toJson(writer, value_.newUser)
        writer.name("nux_steps_needed")
        this.nuxStepsNeededAdapter.toJson(writer, value_.nuxStepsNeeded)
        writer.name("experiments")
        this.experimentsAdapter.toJson(writer, value_.experiments)
        writer.name("show_contacts_screen")
        this.newUserAdapter.toJson(writer, value_.showContactsScreen)
        writer.name("profile_completion")
        this.profileCompletionAdapter.toJson(writer, value_.profileCompletion)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(capacity = 41) {
            append("GeneratedJsonAdapter(")
            append("ConfirmAuthResponse")
            append(')') // ktlint-disable string-template
        }
}
