/*
 * Converts UserFeedResponse to and from JSON, where results is required and cursor may be absent
 * or null. fromJson records in a bit mask whether cursor appeared. It then either calls the
 * constructor directly or falls back to Kotlin's synthetic defaults constructor, which is looked
 * up reflectively once and cached.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Post

import com.squareup.moshi.Types as b0_2
import com.squareup.moshi.JsonAdapter as l_2
import com.squareup.moshi.JsonReader as q_2
import com.squareup.moshi.JsonWriter as u_2
import com.squareup.moshi.Moshi as y_2

import com.squareup.moshi.internal.Util as c_2

import java.lang.reflect.Constructor


class UserFeedResponseJsonAdapter(
    moshi: y_2
) : l_2<UserFeedResponse>() {
  private val options: q_2.Options = q_2.Options.of("results",
      "cursor")

  private val resultsAdapter: l_2<List<Post>> =
      moshi.adapter(b0_2.newParameterizedType(MutableList::class.java, Post::class.java),
      emptySet(), "results")

  private val cursorAdapter: l_2<String?> =
      moshi.adapter(String::class.java, emptySet(), "cursor")

  @Volatile
  private var constructorRef: Constructor<UserFeedResponse>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UserFeedResponse").append(')') }

  override fun fromJson(reader: q_2): UserFeedResponse {
    var results: List<Post>? = null
    var cursor: String? = null
    // All bits start set, meaning use the default; bit 1 (value 2) belongs to cursor, the
    // parameter at index 1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> results = resultsAdapter.fromJson(reader) ?: throw c_2.unexpectedNull("results", "results", reader)
        1 -> {
          cursor = cursorAdapter.fromJson(reader)
          // Clearing bit 1 turns -1 into 0xfffffffd; an explicit JSON null still counts as
          // supplied, so cursor is null without the default being applied.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"results":[],"cursor":"a"} gives 0xfffffffd and takes the direct path, while
    // {"results":[]} leaves -1 and takes the reflective path, where the set bit makes the
    // constructor apply the default null.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserFeedResponse(
          results = results ?: throw c_2.missingProperty("results", "results", reader),
          cursor = cursor
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<UserFeedResponse> = this.constructorRef ?:
          UserFeedResponse::class.java.getDeclaredConstructor(List::class.java, String::class.java, Int::class.javaPrimitiveType, c_2.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the synthetic signature: the declared parameters, then the mask, then
      // null for the marker.
      return localConstructor.newInstance(
          results ?: throw c_2.missingProperty("results", "results", reader),
          cursor,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: u_2, value: UserFeedResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    resultsAdapter.toJson(writer, value.results)
    writer.name("cursor")
    cursorAdapter.toJson(writer, value.cursor)
    writer.endObject()
  }
}
