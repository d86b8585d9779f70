/*
 * Converts SelfProfile to and from a JSON object whose keys are snake_case, using Moshi. The
 * constructor asks the Moshi instance once for one delegate adapter per value type, and several
 * JSON keys reuse the same delegate. fromJson reads keys in any order into local nullable
 * variables and skips unknown keys. It then builds the object, throwing for required keys that
 * never appeared and filling defaults for like_count and join_date. toJson writes every key in one
 * fixed order through the same delegates, so reading and writing share the same key names.
 */
package app.network

import ai.zalvilix.wire.models.FullSocialProfile
import ai.zalvilix.wire.models.MiniSocialProfile
import ai.zalvilix.wire.models.SelfProfile
import ai.zalvilix.wire.models.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import shared.GlobalRegistry
import java.util.Date

class SelfProfileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelfProfile>() {
  /**
   * Declared non-null, yet fromJson can still return null for a JSON null, which is why its result
   * is checked where id is read.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Despite its name, this nullable String delegate serves every optional text key: username,
   * full_name, profile_photo_url, biography, the three profile size URLs, writer_id and
   * phone_number.
   */
  private val usernameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "username")

  private val birthdayAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "birthday")

  /**
   * Boolean::class.java is the primitive boolean type; the same delegate also reads and writes
   * is_test_user.
   */
  private val isAdminAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isAdmin")

  /**
   * javaObjectType gives the boxed Long, so a JSON null comes back as null instead of failing;
   * follower_count, following_count and like_count all share it.
   */
  private val followerCountAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "followerCount")

  /**
   * Boxed Boolean shared by needs_identity and needs_auth_identity; both keep null as a real value
   * rather than throwing.
   */
  private val needsIdentityAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "needsIdentity")

  private val invitedByAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, emptySet(),
      "invitedBy")

    private val joinDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
        "joinDate")

  private val miniSocialProfileAdapter: JsonAdapter<MiniSocialProfile?> =
      moshi.adapter(MiniSocialProfile::class.java, emptySet(), "miniSocialProfile")

  private val fullSocialProfileAdapter: JsonAdapter<FullSocialProfile?> =
      moshi.adapter(FullSocialProfile::class.java, emptySet(), "fullSocialProfile")

  /**
   * Every local starts as null so that, after the loop, null means the key was absent or was read
   * as null; a key that appears twice keeps its last value.
   */
  override fun fromJson(reader: JsonReader): SelfProfile {
    var id: String? = null
    var username: String? = null
    var fullName: String? = null
    var profilePhotoURL: String? = null
    var biography: String? = null
    var birthday: Date? = null
    var isAdmin: Boolean? = null
    var isTestUser: Boolean? = null
    var followerCount: Long? = null
    var followingCount: Long? = null
    var likeCount: Long? = null
    var needsIdentity: Boolean? = null
    var needsAuthIdentity: Boolean? = null
    var profileSmallURL: String? = null
    var profileMediumURL: String? = null
    var profileLargeURL: String? = null
    var invitedBy: User? = null
    var joinDate: Date? = null
    var miniSocialProfile: MiniSocialProfile? = null
    var fullSocialProfile: FullSocialProfile? = null
    var writerID: String? = null
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.nextName()) {
        "id" -> {
          // An explicit JSON null for id throws here with the unexpected-null message; a missing
          // id key is reported later by the missingProperty check.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }

        "username" -> {
          username = usernameAdapter.fromJson(reader)

        }
        "full_name" -> {
          fullName = usernameAdapter.fromJson(reader)

        }
        "profile_photo_url" -> {
          profilePhotoURL = usernameAdapter.fromJson(reader)

        }
        "biography" -> {
          biography = usernameAdapter.fromJson(reader)

        }
        "birthday" -> {
          birthday = birthdayAdapter.fromJson(reader)

        }
        "is_admin" -> {
          // A null is_admin fails at once, while a missing one fails only when the object is
          // built.
          isAdmin = isAdminAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAdmin",
              "is_admin", reader)

        }
        "is_test_user" -> {
          isTestUser = isAdminAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTestUser",
              "is_test_user", reader)
        }
        "follower_count" -> {
          followerCount = followerCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followerCount",
              "follower_count", reader)

        }
        "following_count" -> {
          followingCount = followerCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followingCount",
              "following_count", reader)

        }
        "like_count" -> {
          // A JSON null count becomes 0 rather than an error, unlike the follower and following
          // counts above.
          likeCount = followerCountAdapter.fromJson(reader) ?: 0L

        }
        "needs_identity" -> {
          needsIdentity = needsIdentityAdapter.fromJson(reader)

        }
        "needs_auth_identity" -> {
          needsAuthIdentity = needsIdentityAdapter.fromJson(reader)
        }
        "profile_small_url" -> {
          profileSmallURL = usernameAdapter.fromJson(reader)

        }
        "profile_medium_url" -> {
          profileMediumURL = usernameAdapter.fromJson(reader)
        }
        "profile_large_url" -> {
          profileLargeURL = usernameAdapter.fromJson(reader)
        }
        "invited_by" -> {
          invitedBy = invitedByAdapter.fromJson(reader)
        }
        "join_date" -> {
            // An explicit null join_date throws here, but an absent key does not: the build step
            // below substitutes the current time instead.
            joinDate = joinDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("joinDate", "join_date", reader)

        }
        "mini_social_profile" -> miniSocialProfile = miniSocialProfileAdapter.fromJson(reader)
        "full_social_profile" -> fullSocialProfile = fullSocialProfileAdapter.fromJson(reader)
        "writer_id" -> writerID = usernameAdapter.fromJson(reader)
        "phone_number" -> phoneNumber = usernameAdapter.fromJson(reader)
        else -> {
          // Unknown keys are consumed and ignored, so extra fields in the payload do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Five keys are required: id, is_admin, is_test_user, follower_count and following_count. For
    // example,
    // {"id":"a","is_admin":false,"is_test_user":false,"follower_count":3,"following_count":0}
    // builds a profile with likeCount 0 and joinDate set to the moment of parsing.
    return SelfProfile(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        username = username,
        fullName = fullName,
        biography = biography,
        birthday = birthday,
        profilePhotoURL = profilePhotoURL,
        profileSmallURL = profileSmallURL,
        profileMediumURL = profileMediumURL,
        profileLargeURL = profileLargeURL,
        isAdmin = isAdmin ?: throw Util.missingProperty("isAdmin", "is_admin", reader),
        isTestUser = isTestUser ?: throw Util.missingProperty( "isTestUser", "is_test_user", reader),
        followerCount = followerCount ?: throw Util.missingProperty("followerCount", "follower_count",
            reader),
        followingCount = followingCount ?: throw Util.missingProperty("followingCount", "following_count",
            reader),
        likeCount = likeCount ?: 0,
        invitedBy = invitedBy,
        joinDate = joinDate ?: Date().also {
          // Logs through GlobalRegistry.lock only when join_date never appeared, since the elvis
          // branch runs only while joinDate is still null.
          GlobalRegistry.lock.warn("join_date was null, falling back to default.")

        },
        _needsIdentity = needsIdentity,
        _needsAuthIdentity = needsAuthIdentity,
        miniSocialProfile = miniSocialProfile,
        _fullSocialProfile = fullSocialProfile,
        writerID = writerID,
        _phoneNumber = phoneNumber
    )
  }

  /**
   * Null profiles are rejected here; Moshi's nullSafe() wrapper is the way to accept them.
   */
  override fun toJson(writer: JsonWriter, value_: SelfProfile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order that differs from the SelfProfile constructor order;
    // whether a null value is emitted depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("username")
    usernameAdapter.toJson(writer, value_.username)
    writer.name("full_name")
    usernameAdapter.toJson(writer, value_.fullName)
    writer.name("profile_photo_url")
    usernameAdapter.toJson(writer, value_.profilePhotoURL)
    writer.name("biography")
    usernameAdapter.toJson(writer, value_.biography)
    writer.name("birthday")
    birthdayAdapter.toJson(writer, value_.birthday)
    writer.name("is_admin")
    isAdminAdapter.toJson(writer, value_.isAdmin)
    writer.name("is_test_user")
    isAdminAdapter.toJson(writer, value_.isTestUser)
    writer.name("follower_count")
    followerCountAdapter.toJson(writer, value_.followerCount)
    writer.name("following_count")
    followerCountAdapter.toJson(writer, value_.followingCount)
    writer.name("like_count")
    followerCountAdapter.toJson(writer, value_.likeCount)
    writer.name("needs_identity")
    // The underscore-prefixed backing properties are written, as they are read in fromJson, for
    // needs_identity, needs_auth_identity, full_social_profile and phone_number.
    needsIdentityAdapter.toJson(writer, value_._needsIdentity)
    writer.name("needs_auth_identity")
    needsIdentityAdapter.toJson(writer, value_._needsAuthIdentity)
    writer.name("profile_small_url")
    usernameAdapter.toJson(writer, value_.profileSmallURL)
    writer.name("profile_medium_url")
    usernameAdapter.toJson(writer, value_.profileMediumURL)
    writer.name("profile_large_url")
    usernameAdapter.toJson(writer, value_.profileLargeURL)
    writer.name("invited_by")
    invitedByAdapter.toJson(writer, value_.invitedBy)
    writer.name("join_date")
    joinDateAdapter.toJson(writer, value_.joinDate)
    writer.name("mini_social_profile")
    miniSocialProfileAdapter.toJson(writer, value_.miniSocialProfile)
    writer.name("full_social_profile")
    fullSocialProfileAdapter.toJson(writer, value_._fullSocialProfile)
    writer.name("writer_id")
    usernameAdapter.toJson(writer, value_.writerID)
    writer.name("phone_number")
    usernameAdapter.toJson(writer, value_._phoneNumber)
    writer.endObject()
  }

  /**
   * The capacity 33 matches the finished text exactly: "GeneratedJsonAdapter(" is 21 characters,
   * "SelfProfile" is 11 and ")" is 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SelfProfile").append(')') }
}
