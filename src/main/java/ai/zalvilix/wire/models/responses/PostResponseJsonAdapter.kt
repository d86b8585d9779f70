package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Post

import fc.l_2
import fc.q_2
import fc.u_2
import fc.y_2

import gc.c_2

import yc.z_2

class PostResponseJsonAdapter(
    moshi: y_2
) : l_2<PostResponse>() {
  private val options: q_2.a_2 = q_2.a_2.a("post")

  private val postAdapter: l_2<Post> =
      moshi.c(Post::class.java, z_2.j, "post")

  /**
   * The capacity 34 is 21 for "GeneratedJsonAdapter(", plus 12 for "PostResponse", plus 1 for ')'.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PostResponse").append(')') }

  override fun a(reader: q_2): PostResponse {
    var post: Post? = null
    reader.f()
    while (reader.q()) {
      when (reader.A(options)) {
        0 -> post = postAdapter.a(reader) ?: throw c_2.l("post", "post", reader)
        -1 -> {
          reader.E()
          reader.J()
        }
      }
    }
    reader.k()
    // This throws if the post key never appeared. Unknown keys were ignored in the loop.
    return PostResponse(
        post = post ?: throw c_2.g("post", "post", reader)
    )
  }

  override fun g(writer: u_2, value: PostResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.f()
    writer.r("post")
    postAdapter.g(writer, value.post)
    writer.n()
  }
}
