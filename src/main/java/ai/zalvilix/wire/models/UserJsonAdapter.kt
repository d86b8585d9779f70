/*
 * Converts User to and from a JSON object through Moshi, with one delegate adapter per field type,
 * including nested adapters for UserExtras, UserLevel, the two social profile types and
 * FollowStatus. Only id is required, and the other fourteen keys map to constructor parameters
 * with defaults. fromJson gathers values into locals and records in a bit mask which of those
 * fourteen keys were present. After the object closes it uses the primary constructor when all
 * were present, and otherwise a cached reflective constructor that receives the mask. toJson emits
 * all fifteen keys in the order of the options list.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class UserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<User>() {
    @Volatile
    private var constructorRef: Constructor<User>? = null

    /**
     * A key's position in this list is the index selectName yields and the bit cleared in mask0,
     * so username at 1 clears bit 1 and writer_id at 14 clears bit 14.
     */
    private val options: Options = Options.of("id", "username", "full_name", "short_name", "score",
            "extras", "profile_small_url", "profile_medium_url", "profile_large_url", "level", "is_active",
            "mini_social_profile", "full_social_profile", "follow_status", "writer_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "username")

    /**
     * Requested with the boxed Double class, so the adapter is typed Double? and score can hold
     * null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "score")

    private val extrasAdapter: JsonAdapter<UserExtras> = moshi.adapter(UserExtras::class.java, emptySet(),
            "extras")

    private val levelAdapter: JsonAdapter<UserLevel> = moshi.adapter(UserLevel::class.java, emptySet(),
            "level")

    private val isActiveAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isActive")

    private val miniSocialProfileAdapter: JsonAdapter<MiniSocialProfile> =
            moshi.adapter(MiniSocialProfile::class.java, emptySet(), "miniSocialProfile")

    private val fullSocialProfileAdapter: JsonAdapter<FullSocialProfile> =
            moshi.adapter(FullSocialProfile::class.java, emptySet(), "fullSocialProfile")

    private val followStatusAdapter: JsonAdapter<FollowStatus> =
            moshi.adapter(FollowStatus::class.java, emptySet(), "followStatus")

    /**
     * 26 is the length of GeneratedJsonAdapter(User): 20 + 1 + 4 + 1.
     */
    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter").append('(').append("User").append(')') }

    /**
     * Reads one JSON object and fails on an explicit null or a missing value only for id, since
     * every other field has a default.
     */
    public override fun fromJson(reader: JsonReader): User {
        var userId: String? = null
        var username: String? = null
        var fullName: String? = null
        var shortName: String? = null
        var score: Double? = null
        var extras: UserExtras? = null
        var profileSmallUrl: String? = null
        var profileMediumUrl: String? = null
        var profileLargeUrl: String? = null
        var level: UserLevel? = null
        var isActive: Boolean? = null
        var miniSocialProfile: MiniSocialProfile? = null
        var fullSocialProfile: FullSocialProfile? = null
        var followStatus: FollowStatus? = null
        var writerId: String? = null
        // Starts as all ones; each optional key read clears the bit at its parameter index, and
        // bits left set tell the defaults constructor to use the defaults declared on User.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
            -1 -> {
                // selectName returned -1 for a key outside options, so the key and its whole
                // value, nested or not, are discarded.
                reader.skipName()
                reader.skipValue()
            }
            // id is the only field rejected on an explicit null; a later duplicate id key would
            // overwrite this one.
            0 -> userId = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
            1 -> {
                username = this.nullableStringAdapter.fromJson(reader)
                // 0xfffffffd clears bit 1, username's parameter index; each branch below clears
                // the next bit up, ending at 0xffffbfff for bit 14.
                mask0 = mask0 and 0xfffffffd.toInt()
            }
            2 -> {
                fullName = this.nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffb.toInt()
            }
            3 -> {
                shortName = this.nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffff7.toInt()
            }
            4 -> {
                score = this.nullableDoubleAdapter.fromJson(reader)
                mask0 = mask0 and 0xffffffef.toInt()
            }
            5 -> {
                // Nested object handed to the UserExtras adapter, so that adapter's own
                // required-field errors can surface from here; the result is stored without the
                // null check used for id.
                extras = this.extrasAdapter.fromJson(reader)
                mask0 = mask0 and 0xffffffdf.toInt()
            }
            6 -> {
                profileSmallUrl = this.nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xffffffbf.toInt()
            }
            7 -> {
                profileMediumUrl = this.nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xffffff7f.toInt()
            }
            8 -> {
                profileLargeUrl = this.nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffeff.toInt()
            }
            9 -> {
                level = this.levelAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffdff.toInt()
            }
            10 -> {
                isActive = this.isActiveAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffbff.toInt()
            }
            11 -> {
                miniSocialProfile = this.miniSocialProfileAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffff7ff.toInt()
            }
            12 -> {
                fullSocialProfile = this.fullSocialProfileAdapter.fromJson(reader)
                mask0 = mask0 and 0xffffefff.toInt()
            }
            13 -> {
                followStatus = this.followStatusAdapter.fromJson(reader)
                mask0 = mask0 and 0xffffdfff.toInt()
            }
            14 -> {
                writerId = this.nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xffffbfff.toInt()
            }
            else -> Unit
            }
        }
        reader.endObject()
        // 0xffff8001 has bits 1 through 14 cleared and bit 0 set, which happens only when all
        // fourteen optional keys appeared, possibly as null, so no defaults are needed.
        return if (mask0 == 0xffff8001.toInt()) {
            User(
                id = userId ?: throw missingProperty("id", "id", reader),
                username = username,
                fullName = fullName,
                shortName = shortName,
                score = score,
                extras = extras,
                profileSmallUrl = profileSmallUrl,
                profileMediumUrl = profileMediumUrl,
                profileLargeUrl = profileLargeUrl,
                level = level,
                isActive = isActive,
                miniSocialProfile = miniSocialProfile,
                fullSocialProfile = fullSocialProfile,
                followStatus = followStatus,
                writerId = writerId
            )
        } else {
            // Parameter types must follow User's declared order, followed by the int mask and the
            // defaults marker; adding, removing or reordering a User parameter means updating this
            // list, the bit values and the newInstance arguments together.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<User> = constructorRef ?:
                    User::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Double::class.javaObjectType, UserExtras::class.java,
                    String::class.java, String::class.java, String::class.java, UserLevel::class.java,
                    Boolean::class.javaObjectType, MiniSocialProfile::class.java, FullSocialProfile::class.java,
                    FollowStatus::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
            }
            // Example: {"id":"a","username":"b"} leaves mask0 at 0xfffffffd, so bits 2 to 14 stay
            // set and those thirteen parameters take their defaults; the trailing null fills the
            // marker slot.
            localConstructor.newInstance(
                userId ?: throw missingProperty("id", "id", reader),
                username,
                fullName,
                shortName,
                score,
                extras,
                profileSmallUrl,
                profileMediumUrl,
                profileLargeUrl,
                level,
                isActive,
                miniSocialProfile,
                fullSocialProfile,
                followStatus,
                writerId,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null User instead of writing JSON null; wrap the adapter with nullSafe() for
     * nullable positions.
     */
    override fun toJson(writer: JsonWriter, `value`: User?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fifteen names are written unconditionally in options order, with null fields handed
        // to their adapters as null and nested values written in place by their own adapters.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value.username)
        writer.name("full_name")
        nullableStringAdapter.toJson(writer, value.fullName)
        writer.name("short_name")
        nullableStringAdapter.toJson(writer, value.shortName)
        writer.name("score")
        nullableDoubleAdapter.toJson(writer, value.score)
        writer.name("extras")
        extrasAdapter.toJson(writer, value.extras)
        writer.name("profile_small_url")
        nullableStringAdapter.toJson(writer, value.profileSmallUrl)
        writer.name("profile_medium_url")
        nullableStringAdapter.toJson(writer, value.profileMediumUrl)
        writer.name("profile_large_url")
        nullableStringAdapter.toJson(writer, value.profileLargeUrl)
        writer.name("level")
        levelAdapter.toJson(writer, value.level)
        writer.name("is_active")
        isActiveAdapter.toJson(writer, value.isActive)
        writer.name("mini_social_profile")
        miniSocialProfileAdapter.toJson(writer, value.miniSocialProfile)
        writer.name("full_social_profile")
        fullSocialProfileAdapter.toJson(writer, value.fullSocialProfile)
        writer.name("follow_status")
        followStatusAdapter.toJson(writer, value.followStatus)
        writer.name("writer_id")
        nullableStringAdapter.toJson(writer, value.writerId)
        writer.endObject()
    }
}
