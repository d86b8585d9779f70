/*
 * Converts PushSettingsRequest to and from a JSON object with one required key, "settings", whose
 * value is a map from strings to ToggleState. Reading walks the object's keys and hands the
 * "settings" value to a map adapter obtained from the Moshi instance. Any other key is skipped.
 * Reading fails if the value is null or the key never appears. Writing emits the same single key
 * through the same map adapter.
 */
package ai.zalvilix.wire.models.responses

import app.enums.ToggleState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class PushSettingsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushSettingsRequest>() {
    /**
     * selectName returns 0 for "settings" and -1 for any key not in this list.
     */
    private val options: Options = Options.of("settings")

    /**
     * Moshi uses the trailing "settings" argument to name the property in its error messages.
     */
    private val settingsAdapter: JsonAdapter<Map<String, ToggleState>> = moshi.adapter<Map<String, ToggleState>>(
        Types.newParameterizedType(
            Map::class.java, String::class.java,
            ToggleState::class.java
        ), emptySet(), "settings"
    )

    override fun fromJson(reader: JsonReader): PushSettingsRequest {
        var settings_0: Map<String, ToggleState>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                settings_0 = settingsAdapter.fromJson(reader)
                // An explicit JSON null is rejected here, separately from the missing-key check
                // after the loop.
                if (settings_0 == null) {
                        throw Util.unexpectedNull("settings", "settings", reader)

                }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
  // Only reached when the key never appeared; a repeated key just overwrites the earlier value.
  if (settings_0 == null) {
        throw Util.missingProperty("settings", "settings", reader)

  }
  return PushSettingsRequest(settings = settings_0)
    }

    override fun toJson(writer: JsonWriter, value_: PushSettingsRequest?) {
        // Only non-null requests are accepted; nullable callers must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("settings")
        settingsAdapter.toJson(writer, value_.settings)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the exact length of "GeneratedJsonAdapter(PushSettingsRequest)": 21 + 19 + 1
        // characters.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("PushSettingsRequest").append(')')
        }
    }
}
