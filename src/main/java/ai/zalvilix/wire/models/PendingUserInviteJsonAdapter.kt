/*
 * Reads and writes PendingUserInvite as a JSON object with the keys id, name, status and
 * unclaimed_link. fromJson walks the object into nullable locals and skips unknown keys. A bit
 * mask records whether unclaimed_link appeared. If it did, the primary constructor is called
 * directly; if not, a cached reflective constructor gets the mask so the Kotlin default applies.
 * toJson writes all four keys in a fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("when_else_in_exhaustive")
class PendingUserInviteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PendingUserInvite>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "status",
      "unclaimed_link")

  /**
   * Shared by id, name and status, since all three are non-null strings.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Used only for unclaimed_link, so a JSON null there is kept instead of rejected.
   */
  private val unclaimedLinkAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "unclaimedLink")

  /**
   * Cached defaults constructor; Volatile makes a value set by one thread visible to others, and
   * two threads racing on null only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PendingUserInvite>? = null

  override fun fromJson(reader: JsonReader): PendingUserInvite {
    var id: String? = null
    var name: String? = null
    var status: String? = null
    var unclaimedLink: String? = null
    // A set bit marks a defaulted parameter not yet seen; bit 3 (value 8) belongs to
    // unclaimedLink, the fourth parameter, and all bits start set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of the key in options, or -1 for a key not listed.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails here at once, while a key that is absent
        // fails only after the loop.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> status = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        3 -> {
          unclaimedLink = unclaimedLinkAdapter.fromJson(reader)
          // Clear the bit of the defaulted unclaimedLink parameter: it was present.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds only when unclaimed_link was read: -1 and ~8 gives -9, which is 0xfffffff7, so no
    // default is needed.
    if (mask0 == 0xfffffff7.toInt()) {
      return PendingUserInvite(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          status = status ?: throw Util.missingProperty("status", "status", reader),
          unclaimedLink = unclaimedLink
      )
    } else {
      // The extra Int mask and marker parameters select the synthetic constructor Kotlin emits for
      // classes with default arguments; it is looked up once and then reused.
      val localConstructor = constructorRef ?:
          PendingUserInvite::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

      // With bit 3 still set in mask0, this constructor fills unclaimedLink with its default null
      // and ignores the null passed here.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          /* unclaimedLink = */ unclaimedLink,
          /* mask0 = */ mask0,
          /* DefaultConstructorMarker = */ null
          )
    }
  }

  /**
   * A null value is rejected here, so writing nulls requires wrapping the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: PendingUserInvite?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    idAdapter.toJson(writer, value_.name)
    writer.name("status")
    idAdapter.toJson(writer, value_.status)
    writer.name("unclaimed_link")
    unclaimedLinkAdapter.toJson(writer, value_.unclaimedLink)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PendingUserInvite").append(')') }
}
