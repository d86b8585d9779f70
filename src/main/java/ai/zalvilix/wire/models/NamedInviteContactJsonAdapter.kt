/*
 * Converts NamedInviteContact to and from JSON objects. fromJson reads each value into a local
 * nullable slot and uses a bitmask to track which defaulted fields appeared. If all of them
 * appeared, it calls the primary constructor. Otherwise it looks up, caches and calls the Kotlin
 * defaults constructor. toJson writes all six keys in a fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class NamedInviteContactJsonAdapter(moshi: Moshi) : JsonAdapter<NamedInviteContact>() {
  /**
   * The index order here must match the when branches in fromJson: selectName returns 0 for id up
   * to 5 for friend_count, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "given_name", "family_name",
      "phone_number", "email", "friend_count")

  /**
   * A non-null String adapter, also used for phone_number; a JSON null for either key makes
   * fromJson throw instead of storing null.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "givenName")

  private val friendCountAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "friendCount")

  /**
   * Cached reflective handle to the defaults constructor, filled on first use; if two threads
   * race, both only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<NamedInviteContact>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NamedInviteContact").append(')') }

  override fun fromJson(reader: JsonReader): NamedInviteContact {
    var localConstructorRef = constructorRef
    var id: String? = null
    var givenName: String? = null
    var familyName: String? = null
    var phoneNumber: String? = null
    var email: String? = null
    var friendCount: Long? = null
    // All bits start set, and each defaulted field that appears clears its bit (givenName 1,
    // familyName 2, email 4), even when its JSON value is null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = idAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          givenName = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          familyName = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> phoneNumber = idAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("phoneNumber", "phone_number", reader)
        4 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> friendCount = friendCountAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("friendCount", "friend_count", reader)
      }
    }
    reader.endObject()
    // Every property with a default value was read, so the primary constructor can be used
    if (mask == 0xffffffe9.toInt()) {
      return NamedInviteContact(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          givenName = givenName,
          familyName = familyName,
          phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number",
              reader),
          email = email,
          friendCount = friendCount ?: throw Util.missingProperty("friendCount", "friend_count",
              reader)
      )
    } else {
      localConstructorRef = this.constructorRef
      if (localConstructorRef == null) {
        // The parameters are the six fields, the int mask and a marker; any bit still set makes
        // that field take its default, so a missing email becomes null.
        localConstructorRef = NamedInviteContact::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructorRef
      }
      // Required fields are still checked, so input without id, phone_number or friend_count fails
      // with the JSON key named in the error.
      return localConstructorRef.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          givenName,
          familyName,
          phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number", reader),
          email,
          friendCount ?: throw Util.missingProperty("friendCount", "friend_count", reader),
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, NamedInviteContact: NamedInviteContact?) {
    if (NamedInviteContact == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, NamedInviteContact.id)
    writer.name("given_name")
    nullableStringAdapter.toJson(writer, NamedInviteContact.givenName)
    writer.name("family_name")
    nullableStringAdapter.toJson(writer, NamedInviteContact.familyName)
    writer.name("phone_number")
    idAdapter.toJson(writer, NamedInviteContact.phoneNumber)
    writer.name("email")
    nullableStringAdapter.toJson(writer, NamedInviteContact.email)
    writer.name("friend_count")
    friendCountAdapter.toJson(writer, NamedInviteContact.friendCount)
    writer.endObject()
  }
}
