/*
 * Converts between Comment values and JSON objects with snake_case keys using Moshi. fromJson
 * walks the object's keys once and parses each value with the adapter for its type. It records in
 * mask0 which optional keys appeared. It then builds the Comment with the ordinary constructor, or
 * with the cached synthetic default-arguments constructor when some optional key was absent.
 * toJson writes every property back under the same keys in a fixed order, using sub-adapters
 * resolved once from the Moshi instance passed in.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Generated adapter for [Comment].
 */
public class CommentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Comment>() {
  /**
   * selectName returns the index of a name in this list, and the when branches in fromJson match
   * on that index, so reordering the list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "user", "created_at",
      "subject_id", "text", "viewer_reaction", "reaction_count", "parent_comment_id",
      "reply_to_comment_id", "child_comment_ids", "server_id")

  /**
   * Shared by id, subject_id and text; fields that may be null go through nullableStringAdapter
   * instead, without the unexpectedNull check.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "createdAt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "viewerReaction")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "reactionCount")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "childCommentIDs")

  /**
   * Looked up by reflection the first time it is needed and reused after that; if two threads
   * race, both look up an equivalent constructor and either one may be kept.
   */
  @Volatile
  private var constructorRef: Constructor<Comment>? = null

  override fun fromJson(reader: JsonReader): Comment {
    var id: String? = null
    var user: User? = null
    var createdAt: Date? = null
    var subjectID: String? = null
    var text: String? = null
    var viewerReaction: String? = null
    var reactionCount: Long? = null
    var parentCommentID: String? = null
    var replyToCommentID: String? = null
    var childCommentIDs: List<String>? = null
    var serverID: String? = null
    // Each set bit marks a constructor parameter not yet seen; only the optional positions are
    // ever cleared: bit 5 for viewer_reaction, and bits 7 to 10 for parent_comment_id,
    // reply_to_comment_id, child_comment_ids and server_id.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; an explicit JSON null for a required key
      // throws at once through unexpectedNull, while a key that never appears fails later through
      // missingProperty.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)
        2 -> createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "created_at", reader)
        3 -> subjectID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subjectID",
            "subject_id", reader)
        4 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        5 -> {
          // An explicit null still clears the bit, so the constructor receives null rather than
          // the declared default.
          viewerReaction = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> reactionCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reactionCount",
            "reaction_count", reader)
        7 -> {
          parentCommentID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          replyToCommentID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          // Optional list — keep nullable in the constructor and clear the bit.
          childCommentIDs = listOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          serverID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown keys are read and discarded together with their whole value, so extra fields
          // do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff85f is -1 with bits 5, 7, 8, 9 and 10 cleared, meaning all five optional keys were
    // present, so every argument is known and the plain constructor is called without reflection.
    val result = if (mask0 == 0xfffff85f.toInt()) {
      @Suppress("UNCHECKED_CAST")
      Comment(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          user = user ?: throw Util.missingProperty("user", "user", reader),
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          subjectID = subjectID ?: throw Util.missingProperty("subjectID", "subject_id", reader),
          text = text ?: throw Util.missingProperty("text", "text", reader),
          viewerReaction = viewerReaction,
          reactionCount = reactionCount ?: throw Util.missingProperty("reactionCount",
              "reaction_count", reader),
          parentCommentID = parentCommentID,
          replyToCommentID = replyToCommentID,
          childCommentIDs = childCommentIDs,
          serverID = serverID,
      )
    } else {
      // If only viewer_reaction and server_id appeared, mask0 is 0xfffffbdf; bits 7, 8 and 9 are
      // still set, so the synthetic constructor fills parentCommentID, replyToCommentID and
      // childCommentIDs from the Comment defaults and ignores the nulls passed for them.
      @Suppress("UNCHECKED_CAST")
      val local = constructorRef ?:
          Comment::class.java.getDeclaredConstructor(String::class.java, User::class.java,
              Date::class.java, String::class.java, String::class.java, String::class.java,
              Long::class.javaPrimitiveType, String::class.java, String::class.java,
              List::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      local.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          user ?: throw Util.missingProperty("user", "user", reader),
          createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          subjectID ?: throw Util.missingProperty("subjectID", "subject_id", reader),
          text ?: throw Util.missingProperty("text", "text", reader),
          viewerReaction,
          reactionCount ?: throw Util.missingProperty("reactionCount", "reaction_count", reader),
          parentCommentID,
          replyToCommentID,
          childCommentIDs,
          serverID,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: Comment?) {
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
    writer.name("subject_id")
    stringAdapter.toJson(writer, value_.subjectID)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    // Nullable fields are handed to the writer even when null; whether the key then appears
    // depends on the writer's serializeNulls setting.
    writer.name("viewer_reaction")
    nullableStringAdapter.toJson(writer, value_.viewerReaction)
    writer.name("reaction_count")
    longAdapter.toJson(writer, value_.reactionCount)
    writer.name("parent_comment_id")
    nullableStringAdapter.toJson(writer, value_.parentCommentID)
    writer.name("reply_to_comment_id")
    nullableStringAdapter.toJson(writer, value_.replyToCommentID)
    writer.name("child_comment_ids")
    listOfStringAdapter.toJson(writer, value_.childCommentIDs)
    writer.name("server_id")
    nullableStringAdapter.toJson(writer, value_.serverID)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Comment)"
}
