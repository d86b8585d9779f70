package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Post

import fc.b0_2
import fc.l_2
import fc.q_2
import fc.u_2
import fc.y_2

import gc.c_2

import java.lang.reflect.Constructor

import yc.z_2

class UserFeedResponseJsonAdapter(
    moshi: y_2
) : l_2<UserFeedResponse>() {
  private val options: q_2.a_2 = q_2.a_2.a("results",
      "cursor")

  private val resultsAdapter: l_2<List<Post>> =
      moshi.c(b0_2.d(MutableList::class.java, Post::class.java),
      z_2.j, "results")

  private val cursorAdapter: l_2<String?> =
      moshi.c(String::class.java, z_2.j, "cursor")

  /**
   * The constructor is cached after the first reflective lookup, so threads racing in may each
   * look it up once.
   */
  @Volatile
  private var constructorRef: Constructor<UserFeedResponse>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UserFeedResponse").append(')') }

  override fun a(reader: q_2): UserFeedResponse {
    var results: List<Post>? = null
    var cursor: String? = null
    // All bits set means every defaulted parameter is still missing. Only bit 1, which stands for
    // cursor, is used.
    var mask0 = -1
    reader.f()
    while (reader.q()) {
      when (reader.A(options)) {
        0 -> results = resultsAdapter.a(reader) ?: throw c_2.l("results", "results", reader)
        1 -> {
          cursor = cursorAdapter.a(reader)
          // This clears bit 1, since 0xfffffffd is -3, which is -1 with the value 2 removed. A
          // cursor key counts as set even when its value is null.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.E()
          reader.J()
        }
      }
    }
    reader.k()
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserFeedResponse(
          results = results ?: throw c_2.g("results", "results", reader),
          cursor = cursor
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<UserFeedResponse> = this.constructorRef ?:
          UserFeedResponse::class.java.getDeclaredConstructor(List::class.java, String::class.java, Int::class.javaPrimitiveType, c_2.c).also { this.constructorRef = it }
      return localConstructor.newInstance(
          results ?: throw c_2.g("results", "results", reader),
          cursor,
          mask0,
          null
      )
    }
  }

  override fun g(writer: u_2, value: UserFeedResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.f()
    writer.r("results")
    resultsAdapter.g(writer, value.results)
    // The cursor key is always written, even when value.cursor is null.
    writer.r("cursor")
    cursorAdapter.g(writer, value.cursor)
    writer.n()
  }
}
