/*
 * Converts UserPostHeaderExtras to and from JSON with the keys post_count and ideas_tray, both
 * optional. fromJson clears one mask bit for each key it sees and uses the primary constructor
 * only when both keys appeared. Otherwise a cached reflected constructor receives the mask, so the
 * missing fields take their defaults. toJson always writes both keys.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PostChallenge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** [JsonAdapter] for [UserPostHeaderExtras]. */
@Suppress("DEPRECATION")
class UserPostHeaderExtrasJsonAdapter(moshi: Moshi) :
  JsonAdapter<UserPostHeaderExtras>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "post_count",
      "ideas_tray",
  )

  /**
   * The boxed Long class lets the adapter return null for a JSON null rather than needing a
   * primitive value.
   */
  private val postCountAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "postCount")

  private val ideasTrayAdapter: JsonAdapter<List<PostChallenge>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PostChallenge::class.java),
      emptySet(), "ideasTray")

  @Volatile
  private var constructorRef: Constructor<UserPostHeaderExtras>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"UserPostHeaderExtras"})"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): UserPostHeaderExtras {
    var postCount: Long? = null
    var ideasTray: List<PostChallenge>? = null

    // Bits left set mark parameters that fall back to their default values
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // A null here is accepted and still clears the bit, so an explicit null is passed to the
          // constructor rather than the default.
          postCount = postCountAdapter.fromJson(reader)
          mask0 = mask0 and 0b1.inv()
        }

        1 -> {
          ideasTray = ideasTrayAdapter.fromJson(reader)
          mask0 = mask0 and 0b10.inv()
        }
      }
    }
    reader.endObject()

    // -4 means both keys were present. Example: {"post_count": 3} leaves mask0 at -2 with bit 1
    // still set, so ideasTray takes its default.
    return if (mask0 == 0b11.inv()) {
      UserPostHeaderExtras(
          postCount,
          ideasTray,
      )
    } else {
      // The parameter types must match the declared ones exactly, which is why the boxed Long
      // class and the raw List class are used.
      val localConstructor: Constructor<UserPostHeaderExtras> = constructorRef
          ?: UserPostHeaderExtras::class.java.getDeclaredConstructor(Long::class.javaObjectType,
        List::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it }

      localConstructor.newInstance(
          postCount,
          ideasTray,
          mask0,
          null,
      )
    }
  }

  /**
   * A null value must be handled by wrapping this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: UserPostHeaderExtras?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("post_count")
    postCountAdapter.toJson(writer, value_.postCount)

    writer.name("ideas_tray")
    ideasTrayAdapter.toJson(writer, value_.ideasTray)

    writer.endObject()
  }
}
