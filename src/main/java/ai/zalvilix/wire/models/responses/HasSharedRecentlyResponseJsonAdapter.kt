/*
 * Converts HasSharedRecentlyResponse to and from JSON with the keys can_nux_sharing, nux_copy and
 * version. No property has a default, so fromJson needs no bit mask or reflective constructor. It
 * collects values in nullable locals and then calls the constructor once. A key given as JSON null
 * fails right away with unexpectedNull, while a key that never appears fails with missingProperty
 * after the object is closed.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class HasSharedRecentlyResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HasSharedRecentlyResponse>() {
  /**
   * The indexes 0 to 2 in the when branches below follow this order.
   */
  private val options: Options = Options.of("can_nux_sharing", "nux_copy", "version")

  private val canNuxSharingAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "canNuxSharing")

  private val nuxCopyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nuxCopy")

  private val versionAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "version")

  override fun fromJson(reader: JsonReader): HasSharedRecentlyResponse {
    var canNuxSharing: Boolean? = null
    var nuxCopy: String? = null
    var version: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> canNuxSharing = canNuxSharingAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("canNuxSharing", "can_nux_sharing", reader)
        1 -> nuxCopy = nuxCopyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nuxCopy",
            "nux_copy", reader)
        2 -> version = versionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        -1 -> {
          // Unknown keys and their values are skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing keys are checked only after endObject has consumed the whole object; the first
    // absent one, in constructor argument order, is the one reported.
    reader.endObject()
    return HasSharedRecentlyResponse(
        canNuxSharing = canNuxSharing ?: throw Util.missingProperty("canNuxSharing",
            "can_nux_sharing", reader),
        nuxCopy = nuxCopy ?: throw Util.missingProperty("nuxCopy", "nux_copy", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HasSharedRecentlyResponse?) {
    // Writing null requires wrapping this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("can_nux_sharing")
    canNuxSharingAdapter.toJson(writer, value_.canNuxSharing)
    writer.name("nux_copy")
    nuxCopyAdapter.toJson(writer, value_.nuxCopy)
    writer.name("version")
    versionAdapter.toJson(writer, value_.version)
    writer.endObject()
  }

  /**
   * 47 is 21 prefix characters, 25 of class name and 1 parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("HasSharedRecentlyResponse").append(')') }
}
