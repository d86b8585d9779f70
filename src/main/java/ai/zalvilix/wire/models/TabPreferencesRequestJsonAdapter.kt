package ai.zalvilix.wire.models

import ej.e0_2
import ej.l_2
import ej.q_2
import ej.t_2
import app.enums.TriggerMode
import fj.f_2
import io.ktor.utils.io.o_2
import jh.b_2
import qk.n0_2

class TabPreferencesRequestJsonAdapter(moshi: e0_2) : l_2<TabPreferencesRequest>() {
    /**
     * The position of each name here is the index matched below: 0 is selected_tabs and 1 is mode.
     */
    private val NAMES: b_2 = run {
        val builder: b_2 = b_2.h("selected_tabs", "mode")
        builder
    }

    private val nullableListOfFeedTabInAdapter__selectedTabs:
            l_2<List<FeedTabIn>> =
        moshi.c(
            o_2.L0(List::class.java, FeedTabIn::class.java),
            n0_2.v,
            "selectedTabs"
        )

    private val nullableTriggerModeAdapter__mode: l_2<TriggerMode> =
        moshi.c(TriggerMode::class.java, n0_2.v, "mode")

    override fun a(reader: q_2): TabPreferencesRequest {
        reader.b()

        var _selectedTabs: List<FeedTabIn>? = null
        var _mode: TriggerMode? = null

        while (reader.u()) {
            when (reader.R(NAMES)) {
                0 -> {
                    _selectedTabs = nullableListOfFeedTabInAdapter__selectedTabs.a(reader)
                    // An explicit JSON null is rejected here. An absent key is only caught after
                    // the loop. A repeated key keeps its last value.
                    if (_selectedTabs == null) {
                        throw f_2.l("selectedTabs", "selected_tabs", reader)
                    }
                }
                1 -> {
                    _mode = nullableTriggerModeAdapter__mode.a(reader)
                    if (_mode == null) {
                        throw f_2.l("mode", "mode", reader)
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

        var _result: TabPreferencesRequest
        // This runs once the whole object is consumed. If both keys are missing, the selected_tabs
        // error is the one reported.
        if (_selectedTabs == null) {
            throw f_2.g("selectedTabs", "selected_tabs", reader)
        } else {
            if (_mode == null) {
                throw f_2.g("mode", "mode", reader)
            } else {
                _result = TabPreferencesRequest(
                    _selectedTabs,
                    _mode,
                )
            }
        }
        return _result
    }

    override fun g(writer: t_2, value: TabPreferencesRequest?) {
        // A null value is refused instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        // Keys are written in the same order as NAMES.
        writer.t("selected_tabs")
        nullableListOfFeedTabInAdapter__selectedTabs.g(writer, value.selectedTabs)
        writer.t("mode")
        nullableTriggerModeAdapter__mode.g(writer, value.mode)
        writer.g()
    }

    override fun toString(): String {
        return buildString(43) { append("GeneratedJsonAdapter(").append("TabPreferencesRequest").append(')') }
    }
}
