package ai.zalvilix.wire.models.responses

import fc.l_2
import fc.q_2
import fc.u_2
import fc.y_2

import gc.c_2

import yc.z_2

class ReactionRequestJsonAdapter(
    moshi: y_2
) : l_2<ReactionRequest>() {
  private val options: q_2.a_2 = q_2.a_2.a("adding")

  /**
   * The adapter is looked up for the primitive boolean type, and a JSON null for adding throws
   * rather than falling back to a value.
   */
  private val addingAdapter: l_2<Boolean> =
      moshi.c(Boolean::class.javaPrimitiveType, z_2.j,
      "adding")

  /**
   * The capacity 37 is 21, plus 15 for "ReactionRequest", plus 1 for ')'.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ReactionRequest").append(')') }

  override fun a(reader: q_2): ReactionRequest {
    var adding: Boolean? = null
    reader.f()
    while (reader.q()) {
      when (reader.A(options)) {
        0 -> adding = addingAdapter.a(reader) ?: throw c_2.l("adding", "adding", reader)
        -1 -> {
          reader.E()
          reader.J()
        }
      }
    }
    reader.k()
    return ReactionRequest(
        adding = adding ?: throw c_2.g("adding", "adding", reader)
    )
  }

  override fun g(writer: u_2, value: ReactionRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.f()
    writer.r("adding")
    addingAdapter.g(writer, value.adding)
    writer.n()
  }
}
