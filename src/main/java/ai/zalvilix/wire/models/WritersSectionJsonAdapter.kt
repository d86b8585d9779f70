/*
 * Converts WritersSection objects to and from JSON objects keyed writers, title, subtitle, log_id
 * and tracking, handing each value to an adapter from the shared Moshi instance. fromJson reads
 * the keys in one pass, then builds the object with the primary constructor when subtitle was
 * present, and otherwise with a cached reflective constructor that applies the class's own
 * subtitle default. toJson writes all five keys in a fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class WritersSectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WritersSection>() {
  /**
   * The indices that selectName returns follow this order, so the when branches in fromJson must
   * stay in step with it.
   */
  private val options: Options = Options.of("writers", "title", "subtitle", "log_id", "tracking")

  private val writersAdapter: JsonAdapter<List<Author>> = moshi.adapter(Types.newParameterizedType(List::class.java, Author::class.java), emptySet(), "writers")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val subtitleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subtitle")

  private val trackingAdapter: JsonAdapter<HScrollTracking> = moshi.adapter(HScrollTracking::class.java, emptySet(), "tracking")

  @Volatile
  private var constructorRef: Constructor<WritersSection>? = null

  override fun fromJson(reader: JsonReader): WritersSection {
    var writers: List<Author>? = null
    var title: String? = null
    var subtitle: String? = null
    var logID: String? = null
    var tracking: HScrollTracking? = null
    // Bit 2 (value 4) stands for subtitle: it starts set and is cleared once the key is read, so a
    // bit still set tells the reflective constructor to use the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier value; an explicit null for a required field
          // fails here, while an absent one fails only after the object closes.
          writers = writersAdapter.fromJson(reader) ?: throw unexpectedNull("writers", "writers", reader)
        }

        1 -> {
          title = titleAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        }

        2 -> {
          subtitle = subtitleAdapter.fromJson(reader)
          // subtitle is nullable, so its mask bit is cleared without checking for null
          mask0 = mask0 and 0x0000_0004.inv()
        }

        3 -> {
          // log_id is a plain string, so the String adapter built for title is reused.
          logID = titleAdapter.fromJson(reader) ?: throw unexpectedNull("logID", "log_id", reader)
        }

        4 -> {
          tracking = trackingAdapter.fromJson(reader) ?: throw unexpectedNull("tracking", "tracking", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -5 is -1 with bit 2 cleared, meaning subtitle appeared, even as null, so no default is
    // needed.
    if (mask0 == -5) {
      return WritersSection(
        writers = writers ?: throw missingProperty("writers", "writers", reader),
        title = title ?: throw missingProperty("title", "title", reader),
        subtitle = subtitle,
        logID = logID ?: throw missingProperty("logID", "log_id", reader),
        tracking = tracking ?: throw missingProperty("tracking", "tracking", reader),
      )
    }
    // The int argument receives mask0 and the marker argument receives null.
    val constructor = constructorRef ?: WritersSection::class.java.getDeclaredConstructor(List::class.java, String::class.java, String::class.java, String::class.java, HScrollTracking::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    val localWriters = writers ?: throw missingProperty("writers", "writers", reader)
    val localTitle = title ?: throw missingProperty("title", "title", reader)
    val localLogID = logID ?: throw missingProperty("logID", "log_id", reader)
    val localTracking = tracking ?: throw missingProperty("tracking", "tracking", reader)
    return constructor.newInstance(
      localWriters,
      localTitle,
      subtitle,
      localLogID,
      localTracking,
      mask0,
      null,
    )
  }

  override fun toJson(writer: JsonWriter, value_: WritersSection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("writers")
    writersAdapter.toJson(writer, value_.writers)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    subtitleAdapter.toJson(writer, value_.subtitle)
    writer.name("log_id")
    titleAdapter.toJson(writer, value_.logID)
    writer.name("tracking")
    trackingAdapter.toJson(writer, value_.tracking)
    writer.endObject()
  }

  /**
   * 36 is the exact length of "GeneratedJsonAdapter(WritersSection)".
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter").append('(').append("WritersSection").append(')')
  }
}
