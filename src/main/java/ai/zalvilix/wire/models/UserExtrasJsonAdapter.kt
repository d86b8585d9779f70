/*
 * Reads and writes UserExtras as a JSON object through Moshi, handing each value to adapters for
 * String, primitive long, primitive boolean and nullable String. fromJson collects fields into
 * local nullable variables and records in a bit mask which of the two defaulted parameters were
 * seen. After the object closes it calls the primary constructor, or, when a defaulted key was
 * absent, a reflective constructor that takes the mask. That constructor is looked up on first
 * need and kept in a shared field. toJson writes all eight keys in a fixed order.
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

public class UserExtrasJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserExtras>() {
    /**
     * Key order fixes the index selectName returns, so entry 4 (biography) and entry 7
     * (invited_by_id) line up with the when branches and the mask bits; reordering here means
     * renumbering both.
     */
    private val options: Options = Options.of("id", "follower_count", "following_count", "like_count",
            "biography", "list_count", "muted_by_viewer", "invited_by_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "followerCount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "biography")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "mutedByViewer")

    @Volatile
    private var constructorRef: Constructor<UserExtras>? = null

    /**
     * Capacity 32 is the exact length of GeneratedJsonAdapter(UserExtras): 20 + 1 + 10 + 1.
     */
    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter").append('(').append("UserExtras").append(')') }

    override fun fromJson(reader: JsonReader): UserExtras {
        var id: String? = null
        var followerCount: Long? = null
        var followingCount: Long? = null
        var likeCount: Long? = null
        var biography: String? = null
        var listCount: Long? = null
        var mutedByViewer: Boolean? = null
        var invitedById: String? = null
        // All bits start set; a set bit at a parameter's position tells the defaults constructor
        // to use that parameter's declared default, so reading a defaulted key clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values; a repeated known
            // key overwrites the earlier value.
            when (reader.selectName(this.options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            // An explicit JSON null for a required field fails here with unexpectedNull, while an
            // absent one fails after endObject with missingProperty.
            0 -> id = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
            1 -> followerCount = this.longAdapter.fromJson(reader) ?: throw unexpectedNull("followerCount",
                    "follower_count", reader)
            2 -> followingCount = this.longAdapter.fromJson(reader) ?: throw unexpectedNull("followingCount",
                    "following_count", reader)
            3 -> likeCount = this.longAdapter.fromJson(reader) ?: throw unexpectedNull("likeCount", "like_count",
                    reader)
            4 -> {
                biography = this.nullableStringAdapter.fromJson(reader)
                // Clears bit 4, matching biography's position as the fifth constructor parameter;
                // a JSON null still counts as present.
                mask0 = mask0 and 0xffffffef.toInt()
            }
            5 -> listCount = this.longAdapter.fromJson(reader) ?: throw unexpectedNull("listCount", "list_count",
                    reader)
            6 -> mutedByViewer = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("mutedByViewer",
                    "muted_by_viewer", reader)
            7 -> {
                invitedById = this.nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xffffff7f.toInt()
            }
            else -> Unit
            }
        }
        reader.endObject()
        // 0xffffff6f is all ones with bits 4 and 7 cleared, so this branch runs only when both
        // biography and invited_by_id appeared, and the primary constructor needs no defaults.
        return if (mask0 == 0xffffff6f.toInt()) {
            UserExtras(
                id = id ?: throw missingProperty("id", "id", reader),
                followerCount = followerCount ?: throw missingProperty("followerCount", "follower_count",
                        reader),
                followingCount = followingCount ?: throw missingProperty("followingCount", "following_count",
                        reader),
                likeCount = likeCount ?: throw missingProperty("likeCount", "like_count", reader),
                biography = biography,
                listCount = listCount ?: throw missingProperty("listCount", "list_count", reader),
                mutedByViewer = mutedByViewer ?: throw missingProperty("mutedByViewer", "muted_by_viewer",
                        reader),
                invitedByID = invitedById
            )
        } else {
            // The signature lists the eight parameter types, then the int mask and the marker type
            // of Kotlin's synthetic defaults constructor; it must follow UserExtras's parameter
            // order exactly.
            val localConstructor: Constructor<UserExtras> = this.constructorRef ?:
                    UserExtras::class.java.getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
                    Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
            }
            // Example: JSON with biography but no invited_by_id ends with mask0 = 0xffffffef, bit
            // 7 still set, so invitedByID takes its declared default; the trailing null fills the
            // marker slot.
            localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                followerCount ?: throw missingProperty("followerCount", "follower_count", reader),
                followingCount ?: throw missingProperty("followingCount", "following_count", reader),
                likeCount ?: throw missingProperty("likeCount", "like_count", reader),
                biography,
                listCount ?: throw missingProperty("listCount", "list_count", reader),
                mutedByViewer ?: throw missingProperty("mutedByViewer", "muted_by_viewer", reader),
                invitedById,
                mask0,
                null
            )
        }
    }

    /**
     * Rejects a null value instead of writing JSON null; callers with nullable values wrap the
     * adapter in nullSafe(). Every key is then written in options order, with null strings passed
     * straight to the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, `value`: UserExtras?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("follower_count")
        this.longAdapter.toJson(writer, value.followerCount)
        writer.name("following_count")
        this.longAdapter.toJson(writer, value.followingCount)
        writer.name("like_count")
        this.longAdapter.toJson(writer, value.likeCount)
        writer.name("biography")
        this.nullableStringAdapter.toJson(writer, value.biography)
        writer.name("list_count")
        this.longAdapter.toJson(writer, value.listCount)
        writer.name("muted_by_viewer")
        this.booleanAdapter.toJson(writer, value.mutedByViewer)
        writer.name("invited_by_id")
        this.nullableStringAdapter.toJson(writer, value.invitedByID)
        writer.endObject()
    }
}
