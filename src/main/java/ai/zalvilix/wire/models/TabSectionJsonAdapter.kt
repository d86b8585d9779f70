package ai.zalvilix.wire.models

import ej.e0_2
import ej.l_2
import ej.q_2
import ej.t_2
import fj.f_2
import io.ktor.utils.io.o_2
import jh.b_2
import qk.n0_2

class TabSectionJsonAdapter(moshi: e0_2) : l_2<TabSection>() {
    /**
     * The position of each name here is the index matched below: 0 is title and 1 is tabs.
     */
    private val NAMES: b_2 = run {
        val builder: b_2 = b_2.h("title", "tabs")
        builder
    }

    private val stringAdapter__title: l_2<String> =
        moshi.c(String::class.java, n0_2.v, "title")

    private val nullableListOfFeedTabAdapter__tabs: l_2<List<FeedTab>> =
        moshi.c(o_2.L0(List::class.java, FeedTab::class.java), n0_2.v, "tabs")

    override fun a(reader: q_2): TabSection {
        reader.b()

        var _title: String? = null
        var _tabs: List<FeedTab>? = null

        while (reader.u()) {
            when (reader.R(NAMES)) {
                0 -> {
                    _title = stringAdapter__title.a(reader)
                    // An explicit null fails at once. A missing key fails after the loop. A
                    // duplicated key keeps its last value.
                    if (_title == null) {
                        throw f_2.l("title", "title", reader)
                    }
                }
                1 -> {
                    _tabs = nullableListOfFeedTabAdapter__tabs.a(reader)
                    if (_tabs == null) {
                        throw f_2.l("tabs", "tabs", reader)
                    }
                }
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.S()
                    reader.X()
                }
            }
        }

        reader.n()

        var _result: TabSection
        // Title is checked first, so its error wins when both keys are absent.
        if (_title == null) {
            throw f_2.g("title", "title", reader)
        } else {
            if (_tabs == null) {
                throw f_2.g("tabs", "tabs", reader)
            } else {
                _result = TabSection(
                    _title,
                    _tabs,
                )
            }
        }
        return _result
    }

    override fun g(writer: t_2, value: TabSection?) {
        // A null value is refused instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.t("title")
        stringAdapter__title.g(writer, value.title)
        writer.t("tabs")
        nullableListOfFeedTabAdapter__tabs.g(writer, value.tabs)
        writer.g()
    }

    override fun toString(): String {
        return buildString(32) { append("GeneratedJsonAdapter(").append("TabSection").append(')') }
    }
}
