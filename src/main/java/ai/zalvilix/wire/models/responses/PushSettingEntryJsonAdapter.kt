/*
 * Reads and writes PushSettingEntry with Moshi, binding the keys title, description, value, group
 * and id. fromJson collects values into local variables and rejects a required key that is null or
 * missing. It records in a mask whether description appeared; description is the only parameter
 * with a default, so the mask alone picks between the primary constructor and a cached,
 * reflectively found defaults constructor. toJson emits all five keys in a fixed order.
 */
package ai.zalvilix.wire.models.responses

import app.enums.ToggleState

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonReader.Options

@Suppress("REDUNDANT_VISIBILITY_MODIFIER", "unused", "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER")
public class PushSettingEntryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PushSettingEntry>() {
  /**
   * Positions 0 to 4 here correspond to the when branches in fromJson; any other key yields -1.
   */
  private val options: Options = Options.of("title", "description", "value", "group", "id")

  /**
   * One non-null String adapter serves title, group and id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "description")

  /**
   * A null produced by this adapter for the value key is rejected in fromJson with unexpectedNull.
   */
  private val valueAdapter: JsonAdapter<ToggleState> = moshi.adapter<ToggleState>(ToggleState::class.java,
      emptySet(), "value")

  @Volatile
  private var cachedConstructor: Constructor<PushSettingEntry>? = null

  override fun fromJson(reader: JsonReader): PushSettingEntry {
    var title: String? = null
    var description: String? = null
    var value_: ToggleState? = null
    var group: String? = null
    var id: String? = null
    // Bit 1 stands for description, its constructor position; it stays set when the key is absent,
    // telling the defaults constructor to supply the declared null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        }
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null clears the bit too, so an absent description and a null one both
          // end as null, by different paths.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          value_ = valueAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "value", reader)
        }
        3 -> {
          group = stringAdapter.fromJson(reader) ?: throw unexpectedNull("group", "group", reader)
        }
        4 -> {
          id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        -1 -> {
          // Keys not listed in options are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with only bit 1 cleared, meaning description was read; with no description
    // key, mask0 stays -1 and the reflective path runs.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PushSettingEntry(
        title = title ?: throw missingProperty("title", "title", reader),
        description = description,
        value = value_ ?: throw missingProperty("value__", "value", reader),
        group = group ?: throw missingProperty("group", "group", reader),
        id = id ?: throw missingProperty("id", "id", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, which fills in the defaults
      // selected by the mask and calls the "real" constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<PushSettingEntry> = this.cachedConstructor ?:
          PushSettingEntry::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, ToggleState::class.java, String::class.java, String::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // Passes the five values in declaration order, then the mask and a null marker, matching the
      // parameter types looked up above.
      return localConstructor.newInstance(
          title ?: throw missingProperty("title", "title", reader),
          description,
          value_ ?: throw missingProperty("value__", "value", reader),
          group ?: throw missingProperty("group", "group", reader),
          id ?: throw missingProperty("id", "id", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null entry is refused here; callers that need nulls must wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: PushSettingEntry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("value")
    valueAdapter.toJson(writer, value_.value)
    writer.name("group")
    stringAdapter.toJson(writer, value_.group)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * 38 is the exact length: 21 characters of prefix, 16 of class name and 1 parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PushSettingEntry").append(')')
    }
}
