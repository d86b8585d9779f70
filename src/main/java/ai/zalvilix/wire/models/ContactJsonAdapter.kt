/*
 * Converts Contact to and from JSON objects with Moshi, handing each property to a typed child
 * adapter built once from the Moshi instance. fromJson accepts keys in any order, skips unknown
 * ones, and records in a bitmask which optional properties were present. When all ten optional
 * keys appeared it calls the primary constructor directly. Otherwise it calls Contact's Kotlin
 * defaults constructor by reflection, caching that Constructor across calls, so absent properties
 * get their declared defaults. toJson writes all eleven keys in a fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContactJsonAdapter(moshi: Moshi) : JsonAdapter<Contact>() {
  /**
   * The order of these keys fixes the index selectName returns, from 0 for given_name to 10 for
   * work_info, so any reordering here must be mirrored in the when branches of fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("given_name", "family_name", "middle_name", "phone_numbers", "has_image",
      "has_nickname", "birthday", "addresses", "relations", "emails", "work_info")

  /**
   * One string adapter serves givenName, familyName, middleName, birthday and workInfo in both
   * directions.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "givenName")

  /**
   * Typed non-null and used only for phoneNumbers, whose JSON null is rejected right after
   * reading.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "phoneNumbers")

  /**
   * Shared by hasImage and hasNickname; the boxed class matches their nullable Boolean? type.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasImage")

  private val nullableListOfAddressAdapter: JsonAdapter<List<Address>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Address::class.java), emptySet(),
      "addresses")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "relations")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "emails")

  @Volatile
  private var constructorRef: Constructor<Contact>? = null

  override fun fromJson(reader: JsonReader): Contact {
    reader.beginObject()
    // Bits cleared here mark properties read from JSON; bits still set take the constructor defaults.
    var minusSeven = -1
    var givenName: String? = null
    var familyName: String? = null
    var middleName: String? = null
    var phoneNumbers: List<String>? = null
    var hasImage: Boolean? = null
    var hasNickname: Boolean? = null
    var birthday: String? = null
    var addresses: List<Address>? = null
    var relations: Map<String, String>? = null
    var emails: List<String>? = null
    var workInfo: String? = null
    // Each branch stores one property and clears the bit for its constructor position, so reading
    // given_name turns -1 into -2; bit 3 (value 8) for phoneNumbers is never cleared because that
    // property has no default.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        // selectName returns -1 for names not in options, so the name and its whole value, nested
        // or not, are skipped and unknown keys are tolerated.
        reader.skipName()
        reader.skipValue()
      }
      0 -> {
        givenName = stringAdapter.fromJson(reader)
        minusSeven = minusSeven and 1.inv()
      }
      1 -> {
        familyName = stringAdapter.fromJson(reader)
        minusSeven = minusSeven and 2.inv()
      }
      2 -> {
        middleName = stringAdapter.fromJson(reader)
        minusSeven = minusSeven and 4.inv()
      }
      3 -> {
        phoneNumbers = listOfStringAdapter.fromJson(reader)
        // An explicit null under phone_numbers fails here, separately from a missing key, which is
        // caught after the loop.
        if (phoneNumbers == null) {
          throw Util.unexpectedNull("phoneNumbers", "phone_numbers", reader)
        }
      }
      4 -> {
        hasImage = booleanAdapter.fromJson(reader)
        minusSeven = minusSeven and 16.inv()
      }
      5 -> {
        hasNickname = booleanAdapter.fromJson(reader)
        minusSeven = minusSeven and 32.inv()
      }
      6 -> {
        birthday = stringAdapter.fromJson(reader)
        minusSeven = minusSeven and 64.inv()
      }
      7 -> {
        addresses = nullableListOfAddressAdapter.fromJson(reader)
        minusSeven = minusSeven and 128.inv()
      }
      8 -> {
        relations = nullableMapOfStringStringAdapter.fromJson(reader)
        minusSeven = minusSeven and 256.inv()
      }
      9 -> {
        emails = nullableListOfStringAdapter.fromJson(reader)
        minusSeven = minusSeven and 512.inv()
      }
      10 -> {
        workInfo = stringAdapter.fromJson(reader)
        minusSeven = minusSeven and 1024.inv()
      }
      }
    }
    reader.endObject()
    // -2040 is -1 with bits 1, 2, 4, 16, 32, 64, 128, 256, 512 and 1024 cleared (these sum to
    // 2039), which means every optional key was present and no defaults are needed.
    if (minusSeven == -2040) {
      if (phoneNumbers == null) {
        throw Util.missingProperty("phoneNumbers", "phone_numbers", reader)
      } else {
        return Contact(givenName, familyName, middleName, phoneNumbers, hasImage, hasNickname,
            birthday, addresses, relations, emails, workInfo)
      }
    } else {
      var localConstructor: Constructor<Contact>? = this.constructorRef
      // The constructor is looked up lazily, on the first object that is missing an optional key.
      if (localConstructor == null) {
        // The parameter types are the eleven properties followed by the Int mask and the marker,
        // in the order the Kotlin defaults constructor declares them.
        localConstructor = Contact::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, List::class.java,
            java.lang.Boolean::class.javaObjectType, java.lang.Boolean::class.javaObjectType,
            String::class.java, List::class.java, Map::class.java, List::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }

      // Thirteen slots hold the eleven properties, the mask, then the marker, which stays null;
      // with only phone_numbers and given_name present the mask is -2, so every other property
      // takes its declared default of null.
      val args = arrayOfNulls<Any>(13)
      args[0] = givenName
      args[1] = familyName
      args[2] = middleName
      // phoneNumbers has no default, so a missing key is still fatal on this path.
      if (phoneNumbers == null) {
        throw Util.missingProperty("phoneNumbers", "phone_numbers", reader)
      } else {
        args[3] = phoneNumbers
        args[4] = hasImage
        args[5] = hasNickname
        args[6] = birthday
        args[7] = addresses
        args[8] = relations
        args[9] = emails
        args[10] = workInfo
        args[11] = minusSeven.toInt()
        args[12] = null as Any?
        return localConstructor!!.newInstance(*args)
      }
    }
  }

  /**
   * Every key is written on each call, in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value: Contact?) {
    if (value != null) {
      writer.beginObject()
      writer.name("given_name")
      this.stringAdapter.toJson(writer, value.givenName)
      writer.name("family_name")
      this.stringAdapter.toJson(writer, value.familyName)
      writer.name("middle_name")
      this.stringAdapter.toJson(writer, value.middleName)
      writer.name("phone_numbers")
      this.listOfStringAdapter.toJson(writer, value.phoneNumbers)
      writer.name("has_image")
      this.booleanAdapter.toJson(writer, value.hasImage)
      writer.name("has_nickname")
      this.booleanAdapter.toJson(writer, value.hasNickname)
      writer.name("birthday")
      this.stringAdapter.toJson(writer, value.birthday)
      writer.name("addresses")
      this.nullableListOfAddressAdapter.toJson(writer, value.addresses)
      writer.name("relations")
      this.nullableMapOfStringStringAdapter.toJson(writer, value.relations)
      writer.name("emails")
      this.nullableListOfStringAdapter.toJson(writer, value.emails)
      writer.name("work_info")
      this.stringAdapter.toJson(writer, value.workInfo)
      writer.endObject()
    } else {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
  }

  /**
   * Returns GeneratedJsonAdapter(Contact); the 29 only presizes the builder.
   */
  override fun toString(): String {
    val stringBuilder = StringBuilder(29)
    stringBuilder.append("GeneratedJsonAdapter(")
    stringBuilder.append("Contact")
    stringBuilder.append(')')
    return stringBuilder.toString()
  }
}
