/*
 * Serialises NUXTrayOption to and from a four-key JSON object. fromJson reads the keys in any
 * order, using the adapter that Moshi supplies for PremiumFeature for option_type and a shared
 * String adapter for the other three. It builds the model only after the object closes, failing on
 * any missing or null key. toJson writes the four keys back in a fixed order with the same
 * delegates.
 */
package ai.zalvilix.wire.models

import app.enums.PremiumFeature
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Codegen: class `NUXTrayOption` (javaPackage `ai.zalvilix.wire.models`)
// Properties (4):
//   optionType: app.enums.PremiumFeature
//   title: kotlin.String
//   buttonCta: kotlin.String
//   destinationURL: kotlin.String
public class NUXTrayOptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NUXTrayOption>() {
  /**
   * The index of each name selects a branch in fromJson: 0 is option_type, 1 is title, 2 is
   * button_cta and 3 is destination_url.
   */
  private val options: Options = Options.of("option_type", "title", "button_cta",
      "destination_url")

  /**
   * Whatever adapter the Moshi instance resolves for PremiumFeature decides which JSON values are
   * accepted for option_type.
   */
  private val optionTypeAdapter: JsonAdapter<PremiumFeature> = moshi.adapter(PremiumFeature::class.java,
      emptySet(), "optionType")

  /**
   * One String delegate is used for title, button_cta and destination_url alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  public override fun toString(): String = "GeneratedJsonAdapter(NUXTrayOption)"

  @Suppress(
    "ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE",
    "DEPRECATION",
    "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
    "USELESS_CAST"
  )
  public override fun fromJson(reader: JsonReader): NUXTrayOption {
    var optionType: PremiumFeature? = null
    var title: String? = null
    var buttonCta: String? = null
    var destinationURL: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If option_type holds JSON null, the read fails here, before the remaining keys are read.
        0 -> optionType = optionTypeAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("optionType", "option_type", reader)
        1 -> title = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> buttonCta = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("buttonCta", "button_cta", reader)
        // destination_url is stored as whatever text arrives; no URL format is checked.
        3 -> destinationURL = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("destinationURL", "destination_url", reader)
        -1 -> {
          // An unknown key is skipped along with its value, so extra fields never abort the parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported in argument order, so an object lacking both option_type and title
    // fails on option_type.
    var result = NUXTrayOption(
      optionType = optionType ?: throw Util.missingProperty("optionType", "option_type", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader),
      buttonCta = buttonCta ?: throw Util.missingProperty("buttonCta", "button_cta", reader),
      destinationURL = destinationURL ?: throw Util.missingProperty("destinationURL", "destination_url", reader)
    )
    return result
  }

  public override fun toJson(writer: JsonWriter, value: NUXTrayOption?) {
    // A null model throws instead of producing JSON null.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("option_type")
    // The enum goes back out through the same delegate that read it, so both directions use one
    // JSON form.
    optionTypeAdapter.toJson(writer, value.optionType)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("button_cta")
    stringAdapter.toJson(writer, value.buttonCta)
    writer.name("destination_url")
    stringAdapter.toJson(writer, value.destinationURL)
    writer.endObject()
  }
}
