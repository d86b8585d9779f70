/*
 * Reads and writes PostInteractionContext as a JSON object with the keys "source" and
 * "impression_extra", passing each value to an adapter taken from the given Moshi instance.
 * Decoding accepts keys in any order and skips unknown ones. It then builds the object either with
 * the primary constructor or, when impression_extra was absent, with a reflective constructor that
 * lets the Kotlin default apply. That constructor is looked up once and kept in constructorRef.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.jvm.Volatile
import java.lang.reflect.Constructor

public class PostInteractionContextJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PostInteractionContext>() {
  private val options: JsonReader.Options = JsonReader.Options.of("source", "impression_extra")

  private val sourceAdapter: JsonAdapter<SourceMapping> = moshi.adapter(SourceMapping::class.java,
      emptySet(), "source")

  private val impressionExtraAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "impressionExtra")

  @Volatile
  private var constructorRef: Constructor<PostInteractionContext>? = null

  public override fun fromJson(reader: JsonReader): PostInteractionContext {
    var source: SourceMapping? = null
    var impressionExtra: String? = null
    // Bit 1 is cleared as soon as impression_extra is read, even when its value is null, so a mask
    // still at -1 means the key never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> source = sourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source",
            reader)
        1 -> {
          impressionExtra = impressionExtraAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"source": …, "impression_extra": null} leaves 0xfffffffd, so the direct
    // constructor is used. {"source": …} alone keeps -1 and takes the reflective path, where bit 1
    // makes impressionExtra take its declared default.
    if (mask0 == 0xfffffffd.toInt()) {
      return PostInteractionContext(
        source = source ?: throw Util.missingProperty("source", "source", reader),
        impressionExtra = impressionExtra
      )
    } else {
      // A missing source throws missingProperty on this path too, so both paths require source.
      val localConstructor: Constructor<PostInteractionContext> = this.constructorRef ?:
          PostInteractionContext::class.java.getDeclaredConstructor(SourceMapping::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
        source ?: throw Util.missingProperty("source", "source", reader),
        impressionExtra,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PostInteractionContext?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("source")
    sourceAdapter.toJson(writer, value_.source)
    writer.name("impression_extra")
    impressionExtraAdapter.toJson(writer, value_.impressionExtra)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(PostInteractionContext)"
}
