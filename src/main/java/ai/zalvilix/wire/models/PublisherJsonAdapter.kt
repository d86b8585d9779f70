/*
 * Reads and writes Publisher as a JSON object with snake_case keys, delegating each value to an
 * adapter obtained once from the given Moshi. fromJson makes a single pass, storing values in
 * locals and clearing a bit in mask0 for each of six optional parameters it meets. After the
 * object closes, required values are checked and mask0 picks either the plain constructor or the
 * synthetic defaults constructor. That constructor is looked up by reflection once and cached in
 * constructorRef.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

public class PublisherJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Publisher>() {
  /**
   * Key order fixes the indices selectName returns, so it must stay aligned with the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
      "aliases", "favicon", "domains", "login_url", "score", "hidden_by_user", "snoozed_by_user",
      "user_has_subscription")

  /**
   * Adapters are shared by type: this one reads both id and title, and the trailing name only
   * records the first property it was built for.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "aliases")

  private val faviconAdapter: JsonAdapter<Favicon?> = moshi.adapter(Favicon::class.java,
      emptySet(), "favicon")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "score")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hiddenByUser")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "snoozedByUser")

  @Volatile
  private var constructorRef: Constructor<Publisher>? = null

  public override fun fromJson(reader: JsonReader): Publisher {
    var `id`: String? = null
    var title: String? = null
    var description: String? = null
    var aliases: List<String>? = null
    var favicon: Favicon? = null
    var domains: List<String>? = null
    var loginUrl: String? = null
    var score: Double? = null
    var hiddenByUser: Boolean? = null
    var snoozedByUser: Boolean? = null
    var userHasSubscription: Boolean? = null
    // Starts at -1, all bits set; in the defaults constructor a set bit means use the parameter's
    // default, so each optional key that is present clears its bit, even when its value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key throws here; a key that never appears is caught
        // by missingProperty after the loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("title", "title", reader)
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          // Bit 2 is description's parameter position; the other optional branches clear bits 4,
          // 6, 7, 9 and 10 the same way.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> aliases = listOfStringAdapter.fromJson(reader) ?:
            throw unexpectedNull("aliases", "aliases", reader)
        4 -> {
          favicon = faviconAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> domains = listOfStringAdapter.fromJson(reader) ?:
            throw unexpectedNull("domains", "domains", reader)
        6 -> {
          loginUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          score = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        // Unlike the two later flags, hidden_by_user uses the non-null Boolean adapter, so it is
        // required.
        8 -> hiddenByUser = booleanAdapter.fromJson(reader) ?:
            throw unexpectedNull("hiddenByUser", "hidden_by_user", reader)
        9 -> {
          snoozedByUser = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          userHasSubscription = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff92b is -1 with bits 2, 4, 6, 7, 9 and 10 cleared, so equality means all six optional
    // keys appeared. Example: JSON lacking only score leaves bit 7 set, giving 0xfffff9ab, so the
    // reflective branch runs and score gets its declared default.
    if (mask0 == 0xfffff92b.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Publisher(
        id = id ?: throw missingProperty("id", "id", reader),
        title = title ?: throw missingProperty("title", "title", reader),
        description = description,
        aliases = aliases ?: throw missingProperty("aliases", "aliases", reader),
        favicon = favicon,
        domains = domains ?: throw missingProperty("domains", "domains", reader),
        loginUrl = loginUrl,
        score = score,
        hiddenByUser = hiddenByUser ?: throw missingProperty("hiddenByUser", "hidden_by_user",
            reader),
        snoozedByUser = snoozedByUser,
        userHasSubscription = userHasSubscription
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Publisher> = this.constructorRef ?:
          Publisher::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, List::class.java, Favicon::class.java, List::class.java,
          String::class.java, Double::class.javaObjectType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Arguments must follow the parameter types listed in getDeclaredConstructor, then mask0 and
      // the null marker; hiddenByUser is passed boxed and unboxed by reflection into its primitive
      // boolean slot.
      @Suppress("UNCHECKED_CAST")
      return localConstructor.newInstance(
        id ?: throw missingProperty("id", "id", reader),
        title ?: throw missingProperty("title", "title", reader),
        description,
        aliases ?: throw missingProperty("aliases", "aliases", reader),
        favicon,
        domains ?: throw missingProperty("domains", "domains", reader),
        loginUrl,
        score,
        hiddenByUser ?: throw missingProperty("hiddenByUser", "hidden_by_user", reader),
        snoozedByUser,
        userHasSubscription,
        mask0,
        null as DefaultConstructorMarker?
      )
    }
  }

  /**
   * Writes every key in options order; whether a key with a null value is emitted depends on the
   * writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: Publisher?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("aliases")
    listOfStringAdapter.toJson(writer, value.aliases)
    writer.name("favicon")
    faviconAdapter.toJson(writer, value.favicon)
    writer.name("domains")
    listOfStringAdapter.toJson(writer, value.domains)
    writer.name("login_url")
    nullableStringAdapter.toJson(writer, value.loginUrl)
    writer.name("score")
    nullableDoubleAdapter.toJson(writer, value.score)
    writer.name("hidden_by_user")
    booleanAdapter.toJson(writer, value.hiddenByUser)
    writer.name("snoozed_by_user")
    nullableBooleanAdapter.toJson(writer, value.snoozedByUser)
    writer.name("user_has_subscription")
    nullableBooleanAdapter.toJson(writer, value.userHasSubscription)
    writer.endObject()
  }

  /**
   * 31 is the exact length of GeneratedJsonAdapter(Publisher).
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Publisher").append(')') }
}
