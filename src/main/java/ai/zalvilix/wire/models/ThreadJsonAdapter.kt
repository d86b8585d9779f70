package ai.zalvilix.wire.models

import ej.e0_2
import ej.l_2
import ej.q_2
import ej.t_2
import app.enums.ShareVisibility
import fj.f_2
import io.ktor.utils.io.o_2
import java.lang.reflect.Constructor
import java.util.Date
import jh.b_2
import qk.n0_2

/**
 * Reads and writes Thread JSON. A key's position in options, its branch number below and, for
 * optional properties, its mask bit all share one index, so adding a key means updating all three
 * together.
 */
class ThreadJsonAdapter(moshi: e0_2) : l_2<Thread>() {
    /**
     * Order matters: a name's position here is its branch number in the read loop and, for
     * optional properties, the bit 1 shl position cleared in mask.
     */
    private val options: b_2 =
        b_2.h("id", "other_members", "preview_text", "viewer_unread", "updated_at", "last_sent_article", "last_sent_user", "latest_message_id", "is_pending", "is_hidden", "display_name", "score", "is_group", "notification_level", "avatar_emoji", "avatar_photo_small_url", "avatar_photo_medium_url", "avatar_photo_large_url")

    private val stringAdapter: l_2<String> =
        moshi.c<String>(String::class.java, n0_2.v, "id")

    private val listOfUserAdapter: l_2<List<User>> =
        moshi.c<List<User>>(o_2.L0(List::class.java, User::class.java), n0_2.v, "otherMembers")

    private val booleanAdapter: l_2<Boolean> =
        moshi.c<Boolean>(Boolean::class.javaPrimitiveType!!, n0_2.v, "viewerUnread")

    private val dateAdapter: l_2<Date> =
        moshi.c<Date>(Date::class.java, n0_2.v, "updatedAt")

    private val articleAdapter: l_2<Article?> =
        moshi.c<Article?>(Article::class.java, n0_2.v, "lastSentArticle")

    private val userAdapter: l_2<User?> =
        moshi.c<User?>(User::class.java, n0_2.v, "lastSentUser")

    private val nullableStringAdapter: l_2<String?> =
        moshi.c<String?>(String::class.java, n0_2.v, "latestMessageID")

    /**
     * Object type rather than primitive, so score can be null and the matching constructor
     * parameter stays boxed.
     */
    private val doubleAdapter: l_2<Double?> =
        moshi.c<Double?>(Double::class.javaObjectType, n0_2.v, "score")

    private val notificationLevelAdapter: l_2<ShareVisibility> =
        moshi.c<ShareVisibility>(ShareVisibility::class.java, n0_2.v, "notificationLevel")

    /**
     * The reflective lookup is cached. Two threads racing may both perform it, which only costs a
     * repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Thread>? = null

    override fun a(reader: q_2): Thread {
        // Each bit cleared marks an optional property that was present in the JSON.
        var mask = -1
        reader.b()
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
        // A repeated key overwrites the earlier value.
        while (reader.u()) {
            when (reader.R(options)) {
                -1 -> {
                    reader.S()
                    reader.X()
                }
                0 -> {
                    // An explicit null for a required key throws here. A missing key is only
                    // caught after the object ends.
                    id = stringAdapter.a(reader) ?: throw f_2.l("id", "id", reader)
                }
                1 -> {
                    otherMembers = listOfUserAdapter.a(reader) ?: throw f_2.l("otherMembers", "other_members", reader)
                }
                2 -> {
                    previewText = stringAdapter.a(reader) ?: throw f_2.l("previewText", "preview_text", reader)
                }
                3 -> {
                    viewerUnread = booleanAdapter.a(reader) ?: throw f_2.l("viewerUnread", "viewer_unread", reader)
                }
                4 -> {
                    updatedAt = dateAdapter.a(reader) ?: throw f_2.l("updatedAt", "updated_at", reader)
                }
                5 -> {
                    // The bit is cleared even when the value is null, so an explicit null is kept
                    // instead of the default.
                    lastSentArticle = articleAdapter.a(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    lastSentUser = userAdapter.a(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    latestMessageId = nullableStringAdapter.a(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    isPending = booleanAdapter.a(reader) ?: throw f_2.l("isPending", "is_pending", reader)
                }
                9 -> {
                    isHidden = booleanAdapter.a(reader) ?: throw f_2.l("isHidden", "is_hidden", reader)
                }
                10 -> {
                    displayName = stringAdapter.a(reader) ?: throw f_2.l("displayName", "display_name", reader)
                }
                11 -> {
                    score = doubleAdapter.a(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    isGroup = booleanAdapter.a(reader) ?: throw f_2.l("isGroup", "is_group", reader)
                }
                13 -> {
                    notificationLevel = notificationLevelAdapter.a(reader) ?: throw f_2.l("notificationLevel", "notification_level", reader)
                }
                14 -> {
                    avatarEmoji = nullableStringAdapter.a(reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    avatarPhotoSmallUrl = nullableStringAdapter.a(reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    avatarPhotoMediumUrl = nullableStringAdapter.a(reader)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    avatarPhotoLargeUrl = nullableStringAdapter.a(reader)
                    mask = mask and 0x20000.inv()
                }
            }
        }
        reader.n()
        // All optional properties present: the primary constructor can be used directly.
        return if (mask == -248033) {
            // Required properties are checked in declaration order, so the first missing one is
            // the one reported.
            val id = id ?: throw f_2.g("id", "id", reader)
            val otherMembers = otherMembers ?: throw f_2.g("otherMembers", "other_members", reader)
            val previewText = previewText ?: throw f_2.g("previewText", "preview_text", reader)
            val viewerUnread = viewerUnread ?: throw f_2.g("viewerUnread", "viewer_unread", reader)
            val updatedAt = updatedAt ?: throw f_2.g("updatedAt", "updated_at", reader)
            val isPending = isPending ?: throw f_2.g("isPending", "is_pending", reader)
            val isHidden = isHidden ?: throw f_2.g("isHidden", "is_hidden", reader)
            val displayName = displayName ?: throw f_2.g("displayName", "display_name", reader)
            val isGroup = isGroup ?: throw f_2.g("isGroup", "is_group", reader)
            val notificationLevel = notificationLevel ?: throw f_2.g("notificationLevel", "notification_level", reader)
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
            if (constructor == null) {
                // Parameter types must match Thread's primary constructor in order, followed by
                // the Int mask and the trailing marker type. A mismatch fails the lookup at
                // runtime, not at compile time.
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
                    f_2.c
                ).also { constructorRef = it }
            }
            // Arguments follow the same order as the parameter types. mask tells the constructor
            // which optional parameters to default, and the marker slot is passed null.
            constructor.newInstance(
                id ?: throw f_2.g("id", "id", reader),
                otherMembers ?: throw f_2.g("otherMembers", "other_members", reader),
                previewText ?: throw f_2.g("previewText", "preview_text", reader),
                viewerUnread ?: throw f_2.g("viewerUnread", "viewer_unread", reader),
                updatedAt ?: throw f_2.g("updatedAt", "updated_at", reader),
                lastSentArticle,
                lastSentUser,
                latestMessageId,
                isPending ?: throw f_2.g("isPending", "is_pending", reader),
                isHidden ?: throw f_2.g("isHidden", "is_hidden", reader),
                displayName ?: throw f_2.g("displayName", "display_name", reader),
                score,
                isGroup ?: throw f_2.g("isGroup", "is_group", reader),
                notificationLevel ?: throw f_2.g("notificationLevel", "notification_level", reader),
                avatarEmoji,
                avatarPhotoSmallUrl,
                avatarPhotoMediumUrl,
                avatarPhotoLargeUrl,
                mask,
                null
            )
        }
    }

    /**
     * Every key is written, including those whose value is null. A null Thread itself is rejected.
     */
    override fun g(writer: t_2, value: Thread?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.t("id")
        stringAdapter.g(writer, value.id)
        writer.t("other_members")
        listOfUserAdapter.g(writer, value.otherMembers)
        writer.t("preview_text")
        stringAdapter.g(writer, value.previewText)
        writer.t("viewer_unread")
        booleanAdapter.g(writer, value.viewerUnread)
        writer.t("updated_at")
        dateAdapter.g(writer, value.updatedAt)
        writer.t("last_sent_article")
        articleAdapter.g(writer, value.lastSentArticle)
        writer.t("last_sent_user")
        userAdapter.g(writer, value.lastSentUser)
        writer.t("latest_message_id")
        nullableStringAdapter.g(writer, value.latestMessageId)
        writer.t("is_pending")
        booleanAdapter.g(writer, value.isPending)
        writer.t("is_hidden")
        booleanAdapter.g(writer, value.isHidden)
        writer.t("display_name")
        stringAdapter.g(writer, value.displayName)
        writer.t("score")
        doubleAdapter.g(writer, value.score)
        writer.t("is_group")
        booleanAdapter.g(writer, value.isGroup)
        writer.t("notification_level")
        notificationLevelAdapter.g(writer, value.notificationLevel)
        writer.t("avatar_emoji")
        nullableStringAdapter.g(writer, value.avatarEmoji)
        writer.t("avatar_photo_small_url")
        nullableStringAdapter.g(writer, value.avatarPhotoSmallUrl)
        writer.t("avatar_photo_medium_url")
        nullableStringAdapter.g(writer, value.avatarPhotoMediumUrl)
        writer.t("avatar_photo_large_url")
        nullableStringAdapter.g(writer, value.avatarPhotoLargeUrl)
        writer.g()
    }

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Thread").append(')')
    }
}
