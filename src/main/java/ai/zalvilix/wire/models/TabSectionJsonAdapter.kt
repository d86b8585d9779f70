/*
 * Converts TabSection to and from a JSON object with keys title and tabs, both required. fromJson
 * reads keys in any order into nullable locals and fails at once on an explicit null. After the
 * object closes it fails on a missing key, checking title first. toJson requires a non-null value
 * and writes title, then tabs.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Moshi as e0_2
import com.squareup.moshi.JsonAdapter as l_2
import com.squareup.moshi.JsonReader as q_2
import com.squareup.moshi.JsonWriter as t_2
import com.squareup.moshi.internal.Util as f_2
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options as b_2

class TabSectionJsonAdapter(moshi: e0_2) : l_2<TabSection>() {
    /**
     * Index 0 is title and index 1 is tabs in the when below; any other key gives -1 and is
     * skipped along with its value.
     */
    private val NAMES: b_2 = run {
        val builder: b_2 = b_2.of("title", "tabs")
        builder
    }

    private val stringAdapter__title: l_2<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The parameterized List type lets Moshi supply an adapter that parses each element as a
     * FeedTab.
     */
    private val nullableListOfFeedTabAdapter__tabs: l_2<List<FeedTab>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FeedTab::class.java), emptySet(), "tabs")

    override fun fromJson(reader: q_2): TabSection {
        reader.beginObject()

        var _title: String? = null
        var _tabs: List<FeedTab>? = null

        while (reader.hasNext()) {
            // A repeated key is parsed again and overwrites the earlier value.
            when (reader.selectName(NAMES)) {
                0 -> {
                    _title = stringAdapter__title.fromJson(reader)
                    if (_title == null) {
                        throw f_2.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> {
                    _tabs = nullableListOfFeedTabAdapter__tabs.fromJson(reader)
                    if (_tabs == null) {
                        throw f_2.unexpectedNull("tabs", "tabs", reader)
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

        var _result: TabSection
        if (_title == null) {
            throw f_2.missingProperty("title", "title", reader)
        } else {
            if (_tabs == null) {
                throw f_2.missingProperty("tabs", "tabs", reader)
            } else {
                _result = TabSection(
                    _title,
                    _tabs,
                )
            }
        }
        return _result
    }

    override fun toJson(writer: t_2, value: TabSection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter__title.toJson(writer, value.title)
        writer.name("tabs")
        nullableListOfFeedTabAdapter__tabs.toJson(writer, value.tabs)
        writer.endObject()
    }

    override fun toString(): String {
        // 32 only sets the builder's starting capacity; the result is the text
        // GeneratedJsonAdapter(TabSection).
        return buildString(32) { append("GeneratedJsonAdapter(").append("TabSection").append(')') }
    }
}
