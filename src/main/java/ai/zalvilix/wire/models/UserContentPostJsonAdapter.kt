package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import app.enums.MediaType2
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Converts a UserContentPost to and from a JSON object with snake_case keys, using one child
 * adapter per value type, each taken from the given Moshi instance when the adapter is built.
 * fromJson first collects every key into a local variable. It then builds the post either by
 * calling the constructor directly or, when some defaulted properties were absent, through the
 * Kotlin defaults constructor, which is looked up by reflection and cached.
 */
public class UserContentPostJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserContentPost>() {
  /**
   * Each name's position here is the index selectName returns, and the when branches in fromJson
   * are numbered to match. Inserting or reordering a name means renumbering those branches and,
   * for defaulted properties, their mask bits as well.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "cover_images",
      "text", "user_id",
      "created_at", "reaction_count", "comment_count", "bookmark_count", "read_count",
      "viewer_has_reacted", "viewer_has_bookmarked", "viewer_has_disliked", "viewer_has_seen",
      "article_id", "category_id", "place", "type", "video_cover_image", "video_variants",
      "impression_extra", "url", "pinned_comment_id", "admin_extras", "poll", "challenge_id")

  /**
   * The last argument is only a label. This one adapter also reads and writes title and user_id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Holds the defaults constructor after its first reflective lookup. Volatile makes one thread's
   * write visible to the others. Threads racing on the first lookup each find and store the same
   * constructor.
   */
  @Volatile
  private var constructorCache: Constructor<UserContentPost>? = null

  /**
   * Types.newParameterizedType builds the List<UserContentImage> type, so Moshi supplies an
   * adapter that decodes each element as a UserContentImage.
   */
  private val coverImagesAdapter: JsonAdapter<List<UserContentImage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserContentImage::class.java),
      emptySet(), "coverImages")

  private val textAdapter: JsonAdapter<AnnotatedText> = moshi.adapter(AnnotatedText::class.java,
      emptySet(), "text")

  private val createdAtAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "createdAt")

  /**
   * This non-null adapter is shared by reaction_count, comment_count and bookmark_count. A JSON
   * null for any of them ends in unexpectedNull.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "reactionCount")

  /**
   * javaObjectType requests the boxed Long, so null stays a legal value. Used for read_count and
   * category_id.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "readCount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "viewerHasReacted")

  /**
   * Shared by article_id, impression_extra, url, pinned_comment_id and challenge_id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "articleID")

  /**
   * Nullable object adapters like this one back place, video_cover_image, admin_extras and poll,
   * all of which fromJson treats as optional.
   */
  private val taggedPlaceAdapter: JsonAdapter<TaggedPlace?> =
      moshi.adapter(TaggedPlace::class.java, emptySet(), "place")

  private val typeAdapter: JsonAdapter<MediaType2> = moshi.adapter(MediaType2::class.java,
      emptySet(), "type")

  private val videoCoverImageAdapter: JsonAdapter<UserContentImage?> =
      moshi.adapter(UserContentImage::class.java, emptySet(), "videoCoverImage")

  /**
   * Same list construction as cover_images, but with VideoVariant elements.
   */
  private val videoVariantsAdapter: JsonAdapter<List<VideoVariant>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VideoVariant::class.java),
      emptySet(), "videoVariants")

  private val adminExtrasAdapter: JsonAdapter<UserContentAdminExtras?> =
      moshi.adapter(UserContentAdminExtras::class.java, emptySet(), "adminExtras")

  private val pollAdapter: JsonAdapter<Poll?> = moshi.adapter(Poll::class.java, emptySet(), "poll")

  public override fun fromJson(reader: JsonReader): UserContentPost {
    // Each bit stands for the constructor parameter at the same 0-based position. The mask starts
    // as all ones, and reading a defaulted property's key clears its bit. For example, read_count
    // sits at position 9, so it clears 1 shl 9 = 0x200.
    var mask0 = -1
    // For required properties, a null local after the loop means the key never appeared. For
    // optional ones, presence is recorded by the mask, not by null.
    var id: String? = null
    var title: String? = null
    var coverImages: List<UserContentImage>? = null
    var text: AnnotatedText? = null
    var userId: String? = null
    var createdAt: Date? = null
    var reactionCount: Long? = null
    var commentCount: Long? = null
    var bookmarkCount: Long? = null
    var readCount: Long? = null
    var viewerHasReacted: Boolean? = null
    var viewerHasBookmarked: Boolean? = null
    var viewerHasDisliked: Boolean? = null
    var viewerHasSeen: Boolean? = null
    var articleID: String? = null
    var categoryId: Long? = null
    var place: TaggedPlace? = null
    var type: MediaType2? = null
    var videoCoverImage: UserContentImage? = null
    var videoVariants: List<VideoVariant>? = null
    var impressionExtra: String? = null
    var url: String? = null
    var pinnedCommentId: String? = null
    var adminExtras: UserContentAdminExtras? = null
    var poll: Poll? = null
    var challengeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName compares the next name against options and returns its index, or -1 for any
      // name not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value, nested content included, lets unknown keys pass
          // without breaking the read.
          reader.skipValue()
        }
        // A required property throws unexpectedNull as soon as its JSON value is null. A repeated
        // key simply overwrites the earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> coverImages = coverImagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverImages",
            "cover_images", reader)
        3 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        4 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userID",
            "user_id", reader)
        5 -> createdAt = createdAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "created_at", reader)
        6 -> reactionCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reactionCount",
            "reaction_count", reader)
        7 -> commentCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentCount",
            "comment_count", reader)
        8 -> bookmarkCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookmarkCount",
            "bookmark_count", reader)
        // An optional property accepts null. Clearing bit 9 records that the key was present, so
        // the constructor keeps the value read instead of its default, even when that value is
        // null.
        9 -> {
          readCount = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> viewerHasReacted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewerHasReacted",
            "viewer_has_reacted", reader)
        11 -> viewerHasBookmarked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewerHasBookmarked",
            "viewer_has_bookmarked", reader)
        12 -> viewerHasDisliked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewerHasDisliked",
            "viewer_has_disliked", reader)
        13 -> viewerHasSeen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewerHasSeen",
            "viewer_has_seen", reader)
        14 -> {
          articleID = nullableStringAdapter.fromJson(reader)
          // Bit 14 matches article_id's position in the constructor.
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        // The remaining optional keys follow the same pattern, each clearing the bit equal to its
        // constructor position: 15 here, then 16, 18, and 20 through 25.
        15 -> {
          categoryId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          place = taggedPlaceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        // type and video_variants are required even though they sit among optional keys, so bits
        // 17 and 19 are never cleared.
        17 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        18 -> {
          videoCoverImage = videoCoverImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> videoVariants = videoVariantsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoVariants",
            "video_variants", reader)
        20 -> {
          impressionExtra = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          pinnedCommentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          adminExtras = adminExtrasAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          poll = pollAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          challengeId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
      }
    }
    // Missing required keys are checked only after the whole object is read. A null value for a
    // required key therefore fails during the loop, before any missing-key error can be raised.
    reader.endObject()
    // 0xfc0a3dff is -1 with exactly the eleven optional bits cleared: 9, 14, 15, 16, 18, and 20
    // through 25. Equality means every optional key appeared, so no defaults are needed. If only
    // read_count were absent, mask0 would be 0xfc0a3fff and the reflective branch would run.
    if (mask0 == 0xfc0a3dff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserContentPost(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        coverImages = coverImages ?: throw Util.missingProperty("coverImages", "cover_images",
            reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        userID = userId ?: throw Util.missingProperty("userID", "user_id", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        reactionCount = reactionCount ?: throw Util.missingProperty("reactionCount",
            "reaction_count", reader),
        commentCount = commentCount ?: throw Util.missingProperty("commentCount", "comment_count",
            reader),
        bookmarkCount = bookmarkCount ?: throw Util.missingProperty("bookmarkCount",
            "bookmark_count", reader),
        readCount = readCount,
        viewerHasReacted = viewerHasReacted ?: throw Util.missingProperty("viewerHasReacted",
            "viewer_has_reacted", reader),
        viewerHasBookmarked = viewerHasBookmarked ?: throw Util.missingProperty("viewerHasBookmarked",
            "viewer_has_bookmarked", reader),
        viewerHasDisliked = viewerHasDisliked ?: throw Util.missingProperty("viewerHasDisliked",
            "viewer_has_disliked", reader),
        viewerHasSeen = viewerHasSeen ?: throw Util.missingProperty("viewerHasSeen",
            "viewer_has_seen", reader),
        articleID = articleID,
        categoryId = categoryId,
        place = place,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        videoCoverImage = videoCoverImage,
        videoVariants = videoVariants ?: throw Util.missingProperty("videoVariants",
            "video_variants", reader),
        impressionExtra = impressionExtra,
        url = url,
        pinnedCommentId = pinnedCommentId,
        adminExtras = adminExtras,
        poll = poll,
        challengeId = challengeId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val constructor = this.constructorCache ?: UserContentPost::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          List::class.java,
          AnnotatedText::class.java,
          String::class.java,
          Date::class.java,
          Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType,
          Long::class.javaObjectType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          Long::class.javaObjectType,
          TaggedPlace::class.java,
          MediaType2::class.java,
          UserContentImage::class.java,
          List::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          UserContentAdminExtras::class.java,
          Poll::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The parameter list above must match UserContentPost's property types in order:
            // primitives for non-null Long and Boolean, boxed types for the nullable ones, then
            // the Int mask and the marker class. Any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            this.constructorCache = it
          }
      // Required properties are still checked here. mask0 tells the defaults constructor which
      // parameters to replace with their defaults, so the null passed for an absent optional key
      // is ignored. The final null fills the marker slot.
      return constructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          coverImages ?: throw Util.missingProperty("coverImages", "cover_images", reader),
          text ?: throw Util.missingProperty("text", "text", reader),
          userId ?: throw Util.missingProperty("userID", "user_id", reader),
          createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          reactionCount ?: throw Util.missingProperty("reactionCount", "reaction_count", reader),
          commentCount ?: throw Util.missingProperty("commentCount", "comment_count", reader),
          bookmarkCount ?: throw Util.missingProperty("bookmarkCount", "bookmark_count", reader),
          readCount,
          viewerHasReacted ?: throw Util.missingProperty("viewerHasReacted", "viewer_has_reacted",
              reader),
          viewerHasBookmarked ?: throw Util.missingProperty("viewerHasBookmarked",
              "viewer_has_bookmarked", reader),
          viewerHasDisliked ?: throw Util.missingProperty("viewerHasDisliked",
              "viewer_has_disliked", reader),
          viewerHasSeen ?: throw Util.missingProperty("viewerHasSeen", "viewer_has_seen", reader),
          articleID,
          categoryId,
          place,
          type ?: throw Util.missingProperty("type", "type", reader),
          videoCoverImage,
          videoVariants ?: throw Util.missingProperty("videoVariants", "video_variants", reader),
          impressionExtra,
          url,
          pinnedCommentId,
          adminExtras,
          poll,
          challengeId,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all 26 names in a fixed order, whatever keys the object was read from. Null values go
   * through the nullable adapters, and whether they appear in the output depends on the writer's
   * serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: UserContentPost?) {
    // This adapter never writes a null post itself. Wrapping it with nullSafe() is what produces a
    // JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The key strings written below must match the names in options, or a written post will not
    // read back into the same properties.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("cover_images")
    coverImagesAdapter.toJson(writer, value_.coverImages)
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userID)
    writer.name("created_at")
    createdAtAdapter.toJson(writer, value_.createdAt)
    writer.name("reaction_count")
    longAdapter.toJson(writer, value_.reactionCount)
    writer.name("comment_count")
    longAdapter.toJson(writer, value_.commentCount)
    writer.name("bookmark_count")
    longAdapter.toJson(writer, value_.bookmarkCount)
    writer.name("read_count")
    nullableLongAdapter.toJson(writer, value_.readCount)
    writer.name("viewer_has_reacted")
    booleanAdapter.toJson(writer, value_.viewerHasReacted)
    writer.name("viewer_has_bookmarked")
    booleanAdapter.toJson(writer, value_.viewerHasBookmarked)
    writer.name("viewer_has_disliked")
    booleanAdapter.toJson(writer, value_.viewerHasDisliked)
    writer.name("viewer_has_seen")
    booleanAdapter.toJson(writer, value_.viewerHasSeen)
    writer.name("article_id")
    nullableStringAdapter.toJson(writer, value_.articleID)
    writer.name("category_id")
    nullableLongAdapter.toJson(writer, value_.categoryId)
    writer.name("place")
    taggedPlaceAdapter.toJson(writer, value_.place)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("video_cover_image")
    videoCoverImageAdapter.toJson(writer, value_.videoCoverImage)
    writer.name("video_variants")
    videoVariantsAdapter.toJson(writer, value_.videoVariants)
    writer.name("impression_extra")
    nullableStringAdapter.toJson(writer, value_.impressionExtra)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("pinned_comment_id")
    nullableStringAdapter.toJson(writer, value_.pinnedCommentId)
    writer.name("admin_extras")
    adminExtrasAdapter.toJson(writer, value_.adminExtras)
    writer.name("poll")
    pollAdapter.toJson(writer, value_.poll)
    writer.name("challenge_id")
    nullableStringAdapter.toJson(writer, value_.challengeId)
    writer.endObject()
  }

  /**
   * 37 is the exact length of "GeneratedJsonAdapter(UserContentPost)", so the builder never needs
   * to grow.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UserContentPost").append(')') }
}
