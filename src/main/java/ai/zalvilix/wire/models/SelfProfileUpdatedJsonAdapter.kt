/*
 * Converts between JSON objects and SelfProfileUpdated, reading self_profile with the SelfProfile
 * adapter and profile_completion with the ProfileCompletion adapter. fromJson uses mask0 to track
 * whether profile_completion appeared. If it did, fromJson calls the primary constructor.
 * Otherwise it passes the mask to the synthetic defaults constructor, which is looked up by
 * reflection once and cached in constructorRef. self_profile is required and cannot be null;
 * unknown keys are skipped.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SelfProfileUpdatedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelfProfileUpdated>() {
    private val options: JsonReader.Options = JsonReader.Options.of("self_profile", "profile_completion")

    private val selfProfileAdapter: JsonAdapter<SelfProfile> =
        moshi.adapter(SelfProfile::class.java, emptySet(), "selfProfile")

    private val nullableProfileCompletionAdapter: JsonAdapter<ProfileCompletion?> =
        moshi.adapter(ProfileCompletion::class.java, emptySet(), "profileCompletion")

    @Volatile
    private var constructorRef: Constructor<SelfProfileUpdated>? = null

    override fun fromJson(reader: JsonReader): SelfProfileUpdated {
        var selfProfile: SelfProfile? = null
        var profileCompletion: ProfileCompletion? = null
        reader.beginObject()
        // Each cleared bit marks a defaultable constructor parameter that was read from the JSON.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null here throws at once; an absent key is reported after the loop.
                0 -> selfProfile = selfProfileAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "selfProfile",
                    "self_profile",
                    reader
                )

                1 -> {
                    profileCompletion = nullableProfileCompletionAdapter.fromJson(reader)
                    // Clears bit 1, the bit for constructor parameter index 1.
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()
        // mask0 can only be -1 or -3. A value of -3 means profile_completion was read, even as an
        // explicit null, so the primary constructor gets the value that was read.
        if (mask0 == -3) {
            if (selfProfile == null) {
                throw Util.missingProperty("selfProfile", "self_profile", reader)
            }
            return SelfProfileUpdated(selfProfile, profileCompletion)
        }
        val localConstructorRef = constructorRef
        val constructor: Constructor<SelfProfileUpdated> = if (localConstructorRef == null) {
            // Types must match the synthetic constructor: the two properties, then the Int mask
            // and the marker class.
            val constructor: Constructor<SelfProfileUpdated> = SelfProfileUpdated::class.java.getDeclaredConstructor(
                SelfProfile::class.java,
                ProfileCompletion::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
            constructor
        } else {
            localConstructorRef
        }
        var result0: Array<Any?> = arrayOfNulls(4)
        // Reaching here means profile_completion was absent: mask0 is -1, and its set bit 1 makes
        // the constructor use the null default for slot 1.
        result0[0] = selfProfile ?: throw Util.missingProperty("selfProfile", "self_profile", reader)
        result0[1] = profileCompletion
        result0[2] = mask0
        result0[3] = null
        val result = constructor.newInstance(*result0)
        return result
    }

    override fun toJson(writer: JsonWriter, value: SelfProfileUpdated?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("self_profile")
        selfProfileAdapter.toJson(writer, value.selfProfile)
        writer.name("profile_completion")
        nullableProfileCompletionAdapter.toJson(writer, value.profileCompletion)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 is the exact length of GeneratedJsonAdapter(SelfProfileUpdated): 20 + 1 + 18
        // + 1.
        val stringBuilder: StringBuilder = StringBuilder(40)
            .append("GeneratedJsonAdapter").append('(')
            .append("SelfProfileUpdated")
        return stringBuilder.append(')').toString()
    }
}
