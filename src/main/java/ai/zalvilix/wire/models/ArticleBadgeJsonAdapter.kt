/*
 * Converts ArticleBadge to and from a four-key JSON object, reading keys in any order and skipping
 * unknown ones. The two string fields share one adapter, while type and color go to the adapters
 * Moshi supplies for their types, which decide how those values are spelled in JSON. Every field
 * is required: an explicit null throws inside the loop, and an absent key throws when the object
 * is built.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import enums.BadgeType
import app.enums.ColorTheme

public class ArticleBadgeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleBadge>() {
  /**
   * The index order here must match the when branches: icon 0, text 1, type 2, color 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "text", "type", "color")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "icon")

  private val typeAdapter: JsonAdapter<BadgeType> = moshi.adapter(BadgeType::class.java, emptySet(),
      "type")

  private val colorAdapter: JsonAdapter<ColorTheme> = moshi.adapter(ColorTheme::class.java,
      emptySet(), "color")

  public override fun fromJson(reader: JsonReader): ArticleBadge {
    var icon: String? = null
    var text: String? = null
    var type: BadgeType? = null
    var color: ColorTheme? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        2 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        3 -> color = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so unknown structured values leave
          // the loop in step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ArticleBadge(
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        color = color ?: throw Util.missingProperty("color", "color", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ArticleBadge?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in this fixed order, whatever order they were read in.
    writer.beginObject()
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("color")
    colorAdapter.toJson(writer, value.color)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ArticleBadge)"
}
