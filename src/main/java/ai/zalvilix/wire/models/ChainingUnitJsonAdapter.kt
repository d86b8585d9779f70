/*
 * Converts ChainingUnit to and from JSON with the keys tracking, articles and isExpanded. fromJson
 * requires tracking and articles and treats isExpanded as optional: its presence clears bit 2 of
 * mask0. When isExpanded is absent, the defaults constructor, found by reflection and cached in
 * constructorRef, lets Kotlin fill in the class default of false. toJson writes all three keys.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

internal class ChainingUnitJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChainingUnit>() {

  private val options: JsonReader.Options = JsonReader.Options.of("tracking", "articles", "isExpanded")

  private val trackingAdapter: JsonAdapter<HScrollTracking> = moshi.adapter(
    HScrollTracking::class.java,
    emptySet(),
    "tracking",
  )
  private val articlesAdapter: JsonAdapter<List<Article>> = moshi.adapter(
    Types.newParameterizedType(List::class.java, Article::class.java),
    emptySet(),
    "articles",
  )
  private val isExpandedAdapter: JsonAdapter<Boolean> =
    moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isExpanded")

  /**
   * Volatile so that a constructor cached by one thread becomes visible to other threads using
   * this adapter.
   */
  @Volatile
  private var constructorRef: Constructor<ChainingUnit>? = null

  override fun fromJson(reader: JsonReader): ChainingUnit {
    // This false is only a placeholder; when the key is absent, the defaults constructor ignores
    // it because bit 2 of mask0 stays set.
    var isExpanded: Boolean = false

    var tracking: HScrollTracking? = null
    var articles: List<Article>? = null
    // A cleared bit marks a parameter with a default value that was present in the JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tracking = trackingAdapter
          .fromJson(reader) ?: throw Util.unexpectedNull("tracking", "tracking", reader)
        1 -> articles = articlesAdapter
          .fromJson(reader) ?: throw Util.unexpectedNull("articles", "articles", reader)
        2 -> {
          // A JSON null for isExpanded throws rather than falling back to the default.
          isExpanded = isExpandedAdapter
            .fromJson(reader) ?: throw Util.unexpectedNull("isExpanded", "isExpanded", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown keys are skipped, so extra fields do not make parsing fail.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 2 (value 4) cleared is -5, which means isExpanded was read from the JSON;
    // otherwise mask0 stays -1.
    if (mask0 == -5) {
      // All parameters with defaults are set, invoke the constructor directly.
      return ChainingUnit(
        tracking = tracking ?: throw Util.missingProperty("tracking", "tracking", reader),
        articles = articles ?: throw Util.missingProperty("articles", "articles", reader),
        isExpanded = isExpanded,
      )
    }
    // Use the synthetic defaults constructor so absent parameters get their default values.
    val localConstructor: Constructor<ChainingUnit> = this.constructorRef
      ?: ChainingUnit::class.java.getDeclaredConstructor(
        HScrollTracking::class.java,
        List::class.java,
        Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER,
      ).also { this.constructorRef = it }
    // The arguments mirror the looked-up signature: the three properties, then the mask, then null
    // for the marker. Concurrent first calls may each do the lookup before constructorRef is set.
    return localConstructor.newInstance(
      tracking ?: throw Util.missingProperty("tracking", "tracking", reader),
      articles ?: throw Util.missingProperty("articles", "articles", reader),
      isExpanded,
      mask0,
      null,
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChainingUnit?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tracking")
    trackingAdapter.toJson(writer, value_.tracking)
    writer.name("articles")
    articlesAdapter.toJson(writer, value_.articles)
    writer.name("isExpanded")
    isExpandedAdapter.toJson(writer, value_.isExpanded)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ChainingUnit)"
}
