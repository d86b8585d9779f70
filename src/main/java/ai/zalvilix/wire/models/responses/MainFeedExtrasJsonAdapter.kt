/*
 * Converts between JSON objects and MainFeedExtras by hand, using one adapter per field type that
 * is built once from the given Moshi and reused on every call. Reading matches each key against a
 * prebuilt options list, keeps the last value seen for each field and skips unknown keys. It
 * checks that the five required fields were found only after the closing brace. Writing emits all
 * ten keys in the same order as the options list.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.GameStats
import ai.zalvilix.wire.models.MainFeedPopup
import ai.zalvilix.wire.models.Streak
import app.enums.OnboardingStep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Reads and writes MainFeedExtras, as Moshi's codegen would for its @JsonClass. Every defaulted field
 * defaults to null, so an absent key and a JSON null give the same value.
 */
internal class MainFeedExtrasJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MainFeedExtras>() {
    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson must keep this order. Adding a key means adding it here and adding a matching
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "unseen_thread_count_groups",
        "needs_nux_pages",
        "game_stats",
        "saved_for_later_count",
        "has_unseen_posts",
        "total_invites",
        "invites_used",
        "session_start_popup",
        "streak",
        "headline_badge_count",
    )

    /**
     * The map's value type uses the boxed Long class, because a generic type argument cannot be
     * primitive.
     */
    private val mapOfStringLongAdapter: JsonAdapter<Map<String, Long>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Long::class.javaObjectType),
        emptySet(),
        "unseenThreadCountGroups",
    )

    private val nullableListOfOnboardingStepAdapter: JsonAdapter<List<OnboardingStep>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OnboardingStep::class.java),
        emptySet(),
        "needsNuxPages",
    )

    private val nullableGameStatsAdapter: JsonAdapter<GameStats?> =
        moshi.adapter(GameStats::class.java, emptySet(), "gameStats")

    /**
     * This one primitive long adapter serves savedForLaterCount, totalInvites and invitesUsed; the
     * name passed is only that of the first field.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "savedForLaterCount")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasUnseenPosts")

    private val nullableMainFeedPopupAdapter: JsonAdapter<MainFeedPopup?> =
        moshi.adapter(MainFeedPopup::class.java, emptySet(), "sessionStartPopup")

    private val nullableStreakAdapter: JsonAdapter<Streak?> =
        moshi.adapter(Streak::class.java, emptySet(), "streak")

    /**
     * This adapter is boxed, unlike longAdapter, because headlineBadgeCount may be null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "headlineBadgeCount")

    override fun toString(): String = "GeneratedJsonAdapter(MainFeedExtras)"

    /**
     * Each local starts as null, meaning "not seen yet"; a required field becomes non-null only
     * when its key is read.
     */
    override fun fromJson(reader: JsonReader): MainFeedExtras {
        var unseenThreadCountGroups: Map<String, Long>? = null
        var needsNuxPages: List<OnboardingStep>? = null
        var gameStats: GameStats? = null
        var savedForLaterCount: Long? = null
        var hasUnseenPosts: Boolean? = null
        var totalInvites: Long? = null
        var invitesUsed: Long? = null
        var sessionStartPopup: MainFeedPopup? = null
        var streak: Streak? = null
        var headlineBadgeCount: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For a name not in options, selectName returns -1 without consuming the name, which
            // is why that branch skips the name and then its value. For example,
            // {"headline_badge_count":null,"foo":[1],"total_invites":3} sets headlineBadgeCount to
            // null, drops foo along with its array, and sets totalInvites to 3.
            when (reader.selectName(options)) {
                // A required key whose adapter yields null fails here with unexpectedNull, which
                // names both the Kotlin property and the JSON key. A key that appears twice
                // overwrites the earlier value.
                0 -> unseenThreadCountGroups = mapOfStringLongAdapter.fromJson(reader)
                    ?: throw unexpectedNull("unseenThreadCountGroups", "unseen_thread_count_groups", reader)
                1 -> needsNuxPages = nullableListOfOnboardingStepAdapter.fromJson(reader)
                2 -> gameStats = nullableGameStatsAdapter.fromJson(reader)
                3 -> savedForLaterCount = longAdapter.fromJson(reader)
                    ?: throw unexpectedNull("savedForLaterCount", "saved_for_later_count", reader)
                4 -> hasUnseenPosts = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("hasUnseenPosts", "has_unseen_posts", reader)
                5 -> totalInvites = longAdapter.fromJson(reader)
                    ?: throw unexpectedNull("totalInvites", "total_invites", reader)
                6 -> invitesUsed = longAdapter.fromJson(reader)
                    ?: throw unexpectedNull("invitesUsed", "invites_used", reader)
                7 -> sessionStartPopup = nullableMainFeedPopupAdapter.fromJson(reader)
                8 -> streak = nullableStreakAdapter.fromJson(reader)
                9 -> headlineBadgeCount = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required-field checks run after endObject, so a missing key is reported only once
        // the whole object has been read.
        reader.endObject()
        return MainFeedExtras(
            unseenThreadCountGroups = unseenThreadCountGroups
                ?: throw missingProperty("unseenThreadCountGroups", "unseen_thread_count_groups", reader),
            needsNuxPages = needsNuxPages,
            gameStats = gameStats,
            savedForLaterCount = savedForLaterCount
                ?: throw missingProperty("savedForLaterCount", "saved_for_later_count", reader),
            hasUnseenPosts = hasUnseenPosts ?: throw missingProperty("hasUnseenPosts", "has_unseen_posts", reader),
            totalInvites = totalInvites ?: throw missingProperty("totalInvites", "total_invites", reader),
            invitesUsed = invitesUsed ?: throw missingProperty("invitesUsed", "invites_used", reader),
            sessionStartPopup = sessionStartPopup,
            streak = streak,
            headlineBadgeCount = headlineBadgeCount,
        )
    }

    /**
     * Every key is written even when its value is null. Nullable fields go through their nullable
     * adapters, so a null becomes a JSON null or is dropped, depending on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: MainFeedExtras?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unseen_thread_count_groups")
        mapOfStringLongAdapter.toJson(writer, value_.unseenThreadCountGroups)
        writer.name("needs_nux_pages")
        nullableListOfOnboardingStepAdapter.toJson(writer, value_.needsNuxPages)
        writer.name("game_stats")
        nullableGameStatsAdapter.toJson(writer, value_.gameStats)
        writer.name("saved_for_later_count")
        longAdapter.toJson(writer, value_.savedForLaterCount)
        writer.name("has_unseen_posts")
        booleanAdapter.toJson(writer, value_.hasUnseenPosts)
        writer.name("total_invites")
        longAdapter.toJson(writer, value_.totalInvites)
        writer.name("invites_used")
        longAdapter.toJson(writer, value_.invitesUsed)
        writer.name("session_start_popup")
        nullableMainFeedPopupAdapter.toJson(writer, value_.sessionStartPopup)
        writer.name("streak")
        nullableStreakAdapter.toJson(writer, value_.streak)
        writer.name("headline_badge_count")
        nullableLongAdapter.toJson(writer, value_.headlineBadgeCount)
        writer.endObject()
    }
}
