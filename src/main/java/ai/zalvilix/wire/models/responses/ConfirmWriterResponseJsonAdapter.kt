/*
 * Converts ConfirmWriterResponse to and from a JSON object with the optional keys "failure_reason"
 * and "writer", each handled by a nullable adapter from Moshi. While reading, fromJson records in
 * a bit mask which keys appeared. If both appeared, it calls the constructor directly. Otherwise
 * it calls Kotlin's synthetic default-argument constructor, which it finds by reflection and
 * caches in constructorRef.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Author
import app.enums.ConfirmError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfirmWriterResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConfirmWriterResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("failure_reason", "writer")

  private val nullableConfirmErrorAdapter: JsonAdapter<ConfirmError?> =
      moshi.adapter(ConfirmError::class.java, emptySet(), "failureReason")

  private val nullableAuthorAdapter: JsonAdapter<Author?> = moshi.adapter(Author::class.java,
      emptySet(), "writer")

  @Volatile
  private var constructorRef: Constructor<ConfirmWriterResponse>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ConfirmWriterResponse").append(')') }

  override fun fromJson(reader: JsonReader): ConfirmWriterResponse {
    var failureReason: ConfirmError? = null
    var writer: Author? = null
    // Every bit starts set. Reading failure_reason clears bit 0 and reading writer clears bit 1,
    // even when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          failureReason = nullableConfirmErrorAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          writer = nullableAuthorAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both keys are seen, only the two low bits are cleared, giving 0xfffffffc, so no default
    // is needed. For example, {"writer":{}} alone gives 0xfffffffd and takes the reflective path.
    if (mask0 == 0xfffffffc.toInt()) {
      return ConfirmWriterResponse(
          failureReason = failureReason,
          writer = writer
      )
    } else {
      // Concurrent first calls may each look up the constructor, but they all store the same one.
      // The trailing Int and marker parameters belong to the synthetic constructor, which applies
      // the declared default for each mask bit that is still set.
      val localConstructor = this.constructorRef ?:
          ConfirmWriterResponse::class.java.getDeclaredConstructor(ConfirmError::class.java,
          Author::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          failureReason,
          writer,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConfirmWriterResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("failure_reason")
    nullableConfirmErrorAdapter.toJson(writer, value_.failureReason)
    writer.name("writer")
    nullableAuthorAdapter.toJson(writer, value_.writer)
    writer.endObject()
  }
}
