/*
 * Converts TabPreferencesRequest to and from a JSON object with keys selected_tabs and mode, using
 * Moshi adapters resolved once in the constructor. fromJson reads keys in any order into nullable
 * locals and throws at once on an explicit null. After the object closes, it reports a key that
 * never appeared. toJson rejects a null value and writes both keys in a fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Moshi as e0_2
import com.squareup.moshi.JsonAdapter as l_2
import com.squareup.moshi.JsonReader as q_2
import com.squareup.moshi.JsonWriter as t_2
import app.enums.TriggerMode
import com.squareup.moshi.internal.Util as f_2
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options as b_2

class TabPreferencesRequestJsonAdapter(moshi: e0_2) : l_2<TabPreferencesRequest>() {
    /**
     * Key order here fixes the indexes selectName returns below: 0 for selected_tabs, 1 for mode,
     * and -1 for any other key.
     */
    private val NAMES: b_2 = run {
        val builder: b_2 = b_2.of("selected_tabs", "mode")
        builder
    }

    /**
     * Types.newParameterizedType makes Moshi supply an adapter for a List of FeedTabIn, with an
     * element adapter, rather than a raw list.
     */
    private val nullableListOfFeedTabInAdapter__selectedTabs:
            l_2<List<FeedTabIn>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FeedTabIn::class.java),
            emptySet(),
            "selectedTabs"
        )

    private val nullableTriggerModeAdapter__mode: l_2<TriggerMode> =
        moshi.adapter(TriggerMode::class.java, emptySet(), "mode")

    override fun fromJson(reader: q_2): TabPreferencesRequest {
        reader.beginObject()

        var _selectedTabs: List<FeedTabIn>? = null
        var _mode: TriggerMode? = null

        while (reader.hasNext()) {
            // If a key appears more than once, each occurrence is parsed and the last one wins.
            when (reader.selectName(NAMES)) {
                0 -> {
                    _selectedTabs = nullableListOfFeedTabInAdapter__selectedTabs.fromJson(reader)
                    if (_selectedTabs == null) {
                        // An explicit JSON null fails here through unexpectedNull, which is a
                        // different error from the missingProperty raised later for an absent key.
                        throw f_2.unexpectedNull("selectedTabs", "selected_tabs", reader)
                    }
                }
                1 -> {
                    _mode = nullableTriggerModeAdapter__mode.fromJson(reader)
                    if (_mode == null) {
                        throw f_2.unexpectedNull("mode", "mode", reader)
                    }
                }
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        var _result: TabPreferencesRequest
        // Checks run after endObject, selected_tabs first, so an empty object {} reports only
        // selected_tabs.
        if (_selectedTabs == null) {
            throw f_2.missingProperty("selectedTabs", "selected_tabs", reader)
        } else {
            if (_mode == null) {
                throw f_2.missingProperty("mode", "mode", reader)
            } else {
                _result = TabPreferencesRequest(
                    _selectedTabs,
                    _mode,
                )
            }
        }
        return _result
    }

    override fun toJson(writer: t_2, value: TabPreferencesRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selected_tabs")
        nullableListOfFeedTabInAdapter__selectedTabs.toJson(writer, value.selectedTabs)
        writer.name("mode")
        nullableTriggerModeAdapter__mode.toJson(writer, value.mode)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(43) { append("GeneratedJsonAdapter(").append("TabPreferencesRequest").append(')') }
    }
}
