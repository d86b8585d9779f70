/*
 * Turns a JSON object with 23 snake_case experiment keys into an Experiments value, and writes one
 * back, reading and writing every key through one shared ExperimentConfig adapter. Reading fills
 * one local per key and records in a bit mask which keys appeared. If all 23 appeared, it calls
 * the Experiments constructor directly. Otherwise it calls the Kotlin default-arguments
 * constructor, found by reflection and cached, so absent keys get their declared defaults. Writing
 * emits all 23 keys in the same fixed order. Each name's position in options, its when branch and
 * its mask bit must stay in step.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only to resolve the nested adapter, and the only state kept across
 * calls is the lazily cached constructor, so one instance serves repeated fromJson calls.
 */
class ExperimentsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Experiments>() {
    /**
     * selectName returns the index of a matched name in this list, or -1, so the name at index n
     * is handled by when branch n and clears bit 1 shl n; adding a key means appending it here,
     * adding a branch and bit, and updating the all-present constant and the reflective
     * constructor signature.
     */
    private val options: Options = Options.of(
        "droid_update_immediately_v2",
        "msgpack_v2",
        "social_main_gate",
        "highlights_main_gate",
        "article_comments_tab",
        "droid_pixel_7_webview_software_rendering",
        "has_reaction",
        "share_with_preview",
        "notification_center_tab",
        "ai_gen_enhance",
        "push_prompt_after_nux_droid",
        "feedback_after_open",
        "generate_with_ai",
        "add_post_in_tab_bar",
        "user_content",
        "user_content_creation",
        "speakable_articles",
        "droid_3d_game_card_on_level_up",
        "allow_nonlink_posts",
        "prompt_on_blank_post",
        "default_system_webview",
        "new_user_system_webview",
        "social_killswitch"
    )

    /**
     * One nullable adapter serves all 23 properties because they share the type ExperimentConfig?;
     * the field name passed here belongs to the first property only.
     */
    private val configAdapter: JsonAdapter<ExperimentConfig?> = moshi.adapter(
        ExperimentConfig::class.java,
        emptySet(),
        "droidUpdateImmediatelyV2"
    )

    @Volatile
    private var cachedConstructor: Constructor<Experiments>? = null

    /**
     * Unknown keys are skipped and a repeated key keeps its last value; a key present with a JSON
     * null stores null and still clears its bit, so that null reaches Experiments in place of the
     * property's default.
     */
    override fun fromJson(reader: JsonReader): Experiments {
        // Each local starts null; for a key that never appears the null is only a placeholder,
        // because its set mask bit tells the default-arguments constructor to use the default
        // instead.
        var droidUpdateImmediatelyV2: ExperimentConfig? = null
        var msgpackV2: ExperimentConfig? = null
        var socialMainGate: ExperimentConfig? = null
        var highlightsMainGate: ExperimentConfig? = null
        var articleCommentsTab: ExperimentConfig? = null
        var droidPixel7WebviewSoftwareRendering: ExperimentConfig? = null
        var hasReaction: ExperimentConfig? = null
        var shareWithPreview: ExperimentConfig? = null
        var notificationCenterTab: ExperimentConfig? = null
        var aiGenEnhance: ExperimentConfig? = null
        var pushPromptAfterNuxDroid: ExperimentConfig? = null
        var feedbackAfterOpen: ExperimentConfig? = null
        var generateWithAi: ExperimentConfig? = null
        var addPostInTabBar: ExperimentConfig? = null
        var userContent: ExperimentConfig? = null
        var userContentCreation: ExperimentConfig? = null
        var speakableArticles: ExperimentConfig? = null
        var droid3dGameCardOnLevelUp: ExperimentConfig? = null
        var allowNonlinkPosts: ExperimentConfig? = null
        var promptOnBlankPost: ExperimentConfig? = null
        var defaultSystemWebview: ExperimentConfig? = null
        var newUserSystemWebview: ExperimentConfig? = null
        var socialKillswitch: ExperimentConfig? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        // mask0 starts at -1, all 32 bits set, meaning every property still needs its default
        // until its key is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched names are consumed together with their values so that the loop
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    droidUpdateImmediatelyV2 = configAdapter.fromJson(reader)
                    // Example: with only droid_update_immediately_v2 and msgpack_v2 present, mask0
                    // goes from -1 to -2 to -4.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    msgpackV2 = configAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    socialMainGate = configAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    highlightsMainGate = configAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    articleCommentsTab = configAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    droidPixel7WebviewSoftwareRendering = configAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    hasReaction = configAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    shareWithPreview = configAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    notificationCenterTab = configAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    aiGenEnhance = configAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    pushPromptAfterNuxDroid = configAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    feedbackAfterOpen = configAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    generateWithAi = configAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    addPostInTabBar = configAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    userContent = configAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    userContentCreation = configAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    speakableArticles = configAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    droid3dGameCardOnLevelUp = configAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    allowNonlinkPosts = configAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    promptOnBlankPost = configAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    defaultSystemWebview = configAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    newUserSystemWebview = configAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {
                    socialKillswitch = configAdapter.fromJson(reader)
                    // Bit 22 is the last one used; bits 23 to 31 are never cleared, which is why
                    // the all-present value below is not 0.
                    mask0 = mask0 and 0x00400000.inv()
                }
            }
        }
        reader.endObject()
        // -8388608 is -1 with exactly bits 0 through 22 cleared, which means every one of the 23
        // keys appeared, so no default is needed and the plain constructor is called without
        // reflection.
        if (mask0 == -8388608) {
            return Experiments(
                droidUpdateImmediatelyV2 = droidUpdateImmediatelyV2,
                msgpackV2 = msgpackV2,
                socialMainGate = socialMainGate,
                highlightsMainGate = highlightsMainGate,
                articleCommentsTab = articleCommentsTab,
                droidPixel7WebviewSoftwareRendering = droidPixel7WebviewSoftwareRendering,
                hasReaction = hasReaction,
                shareWithPreview = shareWithPreview,
                notificationCenterTab = notificationCenterTab,
                aiGenEnhance = aiGenEnhance,
                pushPromptAfterNuxDroid = pushPromptAfterNuxDroid,
                feedbackAfterOpen = feedbackAfterOpen,
                generateWithAi = generateWithAi,
                addPostInTabBar = addPostInTabBar,
                userContent = userContent,
                userContentCreation = userContentCreation,
                speakableArticles = speakableArticles,
                droid3dGameCardOnLevelUp = droid3dGameCardOnLevelUp,
                allowNonlinkPosts = allowNonlinkPosts,
                promptOnBlankPost = promptOnBlankPost,
                defaultSystemWebview = defaultSystemWebview,
                newUserSystemWebview = newUserSystemWebview,
                socialKillswitch = socialKillswitch
            )
        } else {
            // Missing properties take their defaults through the synthetic default-arguments constructor
            var localConstructor = cachedConstructor
            // The parameter list must match the synthetic constructor exactly: 23 ExperimentConfig
            // parameters in declaration order, then the Int mask, then the marker type from Util.
            // Any change to the Experiments properties needs the same change here, or
            // getDeclaredConstructor throws NoSuchMethodException.
            if (localConstructor == null) {
                @Suppress("UNCHECKED_CAST")
                localConstructor = Experiments::class.java.getDeclaredConstructor(
                    ai.zalvilix.wire.models.ExperimentConfig::class.java,
                    ai.zalvilix.wire.models.ExperimentConfig::class.java,
                    ai.zalvilix.wire.models.ExperimentConfig::class.java,
                    ai.zalvilix.wire.models.ExperimentConfig::class.java,
                    ai.zalvilix.wire.models.ExperimentConfig::class.java,
                    ai.zalvilix.wire.models.ExperimentConfig::class.java,
                    ai.zalvilix.wire.models.ExperimentConfig::class.java,
                    ai.zalvilix.wire.models.ExperimentConfig::class.java,
                    ai.zalvilix.wire.models.ExperimentConfig::class.java,
                    ai.zalvilix.wire.models.ExperimentConfig::class.java,
                    ai.zalvilix.wire.models.ExperimentConfig::class.java,
                    ai.zalvilix.wire.models.ExperimentConfig::class.java,
                    ai.zalvilix.wire.models.ExperimentConfig::class.java,
                    ai.zalvilix.wire.models.ExperimentConfig::class.java,
                    ai.zalvilix.wire.models.ExperimentConfig::class.java,
                    ai.zalvilix.wire.models.ExperimentConfig::class.java,
                    ai.zalvilix.wire.models.ExperimentConfig::class.java,
                    ai.zalvilix.wire.models.ExperimentConfig::class.java,
                    ai.zalvilix.wire.models.ExperimentConfig::class.java,
                    ai.zalvilix.wire.models.ExperimentConfig::class.java,
                    ai.zalvilix.wire.models.ExperimentConfig::class.java,
                    ai.zalvilix.wire.models.ExperimentConfig::class.java,
                    ai.zalvilix.wire.models.ExperimentConfig::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            }
            // Arguments follow the constructor's parameter order; mask0 tells the constructor
            // which arguments to replace with defaults, and the trailing null fills the marker
            // slot.
            return localConstructor.newInstance(
                droidUpdateImmediatelyV2,
                msgpackV2,
                socialMainGate,
                highlightsMainGate,
                articleCommentsTab,
                droidPixel7WebviewSoftwareRendering,
                hasReaction,
                shareWithPreview,
                notificationCenterTab,
                aiGenEnhance,
                pushPromptAfterNuxDroid,
                feedbackAfterOpen,
                generateWithAi,
                addPostInTabBar,
                userContent,
                userContentCreation,
                speakableArticles,
                droid3dGameCardOnLevelUp,
                allowNonlinkPosts,
                promptOnBlankPost,
                defaultSystemWebview,
                newUserSystemWebview,
                socialKillswitch,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every key in options order whether or not its value is null; a null config goes to
     * configAdapter as a JSON null, and whether that name and null appear in the output depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: Experiments?
    ) {
        // Only a null top-level value is rejected here; callers needing nullable output wrap this
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call is followed by exactly one value write, which keeps the writer's name and
        // value pairing valid for all 23 entries.
        writer.beginObject()
        writer.name("droid_update_immediately_v2")
        configAdapter.toJson(writer, value.droidUpdateImmediatelyV2)
        writer.name("msgpack_v2")
        configAdapter.toJson(writer, value.msgpackV2)
        writer.name("social_main_gate")
        configAdapter.toJson(writer, value.socialMainGate)
        writer.name("highlights_main_gate")
        configAdapter.toJson(writer, value.highlightsMainGate)
        writer.name("article_comments_tab")
        configAdapter.toJson(writer, value.articleCommentsTab)
        writer.name("droid_pixel_7_webview_software_rendering")
        configAdapter.toJson(writer, value.droidPixel7WebviewSoftwareRendering)
        writer.name("has_reaction")
        configAdapter.toJson(writer, value.hasReaction)
        writer.name("share_with_preview")
        configAdapter.toJson(writer, value.shareWithPreview)
        writer.name("notification_center_tab")
        configAdapter.toJson(writer, value.notificationCenterTab)
        writer.name("ai_gen_enhance")
        configAdapter.toJson(writer, value.aiGenEnhance)
        writer.name("push_prompt_after_nux_droid")
        configAdapter.toJson(writer, value.pushPromptAfterNuxDroid)
        writer.name("feedback_after_open")
        configAdapter.toJson(writer, value.feedbackAfterOpen)
        writer.name("generate_with_ai")
        configAdapter.toJson(writer, value.generateWithAi)
        writer.name("add_post_in_tab_bar")
        configAdapter.toJson(writer, value.addPostInTabBar)
        writer.name("user_content")
        configAdapter.toJson(writer, value.userContent)
        writer.name("user_content_creation")
        configAdapter.toJson(writer, value.userContentCreation)
        writer.name("speakable_articles")
        configAdapter.toJson(writer, value.speakableArticles)
        writer.name("droid_3d_game_card_on_level_up")
        configAdapter.toJson(writer, value.droid3dGameCardOnLevelUp)
        writer.name("allow_nonlink_posts")
        configAdapter.toJson(writer, value.allowNonlinkPosts)
        writer.name("prompt_on_blank_post")
        configAdapter.toJson(writer, value.promptOnBlankPost)
        writer.name("default_system_webview")
        configAdapter.toJson(writer, value.defaultSystemWebview)
        writer.name("new_user_system_webview")
        configAdapter.toJson(writer, value.newUserSystemWebview)
        writer.name("social_killswitch")
        configAdapter.toJson(writer, value.socialKillswitch)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length of the built text: 21 characters for the prefix, 11 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Experiments").append(')')
    }
}
