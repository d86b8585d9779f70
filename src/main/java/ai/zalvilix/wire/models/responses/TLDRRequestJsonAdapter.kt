package ai.zalvilix.wire.models.responses

import ej.e0_2
import ej.l_2
import ej.q_2
import ej.t_2
import fj.f_2
import jh.b_2

internal class TLDRRequestJsonAdapter(
  moshi: e0_2
) : l_2<TLDRRequest>() {
  /**
   * Index order here must match the when branches below: 0 is article_id, 1 is type.
   */
  private val options: b_2 = b_2.h("article_id", "type")

  private val stringAdapter: l_2<String> = moshi.c(String::class.java, emptySet(),
      "articleID")

  override fun a(reader: q_2): TLDRRequest {
    var articleID: String? = null
    var type: String? = null
    reader.b()
    while (reader.u()) {
      when (reader.R(options)) {
        0 -> articleID = stringAdapter.a(reader) ?: throw f_2.l("articleID",
            "article_id", reader)
        1 -> type = stringAdapter.a(reader) ?: throw f_2.l("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.S()
          reader.X()
        }
      }
    }
    reader.n()
    // A repeated key keeps its last value, and a key never seen throws here.
    return TLDRRequest(
        articleID = articleID ?: throw f_2.g("articleID", "article_id", reader),
        type = type ?: throw f_2.g("type", "type", reader)
    )
  }

  override fun g(writer: t_2, value_: TLDRRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.t("article_id")
    stringAdapter.g(writer, value_.articleID)
    writer.t("type")
    stringAdapter.g(writer, value_.type)
    writer.g()
  }

  /**
   * Capacity 33 is the exact result length: 21 + 11 + 1 characters.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TLDRRequest").append(')') }
}
