/*
 * Reads and writes FeedBody as a JSON object keyed by the snake_case names in options. fromJson
 * stores each value it finds in a local and clears one bit of mask1 for each optional key it sees.
 * If all eleven optional keys appeared, it calls the primary constructor. Otherwise it calls,
 * through reflection, the Kotlin default-arguments constructor, which uses the mask to fill in
 * defaults for the missing keys; that constructor is looked up once and cached in constructorRef.
 * toJson writes all twelve keys in declaration order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.ArticleImpressionPayload
import ai.zalvilix.wire.models.ImpressionPayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [FeedBody]. Absent optional fields fall back to the
 * constructor defaults through the synthetic default-arguments constructor.
 */
internal class FeedBodyJsonAdapter(moshi: Moshi) : JsonAdapter<FeedBody>() {
  /**
   * selectName returns a name's index in this list, so this order must match the when branches in
   * fromJson and the bits of mask1: index n clears bit n.
   */
  private val options: Options = Options.of("exclude_article_ids", "ignore_ratings_before", "skip",
      "lookback_days", "last_seen_post_date", "last_seen_activity_date",
      "subscribed_publisher_ids", "can_post_notifications", "pinned_article_id",
      "impressions_payload", "impressions_payload_v2", "article_ids")

  private val excludeArticleIDsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "excludeArticleIDs")

  /**
   * Long::class.javaObjectType requests the boxed Long, so JSON null can decode to null; one
   * adapter serves ignoreRatingsBefore, skip and lookbackDays.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "ignoreRatingsBefore")

  /**
   * Shared by lastSeenPostDate, lastSeenActivityDate and pinnedArticleID.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lastSeenPostDate")

  private val subscribedPublisherIDsAdapter: JsonAdapter<Set<String>?> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(),
      "subscribedPublisherIDs")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "canPostNotifications")

  private val nullableArticleImpressionPayloadAdapter: JsonAdapter<ArticleImpressionPayload?> =
      moshi.adapter(ArticleImpressionPayload::class.java, emptySet(), "impressionsPayload")

  private val nullableImpressionPayloadAdapter: JsonAdapter<ImpressionPayload?> =
      moshi.adapter(ImpressionPayload::class.java, emptySet(), "impressionsPayloadV2")

  /**
   * Same list type as excludeArticleIDsAdapter but typed nullable, because article_ids may be null
   * while exclude_article_ids may not.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "articleIDs")

  @Volatile
  private var constructorRef: Constructor<FeedBody>? = null

  override fun fromJson(reader: JsonReader): FeedBody {
    var excludeArticleIDs: List<String>? = null
    var ignoreRatingsBefore: Long? = null
    var skip: Long? = null
    var lookbackDays: Long? = null
    var lastSeenPostDate: String? = null
    var lastSeenActivityDate: String? = null
    var subscribedPublisherIDs: Set<String>? = null
    // This false is never the result when the key is absent: bit 7 then stays set, and the
    // defaults constructor substitutes true.
    var canPostNotifications: Boolean? = false
    var pinnedArticleID: String? = null
    var impressionsPayload: ArticleImpressionPayload? = null
    var impressionsPayloadV2: ImpressionPayload? = null
    var articleIDs: List<String>? = null
    // All bits start set, meaning "use the default" for every parameter; bit 0 belongs to
    // excludeArticleIDs, which has no default and is never cleared.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required: an explicit JSON null fails at once with unexpectedNull, whereas an absent key
        // fails after the loop with missingProperty.
        0 -> excludeArticleIDs = excludeArticleIDsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("excludeArticleIDs", "exclude_article_ids", reader)
        1 -> {
          // An explicit JSON null still clears the bit, so null is passed instead of the default;
          // for these fields both are null.
          ignoreRatingsBefore = nullableLongAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 1).inv()
          mask1 = mask1 and -3
        }
        2 -> {
          skip = nullableLongAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 2).inv()
          mask1 = mask1 and -5
        }
        3 -> {
          lookbackDays = nullableLongAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 3).inv()
          mask1 = mask1 and -9
        }
        4 -> {
          lastSeenPostDate = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 4).inv()
          mask1 = mask1 and -17
        }
        5 -> {
          lastSeenActivityDate = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 5).inv()
          mask1 = mask1 and -33
        }
        6 -> {
          subscribedPublisherIDs = subscribedPublisherIDsAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 6).inv()
          mask1 = mask1 and -65
        }
        7 -> {
          // Unlike the other optional fields, a JSON null is rejected here because the property is
          // a non-null Boolean.
          canPostNotifications = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("canPostNotifications", "can_post_notifications", reader)
          // $mask = $mask and (1 shl 7).inv()
          mask1 = mask1 and -129
        }
        8 -> {
          pinnedArticleID = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 8).inv()
          mask1 = mask1 and -257
        }
        9 -> {
          impressionsPayload = nullableArticleImpressionPayloadAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 9).inv()
          mask1 = mask1 and -513
        }
        10 -> {
          impressionsPayloadV2 = nullableImpressionPayloadAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 10).inv()
          mask1 = mask1 and -1025
        }
        11 -> {
          articleIDs = nullableListOfStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 11).inv()
          mask1 = mask1 and -2049
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: selectName leaves an unmatched key unread, skipName consumes it
          // and skipValue drops its whole value, including nested objects.
          reader.skipValue()
        }
      }
    }
    // From here on, mask1 has a set bit for each optional key that never appeared.
    reader.endObject()
    // All optional fields were present: call the primary constructor directly.
    if (mask1 == -4095) {
      // -4095 is the inverse of 4094 = 2 + 4 + ... + 2048, so bits 1 through 11 are clear and all
      // other bits are set, which is exactly the mask once all eleven optional keys were seen.
      @Suppress("UNCHECKED_CAST")
      return FeedBody(
          excludeArticleIDs = excludeArticleIDs ?: throw
              Util.missingProperty("excludeArticleIDs", "exclude_article_ids", reader),
          ignoreRatingsBefore = ignoreRatingsBefore,
          skip = skip,
          lookbackDays = lookbackDays,
          lastSeenPostDate = lastSeenPostDate,
          lastSeenActivityDate = lastSeenActivityDate,
          subscribedPublisherIDs = subscribedPublisherIDs,
          canPostNotifications = canPostNotifications as Boolean,
          pinnedArticleID = pinnedArticleID,
          impressionsPayload = impressionsPayload,
          impressionsPayloadV2 = impressionsPayloadV2,
          articleIDs = articleIDs
      )
    } else {
      // The parameter types mirror FeedBody's twelve properties, followed by the Int mask and the
      // DefaultConstructorMarker; if FeedBody's properties change and this list does not,
      // getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor: Constructor<FeedBody> = this.constructorRef ?:
          FeedBody::class.java.getDeclaredConstructor(List::class.java,
              Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
              String::class.java, String::class.java, Set::class.java, Boolean::class.javaPrimitiveType,
              String::class.java, ArticleImpressionPayload::class.java, ImpressionPayload::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Example: a body with only exclude_article_ids and skip gives mask1 = -1 and -5 = -5, so
      // bit 2 is clear and the given skip is used, while each set bit selects a default, including
      // true for canPostNotifications.
      return localConstructor.newInstance(
          excludeArticleIDs ?: throw Util.missingProperty("excludeArticleIDs",
              "exclude_article_ids", reader),
          ignoreRatingsBefore,
          skip,
          lookbackDays,
          lastSeenPostDate,
          lastSeenActivityDate,
          subscribedPublisherIDs,
          canPostNotifications,
          pinnedArticleID,
          impressionsPayload,
          impressionsPayloadV2,
          articleIDs,
          mask1,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: FeedBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All twelve names are written even when a value is null; whether null entries reach the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("exclude_article_ids")
    excludeArticleIDsAdapter.toJson(writer, value.excludeArticleIDs)
    writer.name("ignore_ratings_before")
    nullableLongAdapter.toJson(writer, value.ignoreRatingsBefore)
    writer.name("skip")
    nullableLongAdapter.toJson(writer, value.skip)
    writer.name("lookback_days")
    nullableLongAdapter.toJson(writer, value.lookbackDays)
    writer.name("last_seen_post_date")
    nullableStringAdapter.toJson(writer, value.lastSeenPostDate)
    writer.name("last_seen_activity_date")
    nullableStringAdapter.toJson(writer, value.lastSeenActivityDate)
    writer.name("subscribed_publisher_ids")
    subscribedPublisherIDsAdapter.toJson(writer, value.subscribedPublisherIDs)
    writer.name("can_post_notifications")
    booleanAdapter.toJson(writer, value.canPostNotifications)
    writer.name("pinned_article_id")
    nullableStringAdapter.toJson(writer, value.pinnedArticleID)
    writer.name("impressions_payload")
    nullableArticleImpressionPayloadAdapter.toJson(writer, value.impressionsPayload)
    writer.name("impressions_payload_v2")
    nullableImpressionPayloadAdapter.toJson(writer, value.impressionsPayloadV2)
    writer.name("article_ids")
    nullableListOfStringAdapter.toJson(writer, value.articleIDs)
    writer.endObject()
  }

  /**
   * The capacity 30 counts 21 characters for GeneratedJsonAdapter(, 8 for FeedBody and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("FeedBody").append(')') }
}
