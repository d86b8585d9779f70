/*
 * Converts CategoryGroup to and from a JSON object with the keys id, title, emoji and icon.
 * fromJson reads the keys in any order into local variables and records in a bit mask which of
 * emoji and icon appeared. It then builds the object either through the normal constructor or
 * through a defaults constructor found by reflection and cached in constructorRef. toJson writes
 * all four keys in a fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [CategoryGroup].
 */
public class CategoryGroupJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CategoryGroup>() {
  /**
   * Each name's position is the index that selectName returns, so the when branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "emoji", "icon")

  /**
   * One non-null String adapter serves both id and title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "emoji")

  @Volatile
  private var constructorRef: Constructor<CategoryGroup>? = null

  override fun fromJson(reader: JsonReader): CategoryGroup {
    var id: String? = null
    var title: String? = null
    var emoji: String? = null
    var icon: String? = null
    // Each cleared bit marks a parameter with a default value that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, while an absent key is caught only after the loop; a
        // repeated key keeps its last value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> {
          emoji = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Starting from -1 (all bits set), clearing bit 2 (emoji, value 4) and bit 3 (icon, value 8)
    // gives -13. If only emoji is present the mask stays -5, so the defaults constructor path runs
    // and fills in icon.
    if (mask0 == -13) {
      // All parameters with defaults are set, invoke the constructor directly.
      return CategoryGroup(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        emoji = emoji,
        icon = icon,
      )
    }
    // Use the synthetic defaults constructor so absent parameters get their default values.
    val localConstructor: Constructor<CategoryGroup> = this.constructorRef
      ?: CategoryGroup::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER,
      ).also { this.constructorRef = it }
    // The trailing null fills the marker parameter, and the bits still set in mask0 decide which
    // arguments are replaced by their defaults.
    return localConstructor.newInstance(
      id ?: throw Util.missingProperty("id", "id", reader),
      title ?: throw Util.missingProperty("title", "title", reader),
      emoji,
      icon,
      mask0,
      null,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: CategoryGroup?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("emoji")
    nullableStringAdapter.toJson(writer, value_.emoji)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CategoryGroup)"
}
