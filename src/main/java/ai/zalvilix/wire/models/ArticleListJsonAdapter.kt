/*
 * Converts ArticleList to and from JSON for Moshi, including its two properties that have default
 * values. Reading matches keys against a fixed name table, fills local nullable variables, and
 * records in a bit mask which defaulted properties actually appeared. If both appeared, the
 * primary constructor is called directly. Otherwise the Kotlin synthetic defaults constructor is
 * looked up by reflection, cached in a volatile field, and called with the mask so that absent
 * properties get their defaults. Writing emits all eight keys in a fixed order and rejects a null
 * list.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

internal class ArticleListJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleList>() {
  /**
   * The index of each key is its branch number in fromJson's when; description and cover_photo_url
   * sit at 4 and 7, matching the mask bits those branches clear.
   */
  private val options_: JsonReader.Options = JsonReader.Options.of("id", "user", "created_at",
      "name", "description", "is_private", "entry_count", "cover_photo_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "createdAt")

  /**
   * Nullable String adapter used for description and cover_photo_url, so a JSON null there is
   * stored rather than thrown.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isPrivate")

  /**
   * Requested with the primitive long type, matching the non-null entryCount property.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "entryCount")

  /**
   * Cached defaults constructor; it is volatile so a value stored by one thread is visible to
   * others, and a race only repeats the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ArticleList>? = null

  override fun fromJson(reader: JsonReader): ArticleList {
    var id: String? = null
    var user: User? = null
    var createdAt: Date? = null
    var name: String? = null
    var description: String? = null
    var isPrivate: Boolean? = null
    var entryCount: Long? = null
    var coverPhotoURL: String? = null
    reader.beginObject()
    // Every bit starts set, meaning "use the default". A bit is cleared when its parameter is
    // supplied, following constructor parameter positions: bit 4 for description and bit 7 for
    // coverPhotoURL.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options_)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)
        2 -> createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "created_at", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        4 -> {
          description = nullableStringAdapter.fromJson(reader)
          // Clears bit 4 (0x10) even when the value is JSON null, since an explicit null still
          // counts as supplied and replaces the default.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> isPrivate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPrivate",
            "is_private", reader)
        6 -> entryCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryCount",
            "entry_count", reader)
        7 -> {
          coverPhotoURL = nullableStringAdapter.fromJson(reader)
          // Clears bit 7 (0x80); with both bits cleared the mask becomes -1 minus 0x90, which is
          // 0xffffff6f.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The direct path is taken only when both defaulted keys were present. For example, JSON
    // lacking description leaves bit 4 set, giving mask 0xffffff7f, and falls through to
    // reflection.
    if (mask0 == 0xffffff6f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      return ArticleList(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          user = user ?: throw Util.missingProperty("user", "user", reader),
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          description = description,
          isPrivate = isPrivate ?: throw Util.missingProperty("isPrivate", "is_private", reader),
          entryCount = entryCount ?: throw Util.missingProperty("entryCount", "entry_count",
              reader),
          coverPhotoURL = coverPhotoURL
      )
    }
    // Reflectively invoke the synthetic defaults constructor.
    val localConstructor: Constructor<ArticleList> = this.constructorRef ?:
        ArticleList::class.java.getDeclaredConstructor(String::class.java, User::class.java,
        Date::class.java, String::class.java, String::class.java, Boolean::class.java,
        Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Required properties are still checked here. The mask tells the synthetic constructor which
    // defaulted arguments to replace, and the trailing null fills its marker parameter.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        user ?: throw Util.missingProperty("user", "user", reader),
        createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        name ?: throw Util.missingProperty("name", "name", reader),
        description,
        isPrivate ?: throw Util.missingProperty("isPrivate", "is_private", reader),
        entryCount ?: throw Util.missingProperty("entryCount", "entry_count", reader),
        coverPhotoURL,
        mask0,
        null
    )
  }

  /**
   * Null description or coverPhotoURL values are still handed to the nullable adapter, so whether
   * those keys appear with a null value depends on the writer's null-serialization setting.
   */
  override fun toJson(writer: JsonWriter, value_: ArticleList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.name("created_at")
    dateAdapter.toJson(writer, value_.createdAt)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("is_private")
    booleanAdapter.toJson(writer, value_.isPrivate)
    writer.name("entry_count")
    longAdapter.toJson(writer, value_.entryCount)
    writer.name("cover_photo_url")
    nullableStringAdapter.toJson(writer, value_.coverPhotoURL)
    writer.endObject()
  }

  /**
   * 33 is the exact length of the result: 21 characters for the prefix, 11 for the class name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ArticleList").append(')') }
}
