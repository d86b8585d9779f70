/*
 * Serialises PostingUpsell to and from a four-key JSON object. Three delegate adapters, for Long,
 * String and PostType, are fetched from Moshi once and reused on every call. The String adapter
 * serves both text fields. fromJson collects values by key index into nullable locals, ignores
 * unknown keys and builds the object after the closing brace, raising an error for any absent or
 * null field. toJson writes the keys in declaration order and rejects a null value.
 */
package ai.zalvilix.wire.models.responses

import app.enums.PostType
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PostingUpsellJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PostingUpsell>() {
  /**
   * The indexes 0 to 3 follow this order (position, title, button_cta, post_type) and drive the
   * when branches in fromJson.
   */
  private val options: Options = Options.of("position", "title", "button_cta",
      "post_type")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "position")

  /**
   * A single String adapter is shared by title and buttonCta, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * How PostType appears in JSON is decided by whichever adapter Moshi supplies for that type.
   */
  private val postTypeAdapter: JsonAdapter<PostType> =
      moshi.adapter(PostType::class.java, emptySet(), "postType")

  @Suppress("ThrowableNotThrown")
  override fun fromJson(reader: JsonReader): PostingUpsell {
    var position: Long? = null
    var title: String? = null
    var buttonCta: String? = null
    var postType: PostType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          position = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position",
              reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        2 -> {
          // The error names the property buttonCta and the key button_cta, so the report matches
          // the payload.
          buttonCta = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonCta",
              "button_cta", reader)
        }
        3 -> {
          postType = postTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postType",
              "post_type", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name must be consumed before its value; selectName left it in place.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked top to bottom, so with both title and post_type missing, the error
    // reports title.
    return PostingUpsell(
        position = position ?: throw Util.missingProperty("position", "position", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        buttonCta = buttonCta ?: throw Util.missingProperty("buttonCta", "button_cta", reader),
        postType = postType ?: throw Util.missingProperty("postType", "post_type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PostingUpsell?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("position")
    longAdapter.toJson(writer, value_.position)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("button_cta")
    stringAdapter.toJson(writer, value_.buttonCta)
    writer.name("post_type")
    postTypeAdapter.toJson(writer, value_.postType)
    writer.endObject()
  }

  /**
   * 35 = 21 for the prefix + 13 for the type name + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PostingUpsell").append(')') }
}
