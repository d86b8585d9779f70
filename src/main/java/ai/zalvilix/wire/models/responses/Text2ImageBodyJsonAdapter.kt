package ai.zalvilix.wire.models.responses

import ej.e0_2
import ej.l_2
import ej.q_2
import ej.t_2
import fj.f_2
import java.lang.reflect.Constructor
import jh.b_2

internal class Text2ImageBodyJsonAdapter(
  moshi: e0_2
) : l_2<Text2ImageBody>() {
  private val options: b_2 = b_2.h("prompt", "existing_job_id")

  private val promptAdapter: l_2<String> = moshi.c(String::class.java, emptySet(),
      "prompt")

  private val existingJobIDAdapter: l_2<String?> =
      moshi.c(String::class.java, emptySet(), "existingJobID")

  @Volatile
  private var constructorRef: Constructor<Text2ImageBody>? = null

  override fun a(reader: q_2): Text2ImageBody {
    var prompt: String? = null
    var existingJobID: String? = null
    // Bits still set mark parameters left to their default values.
    var mask0 = -1
    reader.b()
    while (reader.u()) {
      when (reader.R(options)) {
        0 -> prompt = promptAdapter.a(reader) ?: throw f_2.l("prompt", "prompt",
            reader)
        1 -> {
          existingJobID = existingJobIDAdapter.a(reader)
          // Bit 1 tracks existingJobID. Bit 0 is never cleared because prompt has no default.
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.S()
          reader.X()
        }
      }
    }
    reader.n()
    // A mask of -1 with bit 1 cleared is -3, meaning existing_job_id was read and no default is
    // needed.
    if (mask0 == -3) {
      return Text2ImageBody(
          prompt = prompt ?: throw f_2.g("prompt", "prompt", reader),
          existingJobID = existingJobID
      )
    } else {
      // Without existing_job_id, bit 1 stays set and this constructor applies its default. prompt
      // must still be present or the call throws.
      val localConstructor: Constructor<Text2ImageBody> = this.constructorRef
          ?: Text2ImageBody::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, f_2.c)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
          prompt ?: throw f_2.g("prompt", "prompt", reader),
          existingJobID,
          mask0,
          null
      )
    }
  }

  override fun g(writer: t_2, value_: Text2ImageBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.t("prompt")
    promptAdapter.g(writer, value_.prompt)
    writer.t("existing_job_id")
    existingJobIDAdapter.g(writer, value_.existingJobID)
    writer.g()
  }

  /**
   * Capacity 36 is the exact result length: 21 + 14 + 1 characters.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("Text2ImageBody").append(')') }
}
