/*
 * Converts ExperimentParam to and from JSON objects whose keys are key, bool_value, int_value,
 * float_value and string_value, handing each value to a Moshi adapter built once per adapter
 * instance. fromJson keeps a bitmask of which optional names appeared. If all of them appeared it
 * calls the primary constructor; otherwise it calls a defaults-aware constructor found by
 * reflection and cached in constructorRef. toJson writes the five names in a fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ExperimentParamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExperimentParam>() {
  /**
   * The indices 0–4 that selectName returns follow this order and must match the branches in
   * fromJson, so reordering these names would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "bool_value", "int_value",
      "float_value", "string_value")

  private val keyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val boolValueAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "boolValue")

  private val intValueAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "intValue")

  private val floatValueAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "floatValue")

  private val stringValueAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "stringValue")

  /**
   * Volatile so a constructor looked up on one thread is visible to others; if threads race, each
   * just repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ExperimentParam>? = null

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ExperimentParam").append(')')
  }

  public override fun fromJson(reader: JsonReader): ExperimentParam {
    // Starts with every bit set, and reading bool_value, int_value, float_value or string_value
    // clears bit 1, 2, 3 or 4; key gets no bit because it has no default.
    var mask = -1
    var key: String? = null
    var boolValue: Boolean? = null
    var intValue: Long? = null
    var floatValue: Double? = null
    var stringValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but null fails here at once, while an absent key fails only after
        // the object is closed.
        0 -> key = keyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
          reader)
        1 -> {
          boolValue = boolValueAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          intValue = intValueAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          floatValue = floatValueAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          stringValue = stringValueAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe1 is -1 with bits 1–4 cleared, so all four optional names were read; if float_value
    // is absent, bit 3 stays set, the mask is 0xffffffe9 and the else branch runs.
    if (mask == 0xffffffe1.toInt()) {
      return ExperimentParam(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        boolValue = boolValue,
        intValue = intValue,
        floatValue = floatValue,
        stringValue = stringValue
      )
    } else {
      // The synthetic constructor takes the five values plus the mask and a marker, and each set
      // bit makes it use that parameter's declared default instead of the passed value.
      val localConstructor: Constructor<ExperimentParam> = this.constructorRef ?:
          ExperimentParam::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaObjectType, Long::class.javaObjectType,
          Double::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          key ?: throw Util.missingProperty("key", "key", reader),
          boolValue,
          intValue,
          floatValue,
          stringValue,
          mask,
          null
      )
    }
  }

  /**
   * A null value throws here instead of being written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: ExperimentParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    keyAdapter.toJson(writer, value_.key)
    writer.name("bool_value")
    boolValueAdapter.toJson(writer, value_.boolValue)
    writer.name("int_value")
    intValueAdapter.toJson(writer, value_.intValue)
    writer.name("float_value")
    floatValueAdapter.toJson(writer, value_.floatValue)
    writer.name("string_value")
    stringValueAdapter.toJson(writer, value_.stringValue)
    writer.endObject()
  }
}
