/*
 * Maps CommentsGroupedResponse to and from JSON. One shared adapter handles both id lists, and
 * adapters supplied by Moshi handle the cursor, the Post list and the User list. fromJson fills
 * five locals from whichever known keys appear, throws when a required list is null or missing,
 * and notes in mask0 whether cursor was present. If cursor was present, the ordinary constructor
 * runs; otherwise a default-argument constructor, found by reflection and cached in
 * constructorRef, receives the mask so Kotlin fills cursor with null. toJson writes all five names
 * in declaration order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Post
import ai.zalvilix.wire.models.User

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CommentsGroupedResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CommentsGroupedResponse>() {
  /**
   * The order here fixes the indices selectName returns: 0 and 1 for the id lists, 2 for cursor, 3
   * for posts and 4 for users.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("following_post_ids",
      "everyone_post_ids", "cursor", "posts", "users")

  /**
   * Shared by following_post_ids and everyone_post_ids, since both decode to List<String>.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "followingPostIDs")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cursor")

  private val listOfPostAdapter: JsonAdapter<List<Post>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Post::class.java), emptySet(),
      "posts")

  private val listOfUserAdapter: JsonAdapter<List<User>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, User::class.java), emptySet(),
      "users")

  @Volatile
  private var constructorRef: Constructor<CommentsGroupedResponse>? = null

  override fun fromJson(reader: JsonReader): CommentsGroupedResponse {
    var followingPostIDs: List<String>? = null
    var everyonePostIDs: List<String>? = null
    var cursor: String? = null
    var posts: List<Post>? = null
    var users: List<User>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> followingPostIDs = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("followingPostIDs", "following_post_ids", reader)

        1 -> everyonePostIDs = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("everyonePostIDs", "everyone_post_ids", reader)

        2 -> {
          cursor = nullableStringAdapter.fromJson(reader)
          // Bit 2 matches cursor's place as the third constructor parameter; it is cleared
          // whenever the key appears, even with a null value.
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> posts = listOfPostAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posts",
            "posts", reader)

        4 -> users = listOfUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users",
            "users", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffb is -1 with only bit 2 cleared. Example: a body without cursor leaves mask0 at -1,
    // so this check fails and the reflective call passes -1, which tells Kotlin to use cursor's
    // default.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CommentsGroupedResponse(
          followingPostIDs = followingPostIDs ?:
              throw Util.missingProperty("followingPostIDs", "following_post_ids", reader),
          everyonePostIDs = everyonePostIDs ?:
              throw Util.missingProperty("everyonePostIDs", "everyone_post_ids", reader),
          cursor = cursor,
          posts = posts ?: throw Util.missingProperty("posts", "posts", reader),
          users = users ?: throw Util.missingProperty("users", "users", reader)
      )
    }
    // The parameter types must list the five properties in declaration order, followed by the Int
    // mask and the marker type, or the lookup fails.
    val localConstructor: Constructor<CommentsGroupedResponse> = this.constructorRef ?: CommentsGroupedResponse::class.java.getDeclaredConstructor(List::class.java, List::class.java, String::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        followingPostIDs ?: throw Util.missingProperty("followingPostIDs", "following_post_ids",
            reader),
        everyonePostIDs ?: throw Util.missingProperty("everyonePostIDs", "everyone_post_ids",
            reader),
        cursor,
        posts ?: throw Util.missingProperty("posts", "posts", reader),
        users ?: throw Util.missingProperty("users", "users", reader),
        mask0,
        null
    )
  }

  /**
   * A name is written for every property; a null cursor goes to the nullable adapter, and whether
   * it appears as null depends on the writer's settings.
   */
  override fun toJson(writer: JsonWriter, value_: CommentsGroupedResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("following_post_ids")
    listOfStringAdapter.toJson(writer, value_.followingPostIDs)
    writer.name("everyone_post_ids")
    listOfStringAdapter.toJson(writer, value_.everyonePostIDs)
    writer.name("cursor")
    nullableStringAdapter.toJson(writer, value_.cursor)
    writer.name("posts")
    listOfPostAdapter.toJson(writer, value_.posts)
    writer.name("users")
    listOfUserAdapter.toJson(writer, value_.users)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CommentsGroupedResponse").append(')') }
}
