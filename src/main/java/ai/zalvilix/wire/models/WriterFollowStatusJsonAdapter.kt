/*
 * Converts WriterFollowStatus to and from a JSON object. fromJson collects the three values into
 * nullable locals and uses a bit mask to record whether updated_at appeared. It then picks the
 * plain constructor when updated_at appeared, or a reflectively found constructor that fills in
 * the default when it did not. Both required booleans are checked only after the object ends, so
 * their absence reports the JSON key.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker

public class WriterFollowStatusJsonAdapter(moshi: Moshi) : JsonAdapter<WriterFollowStatus>() {
  private val options: Options = Options.of("is_following",
      "notifications_enabled", "updated_at")

  /**
   * This one Boolean adapter serves both is_following and notifications_enabled, in fromJson and
   * in toJson.
   */
  private val isFollowingAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isFollowing")

  private val updatedAtAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "updatedAt")

  /**
   * Filled on the first fromJson call that lacks updated_at and reused afterwards; volatile so
   * other threads see the stored constructor.
   */
  @Volatile
  private var cachedConstructor: Constructor<WriterFollowStatus>? = null

  public override fun fromJson(reader: JsonReader): WriterFollowStatus {
    var isFollowing: Boolean? = null
    var notificationsEnabled: Boolean? = null
    var updatedAt: Date? = null
    // A set bit marks a defaulted parameter that is still unset. Bit 2 belongs to updatedAt, the
    // third constructor parameter, and it is the only bit ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isFollowing = isFollowingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFollowing",
            "is_following", reader)

        1 -> notificationsEnabled = isFollowingAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("notificationsEnabled", "notifications_enabled", reader)

        2 -> {
          updatedAt = updatedAtAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null takes the
          // direct path while an absent key keeps bit 2 set.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Keys outside options are dropped together with their whole value, so extra fields do
          // not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      WriterFollowStatus(
          isFollowing = isFollowing ?: throw Util.missingProperty("isFollowing", "is_following",
              reader),
          notificationsEnabled = notificationsEnabled ?:
              throw Util.missingProperty("notificationsEnabled", "notifications_enabled", reader),
          updatedAt = updatedAt
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = cachedConstructor ?:
          (WriterFollowStatus::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Date::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java)
          .also { cachedConstructor = it })
      // Example: {"is_following":true,"notifications_enabled":false} leaves mask0 at -1. The
      // trailing mask and null marker tell the constructor to use updatedAt's declared default of
      // null.
      localConstructor.newInstance(
          isFollowing ?: throw Util.missingProperty("isFollowing", "is_following", reader),
          notificationsEnabled ?: throw Util.missingProperty("notificationsEnabled",
              "notifications_enabled", reader),
          updatedAt,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: WriterFollowStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_following")
    isFollowingAdapter.toJson(writer, value_.isFollowing)
    writer.name("notifications_enabled")
    isFollowingAdapter.toJson(writer, value_.notificationsEnabled)
    writer.name("updated_at")
    updatedAtAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("WriterFollowStatus").append(')') }
}
