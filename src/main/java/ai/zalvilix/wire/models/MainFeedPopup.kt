/*
 * Holds a main-feed popup as read from JSON: a PromptType and log_id that must be present, plus
 * six optional config objects.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.enums.PromptType

/**
 * With this annotation Moshi resolves the class's JSON adapter, MainFeedPopupJsonAdapter, by name;
 * the Json names give the snake_case keys.
 */
@JsonClass(generateAdapter = true)
data class MainFeedPopup(
    val type: PromptType,
    @Json(name = "log_id") val logID: String,
    @Json(name = "invite_data") val inviteData: InvitePromptPopup? = null,
    @Json(name = "generic_config") val genericConfig: GenericPromptConfig? = null,
    @Json(name = "contacts_config") val contactsConfig: ContactsSection? = null,
    @Json(name = "category_config") val categoryConfig: CategoryPopupConfig? = null,
    @Json(name = "nux_streak_config") val nuxStreakConfig: NUXStreakPopupConfig? = null,
    @Json(name = "topic_trainer_config") val topicTrainerConfig: TopicTrainerPopupConfig? = null,
)
