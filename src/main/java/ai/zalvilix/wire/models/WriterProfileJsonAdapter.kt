/*
 * Converts WriterProfile to and from a JSON object with the keys biography and read_count.
 * fromJson gathers the values first and builds the object after the closing brace. It uses the
 * direct constructor only when biography appeared; otherwise it uses a reflectively found
 * constructor that applies biography's default. toJson writes both keys in the same order as
 * options.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class WriterProfileJsonAdapter(moshi: Moshi) : JsonAdapter<WriterProfile>() {
  private val options: Options = Options.of("biography", "read_count")

  private val biographyAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "biography")

  private val readCountAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "readCount")

  @Volatile
  private var cachedConstructor: Constructor<WriterProfile>? = null

  public override fun fromJson(reader: JsonReader): WriterProfile {
    var biography: String? = null
    var readCount: Long? = null
    // Bit 0 stands for biography, the first constructor parameter. The value 0xfffffffe means that
    // bit was cleared because a biography key was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          biography = biographyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // readCount is boxed here so that null can signal an absent key. A JSON null for
        // read_count throws at once.
        1 -> readCount = readCountAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("readCount", "read_count", reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      WriterProfile(
          biography = biography,
          readCount = readCount ?: throw Util.missingProperty("readCount", "read_count", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = cachedConstructor ?:
          (WriterProfile::class.java.getDeclaredConstructor(String::class.java,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java)
          .also { cachedConstructor = it })
      // Example: {"read_count":5} keeps mask0 at -1, so biography is passed as null with bit 0 set
      // and the constructor supplies the declared default.
      localConstructor.newInstance(
          biography,
          readCount ?: throw Util.missingProperty("readCount", "read_count", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: WriterProfile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("biography")
    biographyAdapter.toJson(writer, value_.biography)
    writer.name("read_count")
    readCountAdapter.toJson(writer, value_.readCount)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("WriterProfile").append(')') }
}
