/*
 * Converts JSON objects to and from ArticleState, matching snake_case keys through a fixed options
 * table. fromJson reads each recognised key into a local variable and records in a bitmask which
 * of the six nullable fields appeared. That mask picks between the plain constructor and a
 * reflective constructor that lets absent fields take their declared defaults. The reflective
 * constructor is looked up once and kept in a field for later calls.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

public class ArticleStateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleState>() {
  /**
   * The position of each key here is the index selectName returns, so case 0 is id and cases 1 to
   * 6 are the nullable fields; reordering this list without renumbering the branches would send
   * values to the wrong fields.
   */
  private val options: Options = Options.of("id", "hit_paywall", "publisher_is_snoozed",
      "auto_snoozed_publisher", "show_share_prompt", "user_did_share",
      "show_links_promo_after_seconds")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hitPaywall")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "showLinksPromoAfterSeconds")

  /**
   * Filled on the first fromJson call that needs defaults. Volatile makes the stored value visible
   * to other threads, and a race only repeats the same lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<ArticleState>? = null

  override fun fromJson(reader: JsonReader): ArticleState {
    var id: String? = null
    var hitPaywall: Boolean? = null
    var publisherIsSnoozed: Boolean? = null
    var autoSnoozedPublisher: Boolean? = null
    var showSharePrompt: Boolean? = null
    var userDidShare: Boolean? = null
    var showLinksPromoAfterSeconds: Long? = null
    // Starts with every bit set. Bits 1 to 6 match option indexes 1 to 6 and are cleared when that
    // key is read, even if its value is null, so an explicit null stays null while an absent key
    // keeps its bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null id fails here, while a missing id is only caught after the object
          // ends.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        // Nullable field with absent values.
        1 -> {
          hitPaywall = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // Nullable field with absent values.
        2 -> {
          publisherIsSnoozed = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        // Nullable field with absent values.
        3 -> {
          autoSnoozedPublisher = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        // Nullable field with absent values.
        4 -> {
          showSharePrompt = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        // Nullable field with absent values.
        5 -> {
          userDidShare = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        // Nullable field with absent values.
        6 -> {
          showLinksPromoAfterSeconds = longAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff81 is -1 with bits 1 to 6 cleared, meaning every nullable key was present, so the
    // normal constructor is used; if only hit_paywall arrived, the mask is 0xfffffffd and the else
    // branch runs.
    if (mask0 == 0xffffff81.toInt()) {
      return ArticleState(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          hitPaywall = hitPaywall,
          publisherIsSnoozed = publisherIsSnoozed,
          autoSnoozedPublisher = autoSnoozedPublisher,
          showSharePrompt = showSharePrompt,
          userDidShare = userDidShare,
          showLinksPromoAfterSeconds = showLinksPromoAfterSeconds
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = cachedConstructor
      if (localConstructor == null) {
        // The parameters are the seven fields, then the Int mask and the default-constructor
        // marker; set bits tell that constructor which parameters get their defaults.
        localConstructor =
            ArticleState::class.java.getDeclaredConstructor(String::class.java,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Long::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        cachedConstructor = localConstructor
      }
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          hitPaywall,
          publisherIsSnoozed,
          autoSnoozedPublisher,
          showSharePrompt,
          userDidShare,
          showLinksPromoAfterSeconds,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every key in a fixed order even when its value is null; whether nulls reach the output
   * depends on the writer's null setting.
   */
  override fun toJson(writer: JsonWriter, value_: ArticleState?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("hit_paywall")
    booleanAdapter.toJson(writer, value_.hitPaywall)
    writer.name("publisher_is_snoozed")
    booleanAdapter.toJson(writer, value_.publisherIsSnoozed)
    writer.name("auto_snoozed_publisher")
    booleanAdapter.toJson(writer, value_.autoSnoozedPublisher)
    writer.name("show_share_prompt")
    booleanAdapter.toJson(writer, value_.showSharePrompt)
    writer.name("user_did_share")
    booleanAdapter.toJson(writer, value_.userDidShare)
    writer.name("show_links_promo_after_seconds")
    longAdapter.toJson(writer, value_.showLinksPromoAfterSeconds)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ArticleState)"
}
