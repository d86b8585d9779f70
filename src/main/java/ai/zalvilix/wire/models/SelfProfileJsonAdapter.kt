/*
 * Converts between JSON objects with snake_case keys and SelfProfile, passing each field to a
 * Moshi adapter built once when the adapter is constructed. fromJson gathers values into locals
 * and records in the bit mask mask0 which defaultable parameters it saw. If it saw all of them, it
 * calls the primary constructor. Otherwise it calls the synthetic defaults constructor through
 * reflection, resolved once and cached in constructorRef. Six values (id, is_admin, is_test_user
 * and the three counts) are required: a null value or a missing key throws. toJson writes all 23
 * keys in a fixed order through the same adapters.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Holds no per-call state apart from the cached constructor, so one instance can serve repeated
 * reads and writes.
 */
class SelfProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelfProfile>() {
    /**
     * selectName returns the index of the matched key in this list. That index picks the
     * when-branch in fromJson and matches the constructor's parameter order, so it is also the
     * key's bit position in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "username", "full_name", "profile_photo_url", "biography",
        "birthday", "is_admin", "is_test_user", "follower_count",
        "following_count", "like_count", "needs_identity", "needs_auth_identity",
        "profile_small_url", "profile_medium_url", "profile_large_url",
        "invited_by", "join_date", "mini_social_profile", "full_social_profile",
        "writer_id", "phone_number", "is_premium"
    )

    /**
     * Non-null String adapter, used only for id; the last argument to moshi.adapter only labels
     * the property in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * One shared instance serves nine nullable string keys, from username through phone_number.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "username")

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "birthday")

    /**
     * Built for the primitive boolean type and shared by is_admin and is_test_user; the nullable
     * flags use the boxed adapter further down.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isAdmin")

    /**
     * Shared by the three required counts follower_count, following_count and like_count.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "followerCount")

    /**
     * Boxed Boolean adapter, so a JSON null gives a null needs_identity, needs_auth_identity or
     * is_premium value instead of an error.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "needsIdentity")

    private val nullableUserAdapter: JsonAdapter<User?> =
        moshi.adapter(User::class.java, emptySet(), "invitedBy")

    /**
     * Non-null Date adapter for join_date: the key may be left out, because its bit is tracked in
     * the mask, but an explicit null is rejected.
     */
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "joinDate")

    private val nullableMiniSocialProfileAdapter: JsonAdapter<MiniSocialProfile?> =
        moshi.adapter(MiniSocialProfile::class.java, emptySet(), "miniSocialProfile")

    private val nullableFullSocialProfileAdapter: JsonAdapter<FullSocialProfile?> =
        moshi.adapter(FullSocialProfile::class.java, emptySet(), "fullSocialProfile")

    /**
     * Filled lazily on the first fromJson call that misses a defaultable key. If two threads make
     * that first call at once, each may look up the constructor, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<SelfProfile>? = null

    /**
     * Example: an object carrying only the six required keys leaves mask0 at -1, so the reflective
     * path runs and every other parameter takes its default.
     */
    override fun fromJson(reader: JsonReader): SelfProfile {
        var id: String? = null
        var _username: String? = null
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
        var isPremium: Boolean? = null
        // Throws if the next token is not the start of a JSON object.
        reader.beginObject()
        // Each cleared bit marks a defaultable constructor parameter that was read from the JSON.
        var mask0 = -1

        // A repeated key is read again and its last value wins; its mask bit simply stays cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, however deeply
                    // nested.
                    reader.skipName()
                    reader.skipValue()
                }

                // A present id with a JSON null value throws here; an absent id is caught only
                // after the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> {
                    _username = nullableStringAdapter.fromJson(reader)
                    // -3 is ~(1 shl 1) and clears bit 1 for parameter index 1. Every defaultable
                    // branch clears the bit equal to its own index, for example -2049 = ~(1 shl
                    // 11) at index 11.
                    mask0 = mask0 and -3
                }

                2 -> {
                    fullName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }

                3 -> {
                    profilePhotoURL = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }

                4 -> {
                    biography = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }

                5 -> {
                    birthday = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }

                // The required flag and count branches clear no bit; whether those six values are
                // present is checked by null tests after the loop.
                6 -> isAdmin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isAdmin",
                    "is_admin",
                    reader
                )

                7 -> isTestUser = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isTestUser",
                    "is_test_user",
                    reader
                )

                8 -> followerCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "followerCount",
                    "follower_count",
                    reader
                )

                9 -> followingCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "followingCount",
                    "following_count",
                    reader
                )

                10 -> likeCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "likeCount",
                    "like_count",
                    reader
                )

                11 -> {
                    needsIdentity = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -2049
                }

                12 -> {
                    needsAuthIdentity = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -4097
                }

                13 -> {
                    profileSmallURL = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -8193
                }

                14 -> {
                    profileMediumURL = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -16385
                }

                15 -> {
                    profileLargeURL = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -32769
                }

                16 -> {
                    invitedBy = nullableUserAdapter.fromJson(reader)
                    mask0 = mask0 and -65537
                }

                17 -> {
                    // A null join_date throws before bit 17 is cleared, so a cleared bit 17 means
                    // joinDate holds a non-null date.
                    joinDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "joinDate",
                        "join_date",
                        reader
                    )
                    mask0 = mask0 and -131073
                }

                18 -> {
                    miniSocialProfile = nullableMiniSocialProfileAdapter.fromJson(reader)
                    mask0 = mask0 and -262145
                }

                19 -> {
                    fullSocialProfile = nullableFullSocialProfileAdapter.fromJson(reader)
                    mask0 = mask0 and -524289
                }

                20 -> {
                    writerID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -1048577
                }

                21 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2097153
                }

                22 -> {
                    isPremium = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -4194305
                }
            }
        }
        reader.endObject()
        // All defaultable parameters were present, so the primary constructor can be used directly.
        if (mask0 == -8386623) {
            // -8386623 is -1 with bits 1 to 5 and 11 to 22 cleared: 62 + 8386560 = 8386622
            // removed. Bits 0 and 6 to 10 are never part of the check, so the required values
            // still need these null tests.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (isAdmin == null) {
                throw Util.missingProperty("isAdmin", "is_admin", reader)
            }
            if (isTestUser == null) {
                throw Util.missingProperty("isTestUser", "is_test_user", reader)
            }
            if (followerCount == null) {
                throw Util.missingProperty("followerCount", "follower_count", reader)
            }
            if (followingCount == null) {
                throw Util.missingProperty("followingCount", "following_count", reader)
            }
            if (likeCount == null) {
                throw Util.missingProperty("likeCount", "like_count", reader)
            }
            // This call needs no reflection when the JSON carries every key. The cast joinDate as
            // Date cannot fail here, because reaching this branch means bit 17 was cleared.
            return SelfProfile(
                id,
                _username,
                fullName,
                profilePhotoURL,
                biography,
                birthday,
                isAdmin,
                isTestUser,
                followerCount,
                followingCount,
                likeCount,
                needsIdentity,
                needsAuthIdentity,
                profileSmallURL,
                profileMediumURL,
                profileLargeURL,
                invitedBy,
                joinDate as Date,
                miniSocialProfile,
                fullSocialProfile,
                writerID,
                phoneNumber,
                isPremium
            )
        }
        // Reached when any defaultable key was absent. The synthetic constructor takes the 23
        // values plus the mask and a marker, and uses the default for every parameter whose bit is
        // still set.
        val localConstructorRef = constructorRef
        // Reads the volatile field once into a local, so the null test and the later use see the
        // same value.
        val constructor: Constructor<SelfProfile> = if (localConstructorRef == null) {
            // The types must match the synthetic constructor exactly: primitives for the non-null
            // Boolean and Long parameters, boxed Boolean for the nullable ones, then the Int mask
            // and the marker class. Any mismatch throws NoSuchMethodException.
            val constructor: Constructor<SelfProfile> = SelfProfile::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Date::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                User::class.java,
                Date::class.java,
                MiniSocialProfile::class.java,
                FullSocialProfile::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            // Caching means later calls skip the reflective lookup.
            this.constructorRef = constructor
            constructor
        } else {
            localConstructorRef
        }
        // 25 slots hold the 23 parameters, the mask at 23 and the null marker at 24. Absent
        // defaultable values go in as null and are replaced by defaults because their bits remain
        // set.
        var result0: Array<Any?> = arrayOfNulls(25)
        // The required values are checked again because this path runs whenever any defaultable
        // key is missing, whether or not the required ones arrived. Checks run in slot order, so
        // if several are missing, the error names id first.
        result0[0] = id ?: throw Util.missingProperty("id", "id", reader)
        result0[1] = _username
        result0[2] = fullName
        result0[3] = profilePhotoURL
        result0[4] = biography
        result0[5] = birthday
        result0[6] = isAdmin ?: throw Util.missingProperty("isAdmin", "is_admin", reader)
        result0[7] = isTestUser ?: throw Util.missingProperty("isTestUser", "is_test_user", reader)
        result0[8] = followerCount ?: throw Util.missingProperty("followerCount", "follower_count", reader)
        result0[9] = followingCount ?: throw Util.missingProperty("followingCount", "following_count", reader)
        result0[10] = likeCount ?: throw Util.missingProperty("likeCount", "like_count", reader)
        result0[11] = needsIdentity
        result0[12] = needsAuthIdentity
        result0[13] = profileSmallURL
        result0[14] = profileMediumURL
        result0[15] = profileLargeURL
        result0[16] = invitedBy
        result0[17] = joinDate
        result0[18] = miniSocialProfile
        result0[19] = fullSocialProfile
        result0[20] = writerID
        result0[21] = phoneNumber
        result0[22] = isPremium
        // The mask tells the constructor which slots to replace with defaults; passing -1 instead
        // would throw away every defaultable value that was read.
        result0[23] = mask0
        // Slot 24 is the marker parameter, always passed as null.
        result0[24] = null
        // Any exception thrown inside the constructor comes back wrapped in
        // InvocationTargetException, as with all reflective calls.
        val result = constructor.newInstance(*result0)
        return result
    }

    /**
     * Writes keys in the same order as options. Whether keys with null values appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: SelfProfile?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value.username)
        writer.name("full_name")
        nullableStringAdapter.toJson(writer, value.fullName)
        writer.name("profile_photo_url")
        nullableStringAdapter.toJson(writer, value.profilePhotoURL)
        writer.name("biography")
        nullableStringAdapter.toJson(writer, value.biography)
        writer.name("birthday")
        nullableDateAdapter.toJson(writer, value.birthday)
        writer.name("is_admin")
        booleanAdapter.toJson(writer, value.isAdmin)
        writer.name("is_test_user")
        booleanAdapter.toJson(writer, value.isTestUser)
        writer.name("follower_count")
        longAdapter.toJson(writer, value.followerCount)
        writer.name("following_count")
        longAdapter.toJson(writer, value.followingCount)
        writer.name("like_count")
        longAdapter.toJson(writer, value.likeCount)
        writer.name("needs_identity")
        nullableBooleanAdapter.toJson(writer, value.needsIdentity)
        writer.name("needs_auth_identity")
        nullableBooleanAdapter.toJson(writer, value.needsAuthIdentity)
        writer.name("profile_small_url")
        nullableStringAdapter.toJson(writer, value.profileSmallURL)
        writer.name("profile_medium_url")
        nullableStringAdapter.toJson(writer, value.profileMediumURL)
        writer.name("profile_large_url")
        nullableStringAdapter.toJson(writer, value.profileLargeURL)
        writer.name("invited_by")
        nullableUserAdapter.toJson(writer, value.invitedBy)
        writer.name("join_date")
        // Uses the non-null Date adapter, matching fromJson's rule that join_date is never null.
        dateAdapter.toJson(writer, value.joinDate)
        writer.name("mini_social_profile")
        nullableMiniSocialProfileAdapter.toJson(writer, value.miniSocialProfile)
        writer.name("full_social_profile")
        nullableFullSocialProfileAdapter.toJson(writer, value.fullSocialProfile)
        writer.name("writer_id")
        nullableStringAdapter.toJson(writer, value.writerID)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("is_premium")
        nullableBooleanAdapter.toJson(writer, value.isPremium)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 33 is the exact length of GeneratedJsonAdapter(SelfProfile): 20 + 1 + 11 + 1.
        val stringBuilder: StringBuilder = StringBuilder(33)
            .append("GeneratedJsonAdapter").append('(')
            .append("SelfProfile")
        return stringBuilder.append(')').toString()
    }
}
