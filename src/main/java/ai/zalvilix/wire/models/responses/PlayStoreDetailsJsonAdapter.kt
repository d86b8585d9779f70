/*
 * Reads and writes PlayStoreDetails, whose four properties are all nullable with null defaults.
 * fromJson records in a bitmask which keys appeared; when all four appeared it calls the ordinary
 * constructor, otherwise it calls the synthetic defaults constructor through reflection and caches
 * that constructor after the first lookup. One String adapter serves both text fields and one Long
 * adapter serves both timestamps. toJson rejects a null value and writes all four keys in
 * declaration order.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class PlayStoreDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlayStoreDetails>() {
  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("play_store_referrer",
      "play_store_install_timestamp", "play_store_click_timestamp", "play_store_install_version")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "playStoreReferrer")

  /**
   * javaObjectType selects java.lang.Long, so a JSON null can decode to null rather than requiring
   * a primitive.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "playStoreInstallTimestamp")

  /**
   * Cached defaults constructor; concurrent first calls may each look it up and store it, and the
   * last write wins.
   */
  @Volatile
  private var constructorRef: Constructor<PlayStoreDetails>? = null

  public override fun fromJson(reader: JsonReader): PlayStoreDetails{
    var playStoreReferrer: String? = null
    var playStoreInstallTimestamp: Long? = null
    var playStoreClickTimestamp: Long? = null
    var playStoreInstallVersion: String? = null
    // Starts with every bit set; bits 0 to 3 are cleared as the matching key is read, even when
    // its value is null, and a bit still set tells the defaults constructor to apply that
    // parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          playStoreReferrer = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          playStoreInstallTimestamp = longAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
          playStoreClickTimestamp = longAdapter.fromJson(reader)
          mask0 = mask0 and 0x0004.inv()
        }
        3 -> {
          playStoreInstallVersion = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the low four bits track parameters, so 0xfffffff0 means every key appeared. Example:
    // with only play_store_referrer and play_store_click_timestamp present, bits 0 and 2 clear,
    // giving 0xfffffffa, which takes the reflective path.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PlayStoreDetails(
        playStoreReferrer = playStoreReferrer,
        playStoreInstallTimestamp = playStoreInstallTimestamp,
        playStoreClickTimestamp = playStoreClickTimestamp,
        playStoreInstallVersion = playStoreInstallVersion
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PlayStoreDetails> = this.constructorRef ?:
          PlayStoreDetails::class.java.getDeclaredConstructor(String::class.java,
          Long::class.javaObjectType, Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments mirror the parameter types looked up above: the four values, the mask as an
      // int, and null for the marker parameter.
      return localConstructor.newInstance(
        /* p0 = */ playStoreReferrer,
        /* p1 = */ playStoreInstallTimestamp,
        /* p2 = */ playStoreClickTimestamp,
        /* p3 = */ playStoreInstallVersion,
        /* p4 = */ mask0,
        /* p5 = */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: PlayStoreDetails?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("play_store_referrer")
    stringAdapter.toJson(writer, value.playStoreReferrer)
    writer.name("play_store_install_timestamp")
    longAdapter.toJson(writer, value.playStoreInstallTimestamp)
    writer.name("play_store_click_timestamp")
    longAdapter.toJson(writer, value.playStoreClickTimestamp)
    writer.name("play_store_install_version")
    stringAdapter.toJson(writer, value.playStoreInstallVersion)
    writer.endObject()
  }

  /**
   * Capacity 38 is 21 prefix characters plus 16 for PlayStoreDetails plus 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("PlayStoreDetails").append(')')
  }
}
