/*
 * Converts ProfileCompletion to and from a JSON object with snake_case keys using Moshi. fromJson
 * reads keys in any order into nullable locals, skips unknown keys, and then builds the object.
 * toJson writes all five keys in a fixed order, and writes dismiss_key even when it is null. The
 * four required fields share two delegate adapters. A bit mask records whether dismiss_key was
 * present, so that ProfileCompletion's own default can apply when it is absent.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileCompletionJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileCompletion>() {

    /**
     * The index of each name here is what selectName returns and what the when branches below
     * match on, so reordering the names would send values to the wrong fields.
     */
    private val options: Options =
        Options.of("message", "call_to_action", "total_steps", "completed_steps", "dismiss_key")
    private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "totalSteps")
    private val dismissKeyAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "dismissKey")

    /**
     * Filled on first use by fromJson. Volatile makes the cached constructor visible to other
     * threads; if two threads race, the lookup only runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<ProfileCompletion>? = null

    override fun fromJson(reader: JsonReader): ProfileCompletion {
        reader.beginObject()
        var message: String? = null
        var callToAction: String? = null
        var totalSteps: Long? = null
        var completedSteps: Long? = null
        var dismissKey: String? = null

        // Each set bit marks a constructor parameter that should take its default. Only bit 4
        // (dismissKey, value 0x10) is ever cleared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails right here. An absent key fails
                // later, in the missingProperty checks.
                0 -> message = messageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                1 -> callToAction = messageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("callToAction", "call_to_action", reader)
                2 -> totalSteps = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalSteps", "total_steps", reader)
                3 -> completedSteps = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("completedSteps", "completed_steps", reader)
                4 -> {
                    // Null is accepted. Any appearance of the key, even with a null value, counts
                    // as supplied and clears the bit.
                    dismissKey = dismissKeyAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, -1 with bit 4 cleared is 0xFFFFFFEF, which means dismiss_key was present.
        // All arguments are then known, so the primary constructor is called directly.
        if (mask == 0xFFFFFFEF.toInt()) {
            return ProfileCompletion(
                message ?: throw Util.missingProperty("message", "message", reader),
                callToAction ?: throw Util.missingProperty("callToAction", "call_to_action", reader),
                totalSteps ?: throw Util.missingProperty("totalSteps", "total_steps", reader),
                completedSteps ?: throw Util.missingProperty("completedSteps", "completed_steps", reader),
                dismissKey,
            )
        }

        // Reached only when dismiss_key was absent. The synthetic constructor takes the mask plus
        // a marker argument and applies the default for dismissKey; it is looked up reflectively
        // once and cached.
        val constructor = constructorRef ?: ProfileCompletion::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        return constructor.newInstance(
            message ?: throw Util.missingProperty("message", "message", reader),
            callToAction ?: throw Util.missingProperty("callToAction", "call_to_action", reader),
            totalSteps ?: throw Util.missingProperty("totalSteps", "total_steps", reader),
            completedSteps ?: throw Util.missingProperty("completedSteps", "completed_steps", reader),
            dismissKey,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfileCompletion?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.name("call_to_action")
        messageAdapter.toJson(writer, value.callToAction)
        writer.name("total_steps")
        longAdapter.toJson(writer, value.totalSteps)
        writer.name("completed_steps")
        longAdapter.toJson(writer, value.completedSteps)
        writer.name("dismiss_key")
        dismissKeyAdapter.toJson(writer, value.dismissKey)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProfileCompletion)"
}
