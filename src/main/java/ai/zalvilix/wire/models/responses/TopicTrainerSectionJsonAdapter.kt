/*
 * Converts TopicTrainerSection to and from a JSON object for Moshi. Reading collects each known
 * key into a nullable local and skips unknown keys. It builds the data class only after the object
 * is closed, so a field absent from the JSON fails with missingProperty, while one present as JSON
 * null fails at once with unexpectedNull. Writing emits all five keys in a fixed order, using the
 * same names the reader matches, so the output reads back unchanged.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class TopicTrainerSectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TopicTrainerSection>() {
  /**
   * The index order here is what selectName returns and must match the when branches in fromJson;
   * inserting a key shifts every later branch.
   */
  private val options: Options = Options.of("log_id", "title", "description", "button_title",
      "feature_image_url")

  /**
   * One String adapter serves all five fields, since none of them carries a qualifier.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "logID")

  public override fun fromJson(reader: JsonReader): TopicTrainerSection {
    var logID: String? = null
    var title: String? = null
    var description: String? = null
    var buttonTitle: String? = null
    var featureImageURL: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the matched key's index or -1; a repeated key is read again and the last value
      // wins.
      when (reader.selectName(options)) {
        0 -> logID = stringAdapter.fromJson(reader) ?: throw unexpectedNull("logID", "log_id",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
            reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description",
            "description", reader)
        3 -> buttonTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("buttonTitle",
            "button_title", reader)
        4 -> featureImageURL = stringAdapter.fromJson(reader) ?: throw unexpectedNull("featureImageURL",
            "feature_image_url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so for an empty object {} the error names logID first.
    return TopicTrainerSection(
        logID = logID ?: throw missingProperty("logID", "log_id", reader),
        title = title ?: throw missingProperty("title", "title", reader),
        description = description ?: throw missingProperty("description", "description", reader),
        buttonTitle = buttonTitle ?: throw missingProperty("buttonTitle", "button_title", reader),
        featureImageURL = featureImageURL ?: throw missingProperty("featureImageURL",
            "feature_image_url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: TopicTrainerSection?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("log_id")
    stringAdapter.toJson(writer, `value`.logID)
    writer.name("title")
    stringAdapter.toJson(writer, `value`.title)
    writer.name("description")
    stringAdapter.toJson(writer, `value`.description)
    writer.name("button_title")
    stringAdapter.toJson(writer, `value`.buttonTitle)
    writer.name("feature_image_url")
    stringAdapter.toJson(writer, `value`.featureImageURL)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(TopicTrainerSection)"
}
