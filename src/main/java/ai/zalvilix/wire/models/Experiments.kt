package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Experiment configs, decoded by name. All are optional; a missing one just stays null.
 */
@JsonClass(generateAdapter = true)
public data class Experiments(
  @Json(name = "droid_update_immediately_v2") val droidUpdateImmediatelyV2: ExperimentConfig? = null,
  @Json(name = "msgpack_v2") val msgpackV2: ExperimentConfig? = null,
  @Json(name = "social_main_gate") val socialMainGate: ExperimentConfig? = null,
  @Json(name = "highlights_main_gate") val highlightsMainGate: ExperimentConfig? = null,
  @Json(name = "article_comments_tab") val articleCommentsTab: ExperimentConfig? = null,
  @Json(name = "droid_pixel_7_webview_software_rendering") val droidPixel7WebviewSoftwareRendering: ExperimentConfig? = null,
  @Json(name = "has_reaction") val hasReaction: ExperimentConfig? = null,
  @Json(name = "share_with_preview") val shareWithPreview: ExperimentConfig? = null,
  @Json(name = "notification_center_tab") val notificationCenterTab: ExperimentConfig? = null,
  @Json(name = "ai_gen_enhance") val aiGenEnhance: ExperimentConfig? = null,
  @Json(name = "push_prompt_after_nux_droid") val pushPromptAfterNuxDroid: ExperimentConfig? = null,
  @Json(name = "feedback_after_open") val feedbackAfterOpen: ExperimentConfig? = null,
  @Json(name = "generate_with_ai") val generateWithAi: ExperimentConfig? = null,
  @Json(name = "add_post_in_tab_bar") val addPostInTabBar: ExperimentConfig? = null,
  @Json(name = "user_content") val userContent: ExperimentConfig? = null,
  @Json(name = "user_content_creation") val userContentCreation: ExperimentConfig? = null,
  @Json(name = "speakable_articles") val speakableArticles: ExperimentConfig? = null,
  @Json(name = "droid_3d_game_card_on_level_up") val droid3dGameCardOnLevelUp: ExperimentConfig? = null,
  @Json(name = "allow_nonlink_posts") val allowNonlinkPosts: ExperimentConfig? = null,
  @Json(name = "prompt_on_blank_post") val promptOnBlankPost: ExperimentConfig? = null,
  @Json(name = "default_system_webview") val defaultSystemWebview: ExperimentConfig? = null,
  @Json(name = "new_user_system_webview") val newUserSystemWebview: ExperimentConfig? = null,
  @Json(name = "social_killswitch") val socialKillswitch: ExperimentConfig? = null,
)
