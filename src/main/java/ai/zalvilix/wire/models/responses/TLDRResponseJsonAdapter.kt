package ai.zalvilix.wire.models.responses

import ej.e0_2
import ej.l_2
import ej.q_2
import ej.t_2
import fj.f_2
import java.lang.reflect.Constructor
import jh.b_2

internal class TLDRResponseJsonAdapter(
  moshi: e0_2
) : l_2<TLDRResponse>() {
  private val options: b_2 = b_2.h("summary")

  private val stringAdapter: l_2<String?> = moshi.c(String::class.java, emptySet(),
      "summary")

  @Volatile
  private var constructorRef: Constructor<TLDRResponse>? = null

  override fun a(reader: q_2): TLDRResponse {
    var summary: String? = null
    // Bits still set mark parameters left to their default values.
    var mask0 = -1
    reader.b()
    while (reader.u()) {
      when (reader.R(options)) {
        0 -> {
          summary = stringAdapter.a(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.S()
          reader.X()
        }
      }
    }
    reader.n()
    // If only bit 0 was cleared (-1 becomes -2), summary was read and the plain constructor
    // applies.
    if (mask0 == -2) {
      return TLDRResponse(
          summary = summary
      )
    } else {
      // Otherwise the default-aware constructor takes the mask and fills in summary's default.
      // Concurrent first calls may each look it up, and either stored result is used later.
      val localConstructor: Constructor<TLDRResponse> = this.constructorRef
          ?: TLDRResponse::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, f_2.c).also { this.constructorRef = it }
      return localConstructor.newInstance(
          summary,
          mask0,
          null
      )
    }
  }

  override fun g(writer: t_2, value_: TLDRResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.t("summary")
    stringAdapter.g(writer, value_.summary)
    writer.g()
  }

  /**
   * Capacity 34 is the exact result length: 21 + 12 + 1 characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TLDRResponse").append(')') }
}
