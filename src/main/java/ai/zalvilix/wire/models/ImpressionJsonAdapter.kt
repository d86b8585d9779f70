/*
 * Converts Impression to and from a JSON object with snake_case member names, using delegate
 * adapters built once from moshi and shared by both directions. fromJson reads members in any
 * order into locals, clearing a bit in _mask0 for each optional member it sees. After the object
 * closes, the mask picks either the plain Impression constructor or the synthetic defaults
 * constructor, which is found by reflection once and cached in constructorRef.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.enums.PostKind
import java.lang.reflect.Constructor

class ImpressionJsonAdapter(moshi: Moshi) : JsonAdapter<Impression>() {
  /**
   * selectName returns a position in this list, so the when branches in fromJson depend on its
   * order: subject_type is 0 and source_extra is 8.
   */
  private val options: Options =
      Options.of(
          "subject_type",
          "subject_id",
          "dwell_time",
          "session_time",
          "created_at",
          "last_updated_at",
          "source",
          "impression_extra",
          "source_extra",
      )

  private val subjectTypeAdapter: JsonAdapter<PostKind> =
      moshi.adapter(
          PostKind::class.java,
          emptySet(),
          "subjectType",
      )

  private val subjectIDAdapter: JsonAdapter<String> =
      moshi.adapter(
          String::class.java,
          emptySet(),
          "subjectID",
      )

  /**
   * Shared by the four Long? fields dwell_time, session_time, created_at and last_updated_at; null
   * results are accepted.
   */
  private val dwellTimeAdapter: JsonAdapter<Long?> =
      moshi.adapter(
          Long::class.javaObjectType,
          emptySet(),
          "dwellTime",
      )

  private val sourceAdapter: JsonAdapter<SourceMapping> =
      moshi.adapter(
          SourceMapping::class.java,
          emptySet(),
          "source",
      )

  /**
   * Also serves source_extra.
   */
  private val impressionExtraAdapter: JsonAdapter<String?> =
      moshi.adapter(
          String::class.java,
          emptySet(),
          "impressionExtra",
      )

  /**
   * Set on the first read that lacks an optional member; threads racing here may each look it up,
   * storing the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Impression>? = null

  /**
   * 32 is the exact length of GeneratedJsonAdapter(Impression).
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter")
    append('(')
    append("Impression")
    append(')')
  }

  override fun fromJson(reader: JsonReader): Impression {
    reader.beginObject()
    // All bits start set; each optional member read clears one: dwell_time bit 2, session_time 3,
    // created_at 4, last_updated_at 5, impression_extra 7, source_extra 8.
    var _mask0 = -1
    var subjectType: PostKind? = null
    var subjectID: String? = null
    var dwellTime: Long? = null
    var sessionTime: Long? = null
    var createdAt: Long? = null
    var lastUpdatedAt: Long? = null
    var source: SourceMapping? = null
    var impressionExtra: String? = null
    var sourceExtra: String? = null
    // A name seen twice keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          subjectType = subjectTypeAdapter.fromJson(reader)
          // An explicit null for a required member fails here; an absent one fails only after the
          // object ends.
          if (subjectType === null) {
              throw Util.unexpectedNull("subjectType", "subject_type", reader)
          }

        }

        1 -> {
          subjectID = subjectIDAdapter.fromJson(reader)
          if (subjectID === null) {
              throw Util.unexpectedNull("subjectID", "subject_id", reader)
          }

        }

        2 -> {
          dwellTime = dwellTimeAdapter.fromJson(reader)
          // Cleared even when the value is null, so an explicit null overrides the constructor
          // default.
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          sessionTime = dwellTimeAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffff7.toInt()
        }

        4 -> {
          createdAt = dwellTimeAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffffef.toInt()
        }

        5 -> {
          lastUpdatedAt = dwellTimeAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffffdf.toInt()
        }

        6 -> {
          source = sourceAdapter.fromJson(reader)
          if (source === null) {
              throw Util.unexpectedNull("source", "source", reader)
          }

        }

        7 -> {
          impressionExtra = impressionExtraAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffff7f.toInt()
        }

        8 -> {
          sourceExtra = impressionExtraAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffeff.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe43 is -1 with those six bits cleared, so this holds only when every optional member
    // appeared. With just dwell_time and session_time the mask is 0xfffffff3 and the reflective
    // path runs.
    if (_mask0 == 0xfffffe43.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Impression(
          subjectType = subjectType ?: throw Util.missingProperty("subjectType", "subject_type", reader),
          subjectID = subjectID ?: throw Util.missingProperty("subjectID", "subject_id", reader),
          dwellTime = dwellTime,
          sessionTime = sessionTime,
          createdAt = createdAt,
          lastUpdatedAt = lastUpdatedAt,
          source = source ?: throw Util.missingProperty("source", "source", reader),
          impressionExtra = impressionExtra,
          sourceExtra = sourceExtra
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
        Impression::class.java.getDeclaredConstructor(
            PostKind::class.java,
            String::class.java,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            SourceMapping::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
      // Each mask bit still set makes the defaults constructor use that parameter's default
      // instead of the passed null; in the example, created_at, last_updated_at and both extras
      // get defaults. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          subjectType ?: throw Util.missingProperty("subjectType", "subject_type", reader), // 0
          subjectID ?: throw Util.missingProperty("subjectID", "subject_id", reader), // 1
          dwellTime, // 2
          sessionTime, // 3
          createdAt, // 4
          lastUpdatedAt, // 5
          source ?: throw Util.missingProperty("source", "source", reader), // 6
          impressionExtra, // 7
          sourceExtra, // 8
          _mask0, // 9
          null // 10
      )
    }
  }

  /**
   * Writes all nine names in options order regardless of value; a null Impression throws instead
   * of becoming JSON null.
   */
  override fun toJson(writer: JsonWriter, value: Impression?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

    writer.beginObject()
    writer.name("subject_type")
    subjectTypeAdapter.toJson(writer, value.subjectType)
    writer.name("subject_id")
    subjectIDAdapter.toJson(writer, value.subjectID)
    writer.name("dwell_time")
    dwellTimeAdapter.toJson(writer, value.dwellTime)
    writer.name("session_time")
    dwellTimeAdapter.toJson(writer, value.sessionTime)
    writer.name("created_at")
    dwellTimeAdapter.toJson(writer, value.createdAt)
    writer.name("last_updated_at")
    dwellTimeAdapter.toJson(writer, value.lastUpdatedAt)
    writer.name("source")
    sourceAdapter.toJson(writer, value.source)
    writer.name("impression_extra")
    impressionExtraAdapter.toJson(writer, value.impressionExtra)
    writer.name("source_extra")
    impressionExtraAdapter.toJson(writer, value.sourceExtra)
    writer.endObject()
  }
}
