/*
 * Serializes TabPreferences as a JSON object with a mode value and two tab lists under
 * suggested_tabs and selected_tabs. Mode uses the adapter Moshi supplies for TriggerMode, and both
 * lists share one List<FeedTab> adapter. fromJson accepts keys in any order, skips unknown ones
 * and requires all three; toJson writes them in fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.enums.TriggerMode
import com.squareup.moshi.Types

class TabPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<TabPreferences>() {
    /**
     * These are the snake_case wire names, not the Kotlin property names; positions 0, 1 and 2 are
     * what fromJson matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mode", "suggested_tabs", "selected_tabs")

    private val modeAdapter: JsonAdapter<TriggerMode> = moshi.adapter(
        TriggerMode::class.java, emptySet(), "mode"
    )

    /**
     * Decodes both tab lists since they share an element type; "suggestedTabs" is only the field
     * name given to the lookup.
     */
    private val tabListAdapter: JsonAdapter<List<FeedTab>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FeedTab::class.java), emptySet(), "suggestedTabs"
    )

    override fun fromJson(reader: JsonReader): TabPreferences {
        var mode: TriggerMode? = null
        var suggestedTabs: List<FeedTab>? = null
        var selectedTabs: List<FeedTab>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mode = modeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode", reader)
                }

                1 -> {
                    // A null list throws unexpectedNull naming both the property and its key, e.g.
                    // "suggestedTabs" and "suggested_tabs".
                    suggestedTabs =
                        tabListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "suggestedTabs",
                            "suggested_tabs",
                            reader
                        )
                }

                2 -> {
                    selectedTabs =
                        tabListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "selectedTabs",
                            "selected_tabs",
                            reader
                        )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Any of the three keys never seen fails here with missingProperty, after endObject has
        // consumed the whole object.
        return TabPreferences(
            mode = mode ?: throw Util.missingProperty("mode", "mode", reader),
            suggestedTabs = suggestedTabs ?: throw Util.missingProperty("suggestedTabs", "suggested_tabs", reader),
            selectedTabs = selectedTabs ?: throw Util.missingProperty("selectedTabs", "selected_tabs", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TabPreferences?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("mode")
        modeAdapter.toJson(writer, value.mode)

        writer.name("suggested_tabs")
        tabListAdapter.toJson(writer, value.suggestedTabs)

        writer.name("selected_tabs")
        tabListAdapter.toJson(writer, value.selectedTabs)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TabPreferences)"
}
