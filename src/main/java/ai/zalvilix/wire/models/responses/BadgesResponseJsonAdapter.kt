/*
 * Converts between BadgesResponse and a JSON object with five snake_case counter keys, using
 * Moshi's JsonReader and JsonWriter. The three required Long fields share one adapter and the two
 * optional ones share a nullable adapter. While reading, a bit mask records which optional keys
 * appeared, and that mask picks either the primary constructor or a cached reflective defaults
 * constructor.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class BadgesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BadgesResponse>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * depend on this exact order.
     */
    private val options: Options = Options.of("activity_since_tab_visit",
        "activity_since_badge_clear", "news_since_badge_clear", "user_content_since_badge_clear",
        "user_content_activity_since_badge_clear")

    private val activitySinceTabVisitAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "activitySinceTabVisit")

    /**
     * Nullable adapter shared by both optional counters, so a JSON null reaches the constructor as
     * null instead of failing.
     */
    private val userContentSinceBadgeClearAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "userContentSinceBadgeClear")

    /**
     * Holds the defaults constructor once it has been looked up; concurrent first calls may each
     * look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<BadgesResponse>? = null

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("BadgesResponse").append(')') }

    override fun fromJson(reader: JsonReader): BadgesResponse {
        var activitySinceTabVisit: Long? = null
        var activitySinceBadgeClear: Long? = null
        var newsSinceBadgeClear: Long? = null
        var userContentSinceBadgeClear: Long? = null
        var userContentActivitySinceBadgeClear: Long? = null
        // All bits start set; bits 3 and 4 stand for the two optional parameters and are cleared
        // when their key is seen, so a bit still set means "use the default".
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null required value fails here, naming both the property and
                    // the JSON key.
                    activitySinceTabVisit = activitySinceTabVisitAdapter.fromJson(reader) ?: throw unexpectedNull("activitySinceTabVisit",
                        "activity_since_tab_visit", reader)
                }
                1 -> {
                    activitySinceBadgeClear = activitySinceTabVisitAdapter.fromJson(reader) ?: throw unexpectedNull("activitySinceBadgeClear",
                        "activity_since_badge_clear", reader)
                }
                2 -> {
                    newsSinceBadgeClear = activitySinceTabVisitAdapter.fromJson(reader) ?: throw unexpectedNull("newsSinceBadgeClear",
                        "news_since_badge_clear", reader)
                }
                3 -> {
                    userContentSinceBadgeClear = userContentSinceBadgeClearAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit JSON null is
                    // kept as null and does not fall back to the default.
                    mask = mask and 8.inv()
                }
                4 -> {
                    userContentActivitySinceBadgeClear = userContentSinceBadgeClearAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        if (activitySinceTabVisit == null) {
            throw missingProperty("activitySinceTabVisit", "activity_since_tab_visit", reader)
        }
        if (activitySinceBadgeClear == null) {
            throw missingProperty("activitySinceBadgeClear",
                "activity_since_badge_clear", reader)
        }
        if (newsSinceBadgeClear == null) {
            throw missingProperty("newsSinceBadgeClear",
                "news_since_badge_clear", reader)
        }
        // Every optional field was read, so no defaults are needed.
        return if (mask == 0xFFFFFFE7.toInt()) {
            BadgesResponse(activitySinceTabVisit, activitySinceBadgeClear, newsSinceBadgeClear,
                userContentSinceBadgeClear, userContentActivitySinceBadgeClear)
        } else {
            // Reached when an optional key was absent. Example: only
            // user_content_since_badge_clear missing leaves mask at -1 and not 16, which is
            // 0xFFFFFFEF, not 0xFFFFFFE7. The constructor takes the five values, the mask and a
            // marker argument.
            val localConstructor: Constructor<BadgesResponse> = this.constructorRef ?: BadgesResponse::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(activitySinceTabVisit, activitySinceBadgeClear,
                newsSinceBadgeClear, userContentSinceBadgeClear,
                userContentActivitySinceBadgeClear, mask, null)
        }
    }

    /**
     * Writes all five keys in a fixed order, the optional ones included whatever their value; a
     * null top-level value is rejected.
     */
    override fun toJson(writer: JsonWriter, value: BadgesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activity_since_tab_visit")
        activitySinceTabVisitAdapter.toJson(writer, value.activitySinceTabVisit)
        writer.name("activity_since_badge_clear")
        activitySinceTabVisitAdapter.toJson(writer, value.activitySinceBadgeClear)
        writer.name("news_since_badge_clear")
        activitySinceTabVisitAdapter.toJson(writer, value.newsSinceBadgeClear)
        writer.name("user_content_since_badge_clear")
        userContentSinceBadgeClearAdapter.toJson(writer, value.userContentSinceBadgeClear)
        writer.name("user_content_activity_since_badge_clear")
        userContentSinceBadgeClearAdapter.toJson(writer,
            value.userContentActivitySinceBadgeClear)
        writer.endObject()
    }
}
