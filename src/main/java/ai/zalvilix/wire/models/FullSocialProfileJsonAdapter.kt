/*
 * Maps JSON objects to and from FullSocialProfile, including the optional biography key. fromJson
 * collects values into nullable locals and uses mask0 to record whether biography appeared. After
 * the object closes, it calls the plain constructor if biography appeared. If not, it calls a
 * reflected defaults constructor that applies biography's default. That constructor is looked up
 * on first need and cached in constructorRef. toJson writes all five keys in fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker

public class FullSocialProfileJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FullSocialProfile>() {
  private val options: JsonReader.Options = JsonReader.Options.of("display_name", "reputation",
      "biography", "join_date", "blocked_by_viewer")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "displayName")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(),
      "reputation")

  /**
   * This adapter is separate from stringAdapter because biography accepts a JSON null, whereas
   * display_name rejects one.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(), "biography")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, setOf(), "joinDate")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(),
      "blockedByViewer")

  /**
   * This caches the defaults constructor; threads that race may each do the lookup, and all of
   * them find the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<FullSocialProfile>? = null

  public override fun fromJson(reader: JsonReader): FullSocialProfile {
    var displayName: String? = null
    var reputation: Long? = null
    var biography: String? = null
    var joinDate: Date? = null
    var blockedByViewer: Boolean? = null
    // A set bit means "use the default". Starting at -1, with all bits set, marks biography
    // (parameter index 2) as defaulted until its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> displayName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("displayName", "display_name", reader)
        1 -> reputation = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reputation", "reputation", reader)
        2 -> {
          biography = nullableStringAdapter.fromJson(reader)
          // Clearing bit 2 (0xfffffffb is -5) records that biography was supplied, even as an
          // explicit null, so its default is not applied.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> joinDate = dateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("joinDate", "join_date", reader)
        4 -> blockedByViewer = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("blockedByViewer", "blocked_by_viewer", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with a biography key, mask0 is -5 and matches, so the plain constructor runs;
    // without one, mask0 stays -1 and the reflective path runs.
    return if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      FullSocialProfile(
          displayName = displayName ?: throw Util.missingProperty("displayName", "display_name",
              reader),
          reputation = reputation ?: throw Util.missingProperty("reputation", "reputation",
              reader),
          biography = biography,
          joinDate = joinDate ?: throw Util.missingProperty("joinDate", "join_date", reader),
          blockedByViewer = blockedByViewer ?: throw Util.missingProperty("blockedByViewer",
              "blocked_by_viewer", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
      val localConstructor: Constructor<FullSocialProfile> = this.constructorRef ?:
          FullSocialProfile::class.java.getDeclaredConstructor(String::class.java, Long::class.java,
          String::class.java, Date::class.java, Boolean::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // Required values are still checked for absence here; mask0 makes the constructor use
      // biography's default, and the trailing null fills the DefaultConstructorMarker slot.
      localConstructor.newInstance(
          displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
          reputation ?: throw Util.missingProperty("reputation", "reputation", reader),
          biography,
          joinDate ?: throw Util.missingProperty("joinDate", "join_date", reader),
          blockedByViewer ?: throw Util.missingProperty("blockedByViewer", "blocked_by_viewer",
              reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: FullSocialProfile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("display_name")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("reputation")
    longAdapter.toJson(writer, value_.reputation)
    writer.name("biography")
    nullableStringAdapter.toJson(writer, value_.biography)
    writer.name("join_date")
    dateAdapter.toJson(writer, value_.joinDate)
    writer.name("blocked_by_viewer")
    booleanAdapter.toJson(writer, value_.blockedByViewer)
    writer.endObject()
  }

  /**
   * 39 is the exact length: 21 for "GeneratedJsonAdapter(", 17 for FullSocialProfile and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FullSocialProfile").append(')') }
}
