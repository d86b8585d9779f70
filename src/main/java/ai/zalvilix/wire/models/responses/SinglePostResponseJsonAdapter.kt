package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Post

import fc.l_2
import fc.q_2
import fc.u_2
import fc.y_2

import gc.c_2

import yc.z_2

class SinglePostResponseJsonAdapter(
    moshi: y_2
) : l_2<SinglePostResponse>() {
  private val options: q_2.a_2 = q_2.a_2.a("result")

  private val resultAdapter: l_2<Post> =
      moshi.c(Post::class.java, z_2.j, "result")

  /**
   * The capacity 40 is 21, plus 18 for "SinglePostResponse", plus 1 for ')'.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SinglePostResponse").append(')') }

  override fun a(reader: q_2): SinglePostResponse {
    var result: Post? = null
    reader.f()
    while (reader.q()) {
      when (reader.A(options)) {
        // A null result throws here, while a missing result throws after the loop.
        0 -> result = resultAdapter.a(reader) ?: throw c_2.l("result", "result", reader)
        -1 -> {
          reader.E()
          reader.J()
        }
      }
    }
    reader.k()
    return SinglePostResponse(
        result = result ?: throw c_2.g("result", "result", reader)
    )
  }

  override fun g(writer: u_2, value: SinglePostResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.f()
    writer.r("result")
    resultAdapter.g(writer, value.result)
    writer.n()
  }
}
