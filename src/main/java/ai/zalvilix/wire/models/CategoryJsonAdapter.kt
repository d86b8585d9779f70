/*
 * Converts Category to and from a JSON object whose keys group_icon and display_type map to the
 * groupIcon and displayType properties. fromJson collects the six values in any order, tracks in
 * mask0 which of icon and group_icon appeared, and then calls either the plain constructor or a
 * defaults constructor found by reflection and kept in constructorRef. id, name, display_type and
 * aliases must be present and non-null, while icon and group_icon may be null or absent. toJson
 * writes all six keys in a fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import app.enums.LayoutMode

public class CategoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Category>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of("id", "name", "icon", "group_icon", "display_type", "aliases")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Shared by icon and group_icon, since both are nullable strings.
   */
  private val iconAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "icon")

  private val displayTypeAdapter: JsonAdapter<LayoutMode> =
    moshi.adapter(LayoutMode::class.java, emptySet(), "displayType")

  /**
   * Built from List<String> so that Moshi resolves an adapter for the element type as well as for
   * the list.
   */
  private val aliasesAdapter: JsonAdapter<List<String>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "aliases")

  @Volatile
  private var constructorRef: Constructor<Category>? = null

  override fun fromJson(reader: JsonReader): Category {
    var id: Long? = null
    var name: String? = null
    var icon: String? = null
    var groupIcon: String? = null
    var displayType: LayoutMode? = null
    var aliases: List<String>? = null
    // Each cleared bit marks a parameter with a default value that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> {
          icon = iconAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          groupIcon = iconAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        // The first name in the error is the Kotlin property and the second is the JSON key.
        4 -> displayType = displayTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayType", "display_type", reader)
        5 -> aliases = aliasesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aliases", "aliases", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -13 is -1 with bit 2 (icon, value 4) and bit 3 (group_icon, value 8) cleared. A payload
    // without group_icon leaves -5, so bit 3 stays set and the defaults constructor supplies
    // groupIcon.
    if (mask0 == -13) {
      // All parameters with defaults are set, invoke the constructor directly.
      return Category(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        icon = icon,
        groupIcon = groupIcon,
        displayType = displayType ?: throw Util.missingProperty("displayType", "display_type", reader),
        aliases = aliases ?: throw Util.missingProperty("aliases", "aliases", reader),
      )
    }
    // Use the synthetic defaults constructor so absent parameters get their default values.
    val localConstructor: Constructor<Category> = this.constructorRef
      ?: Category::class.java.getDeclaredConstructor(
        Long::class.javaPrimitiveType,
        String::class.java,
        String::class.java,
        String::class.java,
        LayoutMode::class.java,
        List::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER,
      ).also { this.constructorRef = it }
    // The looked-up parameter types must match the defaults constructor exactly: the six
    // properties in declaration order, then the Int mask and the marker. If the properties of
    // Category are reordered without updating that list, the lookup fails.
    return localConstructor.newInstance(
      id ?: throw Util.missingProperty("id", "id", reader),
      name ?: throw Util.missingProperty("name", "name", reader),
      icon,
      groupIcon,
      displayType ?: throw Util.missingProperty("displayType", "display_type", reader),
      aliases ?: throw Util.missingProperty("aliases", "aliases", reader),
      mask0,
      null,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: Category?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("icon")
    iconAdapter.toJson(writer, value_.icon)
    // group_icon reuses iconAdapter, matching how fromJson reads it.
    writer.name("group_icon")
    iconAdapter.toJson(writer, value_.groupIcon)
    writer.name("display_type")
    displayTypeAdapter.toJson(writer, value_.displayType)
    writer.name("aliases")
    aliasesAdapter.toJson(writer, value_.aliases)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Category)"
}
