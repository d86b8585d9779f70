/*
 * Converts a Message to and from a JSON object with snake_case keys, using one Moshi adapter per
 * field type, all obtained once in the constructor. fromJson matches each key to its index in the
 * options table and stores the value in a local variable. It also tracks in a bit mask which
 * optional parameters appeared. After the object closes, it either calls the Message constructor
 * directly or calls a reflected defaults constructor, cached in constructorRef, so that absent
 * parameters take their declared defaults. toJson writes every field back under the same keys and
 * rejects a null Message.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.JsonReader.Options

@Suppress("ktlint:standard:property-naming")
internal class MessageJsonAdapter(
  moshi: Moshi
  ) : JsonAdapter<Message>() {
  /**
   * Each name's position is the index that selectName returns in fromJson. Reordering this list
   * means renumbering the when branches and the mask bits to match; for example "server_id" is
   * index 18 and clears bit 18.
   */
  private val options: Options = Options.of("id", "thread_id", "user", "text", "quote", "article", "article_open_count",
      "created_at", "viewer_is_author", "suppress_badge", "is_latest_seen", "reply_to_message", "actions",
      "reactions_list", "is_liked", "viewer_liked", "like_count", "article_is_read", "server_id")
  /**
   * Shared by id and thread_id; a JSON null for either is rejected in fromJson itself.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
  private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")
  /**
   * Used for text, quote and server_id, all of which accept a JSON null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")
  private val articleAdapter: JsonAdapter<Article?> = moshi.adapter(Article::class.java, emptySet(), "article")
  /**
   * Serves both article_open_count and like_count.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "articleOpenCount")
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "createdAt")
  /**
   * Serves all seven boolean fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "viewerIsAuthor")
  private val replyAdapter: JsonAdapter<MessageReply?> = moshi.adapter(MessageReply::class.java, emptySet(),
      "replyToMessage")
  private val actionsAdapter: JsonAdapter<List<MessageAction>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, MessageAction::class.java), emptySet(), "actions")
  private val reactionsListAdapter: JsonAdapter<List<Reaction>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Reaction::class.java), emptySet(), "reactionsList")

  @Volatile
  private var constructorRef: Constructor<Message>? = null

  /**
   * The capacity 29 is exactly the result's length: 21 for "GeneratedJsonAdapter(", 7 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Message").append(')')
  }

  /**
   * Non-null fields fail with unexpectedNull on an explicit JSON null and with missingProperty
   * when the key never appears; nullable fields just stay null. A repeated key overwrites the
   * earlier value.
   */
  override fun fromJson(reader: JsonReader): Message {
    reader.beginObject()
    // Each bit cleared here marks a defaulted parameter that was present in the JSON
    var mask0 = -1
    var id: String? = null
    var threadID: String? = null
    var user: User? = null
    var text: String? = null
    var quote: String? = null
    var article: Article? = null
    var articleOpenCount: Long? = null
    var createdAt: Date? = null
    var viewerIsAuthor: Boolean? = null
    var suppressBadge: Boolean? = null
    var isLatestSeen: Boolean? = null
    var replyToMessage: MessageReply? = null
    var actions: List<MessageAction>? = null
    var reactionsList: List<Reaction>? = null
    var isLiked: Boolean? = null
    var viewerLiked: Boolean? = null
    var likeCount: Long? = null
    var articleIsRead: Boolean? = null
    var serverID: String? = null
    while (reader.hasNext()) {
      // selectName returns the key's index within options, or -1 for any key not listed.
      when(reader.selectName(this.options)) {
        -1 -> {
          // The unknown key and its whole value, nested objects included, are consumed so the
          // reader stays positioned at the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          threadID = this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("threadID", "thread_id", reader)
        }
        2 -> {
          user = this.userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
        }
        3 -> {
          text = this.stringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null overrides the
          // default while an absent key keeps it.
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          quote = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          article = this.articleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          articleOpenCount = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articleOpenCount",
              "article_open_count", reader)
        }
        7 -> {
          createdAt = this.dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at",
              reader)
        }
        8 -> {
          viewerIsAuthor = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewerIsAuthor",
              "viewer_is_author", reader)
        }
        9 -> {
          suppressBadge = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("suppressBadge",
              "suppress_badge", reader)
        }
        10 -> {
          isLatestSeen = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLatestSeen",
              "is_latest_seen", reader)
        }
        11 -> {
          replyToMessage = this.replyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          actions = this.actionsAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          // Unlike actions, this list is non-null and has no mask bit, so it must be present and
          // not null.
          reactionsList = this.reactionsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reactionsList",
               "reactions_list", reader)
        }
        14 -> {
          isLiked = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLiked", "is_liked",
              reader)
        }
        15 -> {
          viewerLiked = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewerLiked",
              "viewer_liked", reader)
        }
        16 -> {
          likeCount = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeCount", "like_count",
              reader)
        }
        17 -> {
          articleIsRead = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articleIsRead",
              "article_is_read", reader)
        }
        18 -> {
          serverID = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
      }
    }
    // Missing required keys are reported only after the whole object has been consumed.
    reader.endObject()
    // Only bits 3, 4, 5, 11, 12 and 18 are ever cleared. Their sum is 8+16+32+2048+4096+262144 =
    // 268344, and -1 with those bits cleared is -268345, meaning all six optional keys were seen.
    if (mask0 == -268345) {
      // All parameters with defaults were present, so the primary constructor is called directly
      return Message(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          threadID = threadID ?: throw Util.missingProperty("threadID", "thread_id", reader),
          user = user ?: throw Util.missingProperty("user", "user", reader),
          text = text,
          quote = quote,
          article = article,
          articleOpenCount = articleOpenCount ?: throw Util.missingProperty("articleOpenCount", "article_open_count",
              reader),
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          viewerIsAuthor = viewerIsAuthor ?: throw Util.missingProperty("viewerIsAuthor", "viewer_is_author",
              reader),
          suppressBadge = suppressBadge ?: throw Util.missingProperty("suppressBadge", "suppress_badge",
              reader),
          isLatestSeen = isLatestSeen ?: throw Util.missingProperty("isLatestSeen", "is_latest_seen", reader),
          replyToMessage = replyToMessage,
          actions = actions,
          reactionsList = reactionsList ?: throw Util.missingProperty("reactionsList", "reactions_list", reader),
          isLiked = isLiked ?: throw Util.missingProperty("isLiked", "is_liked", reader),
          viewerLiked = viewerLiked ?: throw Util.missingProperty("viewerLiked", "viewer_liked", reader),
          likeCount = likeCount ?: throw Util.missingProperty("likeCount", "like_count", reader),
          articleIsRead = articleIsRead ?: throw Util.missingProperty("articleIsRead", "article_is_read",
              reader),
          serverID = serverID)
    } else {
      // Some defaulted parameters are absent: use the synthetic defaults constructor with the mask
      val localConstructor: Constructor<Message> = this.constructorRef ?: Message::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, User::class.java, String::class.java, String::class.java,
          Article::class.java, Long::class.javaPrimitiveType, Date::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, MessageReply::class.java,
          List::class.java, List::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the Message parameter order, then the mask, then a null marker argument.
      // The mask's still-set bits tell the constructor which parameters take their defaults; for
      // example, if only text was absent, bit 3 stays set and text gets its declared default.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          threadID ?: throw Util.missingProperty("threadID", "thread_id", reader),
          user ?: throw Util.missingProperty("user", "user", reader),
          text,
          quote,
          article,
          articleOpenCount ?: throw Util.missingProperty("articleOpenCount", "article_open_count", reader),
          createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          viewerIsAuthor ?: throw Util.missingProperty("viewerIsAuthor", "viewer_is_author", reader),
          suppressBadge ?: throw Util.missingProperty("suppressBadge", "suppress_badge", reader),
          isLatestSeen ?: throw Util.missingProperty("isLatestSeen", "is_latest_seen", reader),
          replyToMessage,
          actions,
          reactionsList ?: throw Util.missingProperty("reactionsList", "reactions_list", reader),
          isLiked ?: throw Util.missingProperty("isLiked", "is_liked", reader),
          viewerLiked ?: throw Util.missingProperty("viewerLiked", "viewer_liked", reader),
          likeCount ?: throw Util.missingProperty("likeCount", "like_count", reader),
          articleIsRead ?: throw Util.missingProperty("articleIsRead", "article_is_read", reader),
          serverID,
          mask0,
          null)
    }
  }

  /**
   * Writes all nineteen keys in the same order as options, each through the same adapter fromJson
   * uses for that key.
   */
  override fun toJson(writer: JsonWriter, value: Message?) {
    // This adapter does not accept null itself; callers that need to write null must wrap it with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.idAdapter.toJson(writer, value.id)
    writer.name("thread_id")
    this.idAdapter.toJson(writer, value.threadID)
    writer.name("user")
    this.userAdapter.toJson(writer, value.user)
    writer.name("text")
    this.stringAdapter.toJson(writer, value.text)
    writer.name("quote")
    this.stringAdapter.toJson(writer, value.quote)
    writer.name("article")
    this.articleAdapter.toJson(writer, value.article)
    writer.name("article_open_count")
    this.longAdapter.toJson(writer, value.articleOpenCount)
    writer.name("created_at")
    this.dateAdapter.toJson(writer, value.createdAt)
    writer.name("viewer_is_author")
    this.booleanAdapter.toJson(writer, value.viewerIsAuthor)
    writer.name("suppress_badge")
    this.booleanAdapter.toJson(writer, value.suppressBadge)
    writer.name("is_latest_seen")
    this.booleanAdapter.toJson(writer, value.isLatestSeen)
    writer.name("reply_to_message")
    this.replyAdapter.toJson(writer, value.replyToMessage)
    writer.name("actions")
    this.actionsAdapter.toJson(writer, value.actions)
    writer.name("reactions_list")
    this.reactionsListAdapter.toJson(writer, value.reactionsList)
    writer.name("is_liked")
    this.booleanAdapter.toJson(writer, value.isLiked)
    writer.name("viewer_liked")
    this.booleanAdapter.toJson(writer, value.viewerLiked)
    writer.name("like_count")
    this.longAdapter.toJson(writer, value.likeCount)
    writer.name("article_is_read")
    this.booleanAdapter.toJson(writer, value.articleIsRead)
    writer.name("server_id")
    this.stringAdapter.toJson(writer, value.serverID)
    writer.endObject()
  }
}
