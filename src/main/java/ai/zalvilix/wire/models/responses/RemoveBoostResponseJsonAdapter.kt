package ai.zalvilix.wire.models.responses

import fc.l_2
import fc.q_2
import fc.u_2
import fc.y_2

import gc.c_2

import yc.z_2

class RemoveBoostResponseJsonAdapter(
    moshi: y_2
) : l_2<RemoveBoostResponse>() {
  private val options: q_2.a_2 = q_2.a_2.a("was_removed")

  private val wasRemovedAdapter: l_2<Boolean> =
      moshi.c(Boolean::class.javaPrimitiveType, z_2.j,
      "wasRemoved")

  /**
   * The capacity 41 is 21, plus 19 for "RemoveBoostResponse", plus 1 for ')'.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RemoveBoostResponse").append(')') }

  override fun a(reader: q_2): RemoveBoostResponse {
    var wasRemoved: Boolean? = null
    reader.f()
    while (reader.q()) {
      when (reader.A(options)) {
        0 -> wasRemoved = wasRemovedAdapter.a(reader) ?: throw c_2.l("wasRemoved", "was_removed", reader)
        -1 -> {
          reader.E()
          reader.J()
        }
      }
    }
    reader.k()
    // A body without was_removed throws here instead of yielding false.
    return RemoveBoostResponse(
        wasRemoved = wasRemoved ?: throw c_2.g("wasRemoved", "was_removed",
            reader)
    )
  }

  override fun g(writer: u_2, value: RemoveBoostResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.f()
    writer.r("was_removed")
    wasRemovedAdapter.g(writer, value.wasRemoved)
    writer.n()
  }
}
