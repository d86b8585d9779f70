/*
 * Converts Thread values to and from JSON objects with the eighteen snake_case keys listed in
 * options, using one Moshi adapter per property type. fromJson reads the keys in any order into
 * local variables. It rejects explicit nulls and absent keys for the ten required properties and
 * records in a bit mask which of the eight nullable ones appeared. It then calls the Thread
 * constructor directly, or calls the mask-taking constructor found once by reflection and kept in
 * constructorRef. toJson writes every key in a fixed order. The options list, the when indexes,
 * the mask bits and the reflective parameter list share one property order and must change
 * together.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Moshi as e0_2
import com.squareup.moshi.JsonAdapter as l_2
import com.squareup.moshi.JsonReader as q_2
import com.squareup.moshi.JsonWriter as t_2
import app.enums.ShareVisibility
import com.squareup.moshi.internal.Util as f_2
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.JsonReader.Options as b_2

/**
 * The Moshi instance is used only while constructing, to fetch the delegate adapters, which are
 * then reused for every read and write.
 */
class ThreadJsonAdapter(moshi: e0_2) : l_2<Thread>() {
    /**
     * selectName returns a key's position in this list, so index n selects when branch n and, for
     * nullable properties, mask bit n (index 5 gives 0x20, index 17 gives 0x20000).
     */
    private val options: b_2 =
        b_2.of("id", "other_members", "preview_text", "viewer_unread", "updated_at", "last_sent_article", "last_sent_user", "latest_message_id", "is_pending", "is_hidden", "display_name", "score", "is_group", "notification_level", "avatar_emoji", "avatar_photo_small_url", "avatar_photo_medium_url", "avatar_photo_large_url")

    /**
     * Shared by id, preview_text and display_name, whose values must be non-null strings.
     */
    private val stringAdapter: l_2<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * The parameterized List<User> type makes Moshi decode each element with the User adapter.
     */
    private val listOfUserAdapter: l_2<List<User>> =
        moshi.adapter<List<User>>(Types.newParameterizedType(List::class.java, User::class.java), emptySet(), "otherMembers")

    /**
     * The primitive boolean type yields a non-null adapter, shared by viewer_unread, is_pending,
     * is_hidden and is_group.
     */
    private val booleanAdapter: l_2<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "viewerUnread")

    private val dateAdapter: l_2<Date> =
        moshi.adapter<Date>(Date::class.java, emptySet(), "updatedAt")

    private val articleAdapter: l_2<Article?> =
        moshi.adapter<Article?>(Article::class.java, emptySet(), "lastSentArticle")

    private val userAdapter: l_2<User?> =
        moshi.adapter<User?>(User::class.java, emptySet(), "lastSentUser")

    /**
     * Shared by latest_message_id and the four avatar keys; its results are stored without a null
     * check because those properties accept null.
     */
    private val nullableStringAdapter: l_2<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "latestMessageID")

    /**
     * The boxed Double type lets an explicit null score decode to null instead of failing.
     */
    private val doubleAdapter: l_2<Double?> =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "score")

    private val notificationLevelAdapter: l_2<ShareVisibility> =
        moshi.adapter<ShareVisibility>(ShareVisibility::class.java, emptySet(), "notificationLevel")

    @Volatile
    private var constructorRef: Constructor<Thread>? = null

    override fun fromJson(reader: q_2): Thread {
        // Each bit cleared marks an optional property that was present in the JSON.
        var mask = -1
        reader.beginObject()
        // Every local starts as null, so after the loop a null required value means its key never
        // appeared. A repeated key overwrites the earlier value.
        var id: String? = null
        var otherMembers: List<User>? = null
        var previewText: String? = null
        var viewerUnread: Boolean? = null
        var updatedAt: Date? = null
        var lastSentArticle: Article? = null
        var lastSentUser: User? = null
        var latestMessageId: String? = null
        var isPending: Boolean? = null
        var isHidden: Boolean? = null
        var displayName: String? = null
        var score: Double? = null
        var isGroup: Boolean? = null
        var notificationLevel: ShareVisibility? = null
        var avatarEmoji: String? = null
        var avatarPhotoSmallUrl: String? = null
        var avatarPhotoMediumUrl: String? = null
        var avatarPhotoLargeUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, including nested
                    // objects and arrays.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required key fails here with unexpectedNull,
                    // naming both the Kotlin and JSON names; an absent key is caught only after
                    // the loop.
                    id = stringAdapter.fromJson(reader) ?: throw f_2.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    otherMembers = listOfUserAdapter.fromJson(reader) ?: throw f_2.unexpectedNull("otherMembers", "other_members", reader)
                }
                2 -> {
                    previewText = stringAdapter.fromJson(reader) ?: throw f_2.unexpectedNull("previewText", "preview_text", reader)
                }
                3 -> {
                    viewerUnread = booleanAdapter.fromJson(reader) ?: throw f_2.unexpectedNull("viewerUnread", "viewer_unread", reader)
                }
                4 -> {
                    updatedAt = dateAdapter.fromJson(reader) ?: throw f_2.unexpectedNull("updatedAt", "updated_at", reader)
                }
                5 -> {
                    lastSentArticle = articleAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so
                    // {"last_sent_article": null} passes null to Thread rather than its default.
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    lastSentUser = userAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    latestMessageId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    isPending = booleanAdapter.fromJson(reader) ?: throw f_2.unexpectedNull("isPending", "is_pending", reader)
                }
                9 -> {
                    isHidden = booleanAdapter.fromJson(reader) ?: throw f_2.unexpectedNull("isHidden", "is_hidden", reader)
                }
                10 -> {
                    displayName = stringAdapter.fromJson(reader) ?: throw f_2.unexpectedNull("displayName", "display_name", reader)
                }
                11 -> {
                    score = doubleAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    isGroup = booleanAdapter.fromJson(reader) ?: throw f_2.unexpectedNull("isGroup", "is_group", reader)
                }
                13 -> {
                    notificationLevel = notificationLevelAdapter.fromJson(reader) ?: throw f_2.unexpectedNull("notificationLevel", "notification_level", reader)
                }
                14 -> {
                    avatarEmoji = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    avatarPhotoSmallUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    avatarPhotoMediumUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    avatarPhotoLargeUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20000.inv()
                }
            }
        }
        // -248033 is -1 with bits 0x20, 0x40, 0x80, 0x800, 0x4000, 0x8000, 0x10000 and 0x20000
        // cleared, since they sum to 248032. The mask equals it only when all eight nullable keys
        // appeared.
        reader.endObject()
        // All optional properties present: the primary constructor can be used directly.
        return if (mask == -248033) {
            // Required keys that never appeared fail here with missingProperty; they stay
            // unchecked until this point because the loop cannot know a key is absent.
            val id = id ?: throw f_2.missingProperty("id", "id", reader)
            val otherMembers = otherMembers ?: throw f_2.missingProperty("otherMembers", "other_members", reader)
            val previewText = previewText ?: throw f_2.missingProperty("previewText", "preview_text", reader)
            val viewerUnread = viewerUnread ?: throw f_2.missingProperty("viewerUnread", "viewer_unread", reader)
            val updatedAt = updatedAt ?: throw f_2.missingProperty("updatedAt", "updated_at", reader)
            val isPending = isPending ?: throw f_2.missingProperty("isPending", "is_pending", reader)
            val isHidden = isHidden ?: throw f_2.missingProperty("isHidden", "is_hidden", reader)
            val displayName = displayName ?: throw f_2.missingProperty("displayName", "display_name", reader)
            val isGroup = isGroup ?: throw f_2.missingProperty("isGroup", "is_group", reader)
            val notificationLevel = notificationLevel ?: throw f_2.missingProperty("notificationLevel", "notification_level", reader)
            Thread(
                id = id,
                otherMembers = otherMembers,
                previewText = previewText,
                viewerUnread = viewerUnread,
                updatedAt = updatedAt,
                lastSentArticle = lastSentArticle,
                lastSentUser = lastSentUser,
                latestMessageId = latestMessageId,
                isPending = isPending,
                isHidden = isHidden,
                displayName = displayName,
                score = score,
                isGroup = isGroup,
                notificationLevel = notificationLevel,
                avatarEmoji = avatarEmoji,
                avatarPhotoSmallUrl = avatarPhotoSmallUrl,
                avatarPhotoMediumUrl = avatarPhotoMediumUrl,
                avatarPhotoLargeUrl = avatarPhotoLargeUrl,
            )
        } else {
            // Some optional properties are missing: use the synthetic defaults constructor with the mask.
            @Suppress("UNCHECKED_CAST")
            var constructor = constructorRef
            // The reflective lookup runs only on the first read that lacks a nullable key.
            if (constructor == null) {
                // The types must match Thread's parameters exactly, or getDeclaredConstructor
                // throws NoSuchMethodException. Non-null Booleans are primitive, the nullable
                // score is boxed Double, and the Int mask and marker type come last.
                constructor = Thread::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Date::class.java,
                    Article::class.java,
                    User::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Double::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    ShareVisibility::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    f_2.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // Each set mask bit makes Thread use its own default for that parameter. For example,
            // JSON lacking only score gives -248033 + 0x800 = -245985, so only score takes its
            // default. The trailing null fills the marker slot, and an exception thrown inside the
            // constructor arrives wrapped in InvocationTargetException.
            constructor.newInstance(
                id ?: throw f_2.missingProperty("id", "id", reader),
                otherMembers ?: throw f_2.missingProperty("otherMembers", "other_members", reader),
                previewText ?: throw f_2.missingProperty("previewText", "preview_text", reader),
                viewerUnread ?: throw f_2.missingProperty("viewerUnread", "viewer_unread", reader),
                updatedAt ?: throw f_2.missingProperty("updatedAt", "updated_at", reader),
                lastSentArticle,
                lastSentUser,
                latestMessageId,
                isPending ?: throw f_2.missingProperty("isPending", "is_pending", reader),
                isHidden ?: throw f_2.missingProperty("isHidden", "is_hidden", reader),
                displayName ?: throw f_2.missingProperty("displayName", "display_name", reader),
                score,
                isGroup ?: throw f_2.missingProperty("isGroup", "is_group", reader),
                notificationLevel ?: throw f_2.missingProperty("notificationLevel", "notification_level", reader),
                avatarEmoji,
                avatarPhotoSmallUrl,
                avatarPhotoMediumUrl,
                avatarPhotoLargeUrl,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: t_2, value: Thread?) {
        // A null Thread is refused; callers that need null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order. Whether keys with null nullable values appear depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("other_members")
        listOfUserAdapter.toJson(writer, value.otherMembers)
        writer.name("preview_text")
        stringAdapter.toJson(writer, value.previewText)
        writer.name("viewer_unread")
        booleanAdapter.toJson(writer, value.viewerUnread)
        writer.name("updated_at")
        dateAdapter.toJson(writer, value.updatedAt)
        writer.name("last_sent_article")
        articleAdapter.toJson(writer, value.lastSentArticle)
        writer.name("last_sent_user")
        userAdapter.toJson(writer, value.lastSentUser)
        writer.name("latest_message_id")
        nullableStringAdapter.toJson(writer, value.latestMessageId)
        writer.name("is_pending")
        booleanAdapter.toJson(writer, value.isPending)
        writer.name("is_hidden")
        booleanAdapter.toJson(writer, value.isHidden)
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("score")
        doubleAdapter.toJson(writer, value.score)
        writer.name("is_group")
        booleanAdapter.toJson(writer, value.isGroup)
        writer.name("notification_level")
        notificationLevelAdapter.toJson(writer, value.notificationLevel)
        writer.name("avatar_emoji")
        nullableStringAdapter.toJson(writer, value.avatarEmoji)
        writer.name("avatar_photo_small_url")
        nullableStringAdapter.toJson(writer, value.avatarPhotoSmallUrl)
        writer.name("avatar_photo_medium_url")
        nullableStringAdapter.toJson(writer, value.avatarPhotoMediumUrl)
        writer.name("avatar_photo_large_url")
        nullableStringAdapter.toJson(writer, value.avatarPhotoLargeUrl)
        writer.endObject()
    }

    /**
     * Capacity 28 is the exact length: 21 characters for "GeneratedJsonAdapter(", 6 for "Thread"
     * and 1 for ")".
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Thread").append(')')
    }
}
