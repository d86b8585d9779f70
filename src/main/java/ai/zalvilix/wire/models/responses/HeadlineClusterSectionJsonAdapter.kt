/*
 * Maps HeadlineClusterSection to and from a JSON object with the keys tracking, title and
 * clusters. Decoding takes the keys in any order, skips unknown ones and fails straight away on a
 * JSON null. After the closing brace it reports any of the three keys that never appeared. Nested
 * values use adapters looked up from Moshi once, at construction: HScrollTracking has its own
 * adapter, and each list element uses the HeadlineCluster adapter.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.HScrollTracking
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class HeadlineClusterSectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HeadlineClusterSection>() {
  /**
   * A key's position here is the number selectName returns, so the when branches in fromJson
   * depend on this order.
   */
  private val options: Options = Options.of("tracking", "title", "clusters")

  private val trackingAdapter: JsonAdapter<HScrollTracking> = moshi.adapter(HScrollTracking::class.java,
      emptySet(), "tracking")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val clustersAdapter: JsonAdapter<List<HeadlineCluster>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HeadlineCluster::class.java),
      emptySet(), "clusters")

  override fun fromJson(reader: JsonReader): HeadlineClusterSection {
    var tracking: HScrollTracking? = null
    var title: String? = null
    var clusters: List<HeadlineCluster>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // The Elvis throw covers only a JSON null; whether the key is absent is checked after
            // the loop.
            tracking = trackingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tracking",
                "tracking", reader)
        }
        1 -> {
            title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                reader)
        }
        2 -> {
            clusters = clustersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clusters",
                "clusters", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three fields are required, so no mask or default-argument constructor is needed, unlike
    // in HeadlineClusterJsonAdapter.
    return HeadlineClusterSection(
        tracking = tracking ?: throw Util.missingProperty("tracking", "tracking",
            reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        clusters = clusters ?: throw Util.missingProperty("clusters", "clusters",
            reader)
    )
  }

  /**
   * Null input is refused, and the three keys are always written in options order.
   */
  override fun toJson(writer: JsonWriter, value_: HeadlineClusterSection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tracking")
    trackingAdapter.toJson(writer, value_.tracking)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("clusters")
    clustersAdapter.toJson(writer, value_.clusters)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("HeadlineClusterSection").append(')')
    }
}
