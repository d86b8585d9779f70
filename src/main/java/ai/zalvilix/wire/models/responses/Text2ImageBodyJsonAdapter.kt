/*
 * Reads and writes Text2ImageBody JSON with Moshi. The required prompt is tracked only by null
 * checks. existing_job_id has a Kotlin default, so it is tracked as bit 1 of mask0, which tells
 * the adapter whether to let that default apply. After parsing, the mask chooses either the plain
 * constructor or a default-argument constructor that is found by reflection and cached in
 * constructorRef.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Moshi as e0_2
import com.squareup.moshi.JsonAdapter as l_2
import com.squareup.moshi.JsonReader as q_2
import com.squareup.moshi.JsonWriter as t_2
import com.squareup.moshi.internal.Util as f_2
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader.Options as b_2

internal class Text2ImageBodyJsonAdapter(
  moshi: e0_2
) : l_2<Text2ImageBody>() {
  private val options: b_2 = b_2.of("prompt", "existing_job_id")

  private val promptAdapter: l_2<String> = moshi.adapter(String::class.java, emptySet(),
      "prompt")

  /**
   * This adapter is separate and nullable because an explicit JSON null here is a valid value
   * rather than an error.
   */
  private val existingJobIDAdapter: l_2<String?> =
      moshi.adapter(String::class.java, emptySet(), "existingJobID")

  @Volatile
  private var constructorRef: Constructor<Text2ImageBody>? = null

  override fun fromJson(reader: q_2): Text2ImageBody {
    var prompt: String? = null
    var existingJobID: String? = null
    // Bits still set mark parameters left to their default values.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> prompt = promptAdapter.fromJson(reader) ?: throw f_2.unexpectedNull("prompt", "prompt",
            reader)
        1 -> {
          existingJobID = existingJobIDAdapter.fromJson(reader)
          // existingJobID is the second constructor parameter, so its bit is 2, and clearing it
          // from -1 gives -3.
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -3 means existing_job_id appeared, possibly as null, so every parameter already has an
    // explicit value.
    if (mask0 == -3) {
      return Text2ImageBody(
          prompt = prompt ?: throw f_2.missingProperty("prompt", "prompt", reader),
          existingJobID = existingJobID
      )
    } else {
      val localConstructor: Constructor<Text2ImageBody> = this.constructorRef
          ?: Text2ImageBody::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, f_2.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // prompt is checked before the reflective call so that a missing key raises Moshi's
      // missing-property error. When the mask stays -1, the constructor uses the default null for
      // existingJobID.
      return localConstructor.newInstance(
          prompt ?: throw f_2.missingProperty("prompt", "prompt", reader),
          existingJobID,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: t_2, value_: Text2ImageBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prompt")
    promptAdapter.toJson(writer, value_.prompt)
    writer.name("existing_job_id")
    existingJobIDAdapter.toJson(writer, value_.existingJobID)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("Text2ImageBody").append(')') }
}
