/*
 * Converts Rule to and from a JSON object with the keys trigger and action, passing each value to
 * the adapter Moshi supplies for Trigger or Action. Both keys are required when reading. Unknown
 * keys are skipped, and a missing or null key makes fromJson throw.
 */
package ai.zalvilix.wire.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RuleJsonAdapter(moshi: Moshi) : JsonAdapter<Rule>() {
    private val options: JsonReader.Options = JsonReader.Options.of("trigger","action")
    private val triggerAdapter: JsonAdapter<Trigger> = moshi.adapter<Trigger>(Trigger::class.java,
        emptySet(), "trigger")

    private val actionAdapter: JsonAdapter<Action> = moshi.adapter<Action>(Action::class.java,
        emptySet(), "action")

    override fun toString(): String = "GeneratedJsonAdapter(Rule)"

    override fun toJson(writer: JsonWriter, value_: Rule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trigger")
        triggerAdapter.toJson(writer, value_.trigger)
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Rule {
        var trigger: Trigger? = null
        var action: Action? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null, as in {"trigger":null}, throws at once through
                // Util.unexpectedNull instead of being stored. So the locals can only be null when
                // the key never appeared.
                0 -> trigger = triggerAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("trigger", "trigger", reader)
                1 -> action = actionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                    "action", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after endObject has consumed the whole object, trigger
        // before action. An object lacking both therefore reports trigger.
        return Rule(
            trigger = trigger ?: throw Util.missingProperty("trigger", "trigger", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader)
        )
    }
}
