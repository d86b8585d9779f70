/*
 * Reads and writes ArticleCommentFeedRequest, where both JSON keys are optional. While reading,
 * the adapter tracks in a bit mask which keys appeared. When every key was present, it calls the
 * primary constructor. Otherwise it passes the mask to the Kotlin default-argument constructor,
 * which fills in the missing fields. That constructor is found by reflection and cached for later
 * calls.
 */
package ai.zalvilix.wire.models.responses

import java.lang.reflect.Constructor

internal class ArticleCommentFeedRequestJsonAdapter(
  moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<ai.zalvilix.wire.models.responses.ArticleCommentFeedRequest>() {
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("exclude_article_ids",
      "cursor")

  private val excludeArticleIDsAdapter: com.squareup.moshi.JsonAdapter<kotlin.collections.List<kotlin.String>?> =
      moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java,
      String::class.java), kotlin.collections.emptySet(), "excludeArticleIDs")

  private val cursorAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> =
      moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "cursor")

  // Cached synthetic constructor taking the default-value mask
  @Volatile
  private var constructorRef: Constructor<ai.zalvilix.wire.models.responses.ArticleCommentFeedRequest>? = null

  public override fun toString(): kotlin.String =
      "GeneratedJsonAdapter(ArticleCommentFeedRequest)"

  public override fun fromJson(reader: com.squareup.moshi.JsonReader):
      ai.zalvilix.wire.models.responses.ArticleCommentFeedRequest {
    reader.beginObject()
    // The mask starts with every bit set; bit 0 stands for exclude_article_ids and bit 1 for
    // cursor, and a set bit means use the default.
    var _flag_0: kotlin.Int = -1
    var _excludeArticleIDs: kotlin.collections.List<kotlin.String>? = null
    var _cursor: kotlin.String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _excludeArticleIDs = excludeArticleIDsAdapter.fromJson(reader)
          // Clearing bit 0 turns -1 into 0xfffffffe; an explicit JSON null still counts as present
          // because nothing checks for null.
          _flag_0 = _flag_0 and 0xfffffffe.toInt()
          }
        1 -> {
          _cursor = cursorAdapter.fromJson(reader)
          _flag_0 = _flag_0 and 0xfffffffd.toInt()
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits are clear, so both keys were seen; {"cursor":"x"} alone
    // leaves 0xfffffffd and takes the reflective branch.
    return if (_flag_0 == 0xfffffffc.toInt()) {
      ai.zalvilix.wire.models.responses.ArticleCommentFeedRequest(
        excludeArticleIDs = _excludeArticleIDs,
        cursor = _cursor,
      )
    } else {
      // The constructor lookup uses the parameter types List, String, an int mask and the marker,
      // and its result is stored in the volatile field; concurrent calls may each do the lookup,
      // and the last write is kept.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ai.zalvilix.wire.models.responses.ArticleCommentFeedRequest> =
          this.constructorRef ?:
              ai.zalvilix.wire.models.responses.ArticleCommentFeedRequest::class.java.getDeclaredConstructor(List::class.java,
              kotlin.String::class.java, kotlin.Int::class.javaPrimitiveType,
              com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which parameters to swap for their declared defaults, and
      // the trailing null fills the marker slot.
      localConstructor.newInstance(_excludeArticleIDs, _cursor, _flag_0, null)
    }
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter,
      `value_`: ai.zalvilix.wire.models.responses.ArticleCommentFeedRequest?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both names are always handed to the writer, but how a null field appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("exclude_article_ids")
    excludeArticleIDsAdapter.toJson(writer, `value_`.excludeArticleIDs)
    writer.name("cursor")
    cursorAdapter.toJson(writer, `value_`.cursor)
    writer.endObject()
  }}
