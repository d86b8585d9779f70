/*
 * Converts SaveProfileResponse to and from JSON, mapping user, profile_completion and
 * needs_contact_import onto the Kotlin properties. Each field goes through a Moshi adapter that is
 * resolved once per adapter instance. Parsing skips unknown keys and records in a bitmask whether
 * profile_completion appeared. If it did, the constructor is called directly; otherwise a cached
 * reflective constructor lets the class apply its own default. Writing emits the three keys in a
 * fixed order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.ProfileCompletion
import ai.zalvilix.wire.models.SelfProfile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SaveProfileResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SaveProfileResponse>() {
    /**
     * Key order here fixes the indices selectName returns: 0 for user, 1 for profile_completion, 2
     * for needs_contact_import, and -1 for any other name.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "user",
                    "profile_completion",
                    "needs_contact_import"
            )

    private val userAdapter: JsonAdapter<SelfProfile> = moshi.adapter(SelfProfile::class.java,
            emptySet(), "user")

    private val nullableProfileCompletionAdapter: JsonAdapter<ProfileCompletion?> =
            moshi.adapter(ProfileCompletion::class.java, emptySet(), "profileCompletion")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "needsContactImport")

    @Volatile
    private var constructorRef: Constructor<SaveProfileResponse>? = null

    override fun fromJson(reader: JsonReader): SaveProfileResponse {
        var user: SelfProfile? = null
        var profileCompletion: ProfileCompletion? = null
        var needsContactImport: Boolean? = null
        // All bits start set. Bit 1 (value 2) is cleared when profile_completion is read, even as
        // an explicit null, so -1 after the loop means the key never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // user and needs_contact_import are treated as required. A JSON null fails here
                // and an absent key fails after the loop, and each error names the field, the key
                // and the reader path.
                0 -> user = userAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("user", "user", reader)
                1 -> {
                    profileCompletion = nullableProfileCompletionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> needsContactImport = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("needsContactImport", "needs_contact_import",
                                reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffd.toInt()) {
            @Suppress("UNCHECKED_CAST")
            SaveProfileResponse(
                user = user ?: throw Util.missingProperty("user", "user", reader),
                profileCompletion = profileCompletion,
                needsContactImport = needsContactImport ?: throw
                        Util.missingProperty("needsContactImport", "needs_contact_import", reader)
            )
        } else {
            // The constructor taking an extra int mask and a marker reads a set bit 1 as "use
            // profileCompletion's declared default", so the null passed here is ignored.
            val localConstructor = constructorRef ?:
                    SaveProfileResponse::class.java.getDeclaredConstructor(SelfProfile::class.java,
                    ProfileCompletion::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            localConstructor.newInstance(
                user ?: throw Util.missingProperty("user", "user", reader),
                profileCompletion,
                needsContactImport ?: throw Util.missingProperty("needsContactImport",
                        "needs_contact_import", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SaveProfileResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.name("profile_completion")
        nullableProfileCompletionAdapter.toJson(writer, value.profileCompletion)
        writer.name("needs_contact_import")
        booleanAdapter.toJson(writer, value.needsContactImport)
        writer.endObject()
    }

    /**
     * Capacity 41 is the 21-char prefix, the 19-char class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SaveProfileResponse").append(')')
    }
}
