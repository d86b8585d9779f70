/*
 * Converts NotificationPreferencesRequest to and from a JSON object with the optional keys
 * link_notifications and comment_notifications. fromJson records in a bit mask which keys
 * appeared. It uses the plain constructor when both did, and otherwise the reflective defaults
 * constructor, which is cached after first use. toJson writes both keys every time.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationPreferencesRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationPreferencesRequest>() {
  private val options: Options =
      Options.of("link_notifications", "comment_notifications")

  /**
   * One Boolean? adapter serves both fields, so a JSON null is accepted for either and read as
   * null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "linkNotifications")

  @Volatile
  private var constructorRef: Constructor<NotificationPreferencesRequest>? = null

  override fun fromJson(reader: JsonReader): NotificationPreferencesRequest {
    var linkNotifications: Boolean? = null
    var commentNotifications: Boolean? = null
    // Bit 0 stands for linkNotifications and bit 1 for commentNotifications; a bit stays set while
    // its key is absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          linkNotifications = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }

        1 -> {
          commentNotifications = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // Both keys present clears both bits, giving 0xfffffffc. {"link_notifications":true} leaves
    // 0xfffffffe, so the reflective path runs and bit 1 tells the constructor to apply the default
    // for commentNotifications.
    if (mask0 == 0xfffffffc.toInt()) {
      return NotificationPreferencesRequest(
          linkNotifications = linkNotifications,
          commentNotifications = commentNotifications
      )
    }
    // The parameter types must follow the data class's constructor order, then the int mask and
    // the marker.
    val localConstructor: Constructor<NotificationPreferencesRequest> =
        this.constructorRef ?:
        NotificationPreferencesRequest::class.java.getDeclaredConstructor(
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
           .also { this.constructorRef = it }
    return localConstructor.newInstance(
        /* linkNotifications */
        linkNotifications,
        /* commentNotifications */
        commentNotifications,
        /* mask0 */
        mask0,
        /* constructorMarker */
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationPreferencesRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link_notifications")
    booleanAdapter.toJson(writer, value_.linkNotifications)
    writer.name("comment_notifications")
    booleanAdapter.toJson(writer, value_.commentNotifications)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(NotificationPreferencesRequest)"
}
