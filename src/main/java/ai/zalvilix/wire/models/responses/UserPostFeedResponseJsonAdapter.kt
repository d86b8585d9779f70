/*
 * Reads and writes UserPostFeedResponse as a JSON object and delegates each of its seven fields to
 * a Moshi sub-adapter built once from the supplied Moshi. fromJson collects the fields into locals
 * and rejects null for the four required lists. It also records in mask0 which of the three
 * optional fields were present. It then calls the primary constructor when all three were seen, or
 * a cached reflected default-arguments constructor otherwise. toJson writes the seven keys in
 * declaration order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.PostChallenge
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.UserContentPost
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** [JsonAdapter] for [UserPostFeedResponse]. */
@Suppress("DEPRECATION")
class UserPostFeedResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<UserPostFeedResponse>() {

  /**
   * The index of each name is the selectName result, so this list must stay aligned with both the
   * when branches and the mask bit numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "posts",
      "users",
      "articles",
      "comments",
      "cursor",
      "active_challenge",
      "header_extras",
  )

  /**
   * Element adapters are looked up by parameterized List type; the trailing name labels the field
   * in Moshi's lookup errors.
   */
  private val postsAdapter: JsonAdapter<List<UserContentPost>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserContentPost::class.java),
      emptySet(), "posts")

  private val usersAdapter: JsonAdapter<List<User>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, User::class.java), emptySet(),
      "users")

  private val articlesAdapter: JsonAdapter<List<Article>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Article::class.java), emptySet(),
      "articles")

  private val commentsAdapter: JsonAdapter<List<ArticleComment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArticleComment::class.java),
      emptySet(), "comments")

  private val cursorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cursor")

  private val activeChallengeAdapter: JsonAdapter<PostChallenge?> =
      moshi.adapter(PostChallenge::class.java, emptySet(), "activeChallenge")

  private val headerExtrasAdapter: JsonAdapter<UserPostHeaderExtras?> =
      moshi.adapter(UserPostHeaderExtras::class.java, emptySet(), "headerExtras")

  /**
   * Caches the reflected constructor for the default path; concurrent first calls may each perform
   * the lookup, and the last write wins.
   */
  @Volatile
  private var constructorRef: Constructor<UserPostFeedResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"UserPostFeedResponse"})"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): UserPostFeedResponse {
    var posts: List<UserContentPost>? = null
    var users: List<User>? = null
    var articles: List<Article>? = null
    var comments: List<ArticleComment>? = null
    var cursor: String? = null
    var activeChallenge: PostChallenge? = null
    var headerExtras: UserPostHeaderExtras? = null

    // Bits left set mark parameters that fall back to their default values
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, and a repeated key replaces the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // A JSON null for a required list throws unexpectedNull right away, while an absent key
          // is detected only after the loop.
          posts = postsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posts", "posts", reader)
        }

        1 -> {
          users = usersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users", "users", reader)
        }

        2 -> {
          articles = articlesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articles", "articles", reader)
        }

        3 -> {
          comments = commentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comments", "comments", reader)
        }

        4 -> {
          cursor = cursorAdapter.fromJson(reader)
          // Bit 4 matches the parameter position of cursor, the fifth constructor argument; bits 0
          // to 3 are never cleared because those parameters have no defaults.
          mask0 = mask0 and 0b10000.inv()
        }

        5 -> {
          activeChallenge = activeChallengeAdapter.fromJson(reader)
          mask0 = mask0 and 0b100000.inv()
        }

        6 -> {
          headerExtras = headerExtrasAdapter.fromJson(reader)
          mask0 = mask0 and 0b1000000.inv()
        }
      }
    }
    reader.endObject()

    // 0b1110000.inv() is -113, which means bits 4, 5 and 6 were cleared. Example: a body without
    // header_extras leaves bit 6 set, so mask0 is -49 and the else branch lets the constructor
    // supply the null default.
    return if (mask0 == 0b1110000.inv()) {
      UserPostFeedResponse(
          posts ?: throw Util.missingProperty("posts", "posts", reader),
          users ?: throw Util.missingProperty("users", "users", reader),
          articles ?: throw Util.missingProperty("articles", "articles", reader),
          comments ?: throw Util.missingProperty("comments", "comments", reader),
          cursor,
          activeChallenge,
          headerExtras,
      )
    } else {
      // The signature lists the seven field types followed by the int mask and the marker type;
      // the marker argument is passed as null.
      val localConstructor: Constructor<UserPostFeedResponse> = constructorRef
          ?: UserPostFeedResponse::class.java.getDeclaredConstructor(List::class.java,
        List::class.java, List::class.java, List::class.java, String::class.java,
        PostChallenge::class.java, UserPostHeaderExtras::class.java, Int::class.javaPrimitiveType!!,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

      // The required-list checks run in argument order, so when several lists are absent the error
      // names the first one, in the order posts, users, articles, comments.
      localConstructor.newInstance(
          posts ?: throw Util.missingProperty("posts", "posts", reader),
          users ?: throw Util.missingProperty("users", "users", reader),
          articles ?: throw Util.missingProperty("articles", "articles", reader),
          comments ?: throw Util.missingProperty("comments", "comments", reader),
          cursor,
          activeChallenge,
          headerExtras,
          mask0,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserPostFeedResponse?) {
    // A null response must be handled by wrapping this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("posts")
    postsAdapter.toJson(writer, value_.posts)

    writer.name("users")
    usersAdapter.toJson(writer, value_.users)

    writer.name("articles")
    articlesAdapter.toJson(writer, value_.articles)

    writer.name("comments")
    commentsAdapter.toJson(writer, value_.comments)

    // Null optional values go through their nullable adapters, and whether the key then appears
    // depends on the writer's serializeNulls setting.
    writer.name("cursor")
    cursorAdapter.toJson(writer, value_.cursor)

    writer.name("active_challenge")
    activeChallengeAdapter.toJson(writer, value_.activeChallenge)

    writer.name("header_extras")
    headerExtrasAdapter.toJson(writer, value_.headerExtras)

    writer.endObject()
  }
}
