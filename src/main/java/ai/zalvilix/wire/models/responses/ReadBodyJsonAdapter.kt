/*
 * Converts ReadBody to and from a JSON object whose snake_case keys map to the Kotlin properties.
 * Reading collects each value into a local variable and clears one bit of a mask for each optional
 * key that appears. If every optional key was seen, the primary constructor is called. Otherwise a
 * cached reflective constructor receives the mask, so Kotlin fills in defaults for the keys that
 * were absent. Writing always names all six keys in a fixed order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.ArticleImpressionPayload
import ai.zalvilix.wire.models.RatingContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReadBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReadBody>() {
  /**
   * Caches the reflective default-argument constructor. Concurrent first calls may each look it
   * up, and the volatile write makes a stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ReadBody>? = null

  /**
   * The order here fixes the selectName indices 0 to 5 used by the branches below and the bit
   * positions in the mask.
   */
  private val options: Options = Options.of("article_id",
      "percent_read",
      "read_time",
      "context",
      "source_post_id",
      "impressions_payload")

  private val articleIDAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "articleID")

  private val percentReadAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
      emptySet(), "percentRead")

  private val readTimeAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "readTime")

  private val contextAdapter: JsonAdapter<RatingContext> = moshi.adapter<RatingContext>(RatingContext::class.java,
      emptySet(), "context")

  private val sourcePostIDAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "sourcePostID")
  private val impressionsPayloadAdapter: JsonAdapter<ArticleImpressionPayload?> =
    moshi.adapter<ArticleImpressionPayload?>(ArticleImpressionPayload::class.java,
      emptySet(), "impressionsPayload")

  override fun fromJson(reader: JsonReader): ReadBody {
    // Starts with all bits set. Bits 1, 2, 4 and 5 are cleared when percent_read, read_time,
    // source_post_id and impressions_payload appear. Bits 0 and 3 belong to the required
    // properties and are never cleared.
    var mask0 = -1
    var articleID_0: String? = null
    var percentRead_1: Double? = null
    var readTime_2: Long? = null
    var context_3: RatingContext? = null
    var sourcePostID_4: String? = null
    var impressionsPayload_5: ArticleImpressionPayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          articleID_0 = this.articleIDAdapter.fromJson(reader)
          // The required ID may not be JSON null. Optional properties below accept null without
          // error.
          if (articleID_0 == null) {
              throw Util.unexpectedNull("articleID", "article_id", reader)
          }
        }

        1 -> {
          percentRead_1 = this.percentReadAdapter.fromJson(reader)
          // Presence, not value, is recorded: an explicit null still clears the bit and overrides
          // the default.
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          readTime_2 = this.readTimeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          context_3 = this.contextAdapter.fromJson(reader)
          // Like article_id, a null context is rejected immediately rather than deferred to the
          // missing checks.
          if (context_3 == null) {
              throw Util.unexpectedNull("context", "context", reader)
              
          }
      }
        4 -> {
          sourcePostID_4 = this.sourcePostIDAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          impressionsPayload_5 = this.impressionsPayloadAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -55: every property that has a default value was present
    if (mask0 == -55) {
      // These checks are repeated on the constructor path because both paths must reject a missing
      // required key.
      if (articleID_0 == null) {
        throw Util.missingProperty("articleID", "article_id", reader)
      }
      if (context_3 == null) {
        throw Util.missingProperty("context", "context", reader)   
      }
      return ReadBody(
        articleID = articleID_0,
        percentRead = percentRead_1,
        readTime = readTime_2,
        context = context_3,
        sourcePostID = sourcePostID_4,
        impressionsPayload = impressionsPayload_5
      )
    }
    // Some properties were absent: use the synthetic constructor so their defaults apply
    var localConstructor: Constructor<ReadBody>? = this.constructorRef
    if (localConstructor == null) {
      // The parameter list is the six property types, then an Int bitmask, then the marker type.
      // Set bits in the Int tell the constructor which arguments to replace with their defaults.
      localConstructor = ReadBody::class.java.getDeclaredConstructor(String::class.java,
          Double::class.javaObjectType, Long::class.javaObjectType, RatingContext::class.java,
          String::class.java, ArticleImpressionPayload::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    if (articleID_0 == null) {
      throw Util.missingProperty("articleID", "article_id", reader)
    }
    if (context_3 == null) {
      throw Util.missingProperty("context", "context", reader)
    }
    // The trailing null fills the marker parameter. For example, a mask of -51 makes readTime take
    // its default of null.
    return localConstructor.newInstance(
      articleID_0,
      percentRead_1,
      readTime_2,
      context_3,
      sourcePostID_4,
      impressionsPayload_5,
      mask0,
      null
    )

  }

  /**
   * Passing a null ReadBody throws; wrap with nullSafe() for nullable use.
   */
  override fun toJson(writer: JsonWriter, value_: ReadBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is named on each write. Whether a null optional value actually appears in the
    // output depends on the writer's null handling.
    writer.name("article_id")
    this.articleIDAdapter.toJson(writer, value_.articleID)
    writer.name("percent_read")
    this.percentReadAdapter.toJson(writer, value_.percentRead)
    writer.name("read_time")
    this.readTimeAdapter.toJson(writer, value_.readTime)
    writer.name("context")
    this.contextAdapter.toJson(writer, value_.context)
    writer.name("source_post_id")
    this.sourcePostIDAdapter.toJson(writer, value_.sourcePostID)
    writer.name("impressions_payload")
    this.impressionsPayloadAdapter.toJson(writer, value_.impressionsPayload)
    writer.endObject()
  }

  /**
   * 30 is 21 + 8 + 1, the length of "GeneratedJsonAdapter(ReadBody)".
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ReadBody").append(')')
    }
}
