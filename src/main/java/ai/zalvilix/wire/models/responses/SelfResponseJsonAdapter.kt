/*
 * Reads and writes SelfResponse as a JSON object with Moshi, delegating each of its two fields to
 * its own adapter. fromJson collects the fields and tracks in mask0 whether profile_completion
 * appeared. It then calls the plain constructor if it did, or the cached reflective defaults
 * constructor if not. A user that is missing or null throws.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.ProfileCompletion
import ai.zalvilix.wire.models.SelfProfile
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class SelfResponseJsonAdapter(
    moshi: Moshi,
): JsonAdapter<SelfResponse>() {
  private val options: Options = Options.of("user", "profile_completion")

  private val selfProfileAdapter: JsonAdapter<SelfProfile> = moshi.adapter(SelfProfile::class.java,
      emptySet(), "user")

  private val nullableProfileCompletionAdapter: JsonAdapter<ProfileCompletion?> =
      moshi.adapter(ProfileCompletion::class.java, emptySet(), "profileCompletion")

  @Volatile
  private var constructorRef: Constructor<SelfResponse>? = null

  override fun fromJson(reader: JsonReader): SelfResponse {
    var user: SelfProfile? = null
    var profileCompletion: ProfileCompletion? = null
    // Only bit 1 (0x2), the position of profileCompletion, is used, and it is cleared when
    // profile_completion is read, even as JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> user = selfProfileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)
        1 -> {
          profileCompletion = nullableProfileCompletionAdapter.fromJson(reader)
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
    // 0xfffffffd means profile_completion was present; a body holding only "user" leaves -1, so
    // the reflective constructor runs with bit 1 set and profileCompletion takes its default of
    // null.
    return if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SelfResponse(
          user = user ?: throw Util.missingProperty("user", "user", reader),
          profileCompletion = profileCompletion
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SelfResponse> = this.constructorRef ?:
          SelfResponse::class.java.getDeclaredConstructor(SelfProfile::class.java,
          ProfileCompletion::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          user ?: throw Util.missingProperty("user", "user", reader),
          profileCompletion,
          mask0,
          null
      )
    }
  }

  /**
   * Both names are always written, and a null profileCompletion is handed to its nullable adapter
   * rather than skipped here.
   */
  override fun toJson(writer: JsonWriter, value: SelfResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    selfProfileAdapter.toJson(writer, value.user)
    writer.name("profile_completion")
    nullableProfileCompletionAdapter.toJson(writer, value.profileCompletion)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SelfResponse)"
}
