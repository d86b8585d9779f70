package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.TabPreferences
import ej.e0_2
import ej.l_2
import ej.q_2
import ej.t_2
import fj.f_2
import jh.b_2

internal class TabPreferencesResponseJsonAdapter(
  moshi: e0_2
) : l_2<TabPreferencesResponse>() {
  private val options: b_2 = b_2.h("preferences")

  private val preferencesAdapter: l_2<TabPreferences> =
      moshi.c(TabPreferences::class.java, emptySet(), "preferences")

  override fun a(reader: q_2): TabPreferencesResponse {
    var preferences: TabPreferences? = null
    reader.b()
    while (reader.u()) {
      when (reader.R(options)) {
        // An explicit null value throws here, before the check for a missing key at the end.
        0 -> preferences = preferencesAdapter.a(reader) ?:
            throw f_2.l("preferences", "preferences", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.S()
          reader.X()
        }
      }
    }
    reader.n()
    // Throws when the preferences key never appeared.
    return TabPreferencesResponse(
        preferences = preferences ?: throw f_2.g("preferences", "preferences",
            reader)
    )
  }

  override fun g(writer: t_2, value_: TabPreferencesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.t("preferences")
    preferencesAdapter.g(writer, value_.preferences)
    writer.g()
  }

  /**
   * Capacity 44 is the exact result length: 21 + 22 + 1 characters.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TabPreferencesResponse").append(')') }
}
