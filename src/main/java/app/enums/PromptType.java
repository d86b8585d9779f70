/*
 * Prompt kinds that Moshi maps to snake_case JSON strings, with the same string kept in value.
 * Several match PopupType strings without their "popup_" prefix, for example "invite_prompt" here
 * and "popup_invite_prompt" there.
 */
package app.enums;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum PromptType {
    @Json(name = "invite_prompt")
    INVITE_PROMPT("invite_prompt"),

    @Json(name = "generic")
    GENERIC("generic"),

    @Json(name = "contacts_card")
    CONTACTS_CARD("contacts_card"),

    @Json(name = "category_list")
    CATEGORY_LIST("category_list"),

    @Json(name = "nux_streak")
    NUX_STREAK("nux_streak"),

    /**
     * This is written as "topic_trainer", while PopupType.TOPIC_TRAINER uses
     * "topic_trainer_popup", so strings from the two enums are not interchangeable.
     */
    @Json(name = "topic_trainer")
    TOPIC_TRAINER("topic_trainer"),

    @Json(name = "social_profile")
    SOCIAL_PROFILE("social_profile"),

    @Json(name = "add_email")
    ADD_EMAIL("add_email"),

    @Json(name = "welcome_to_links")
    WELCOME_TO_LINKS("welcome_to_links");

    private static final EnumEntries< PromptType > $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    PromptType(String str) {
        this.value = str;
    }
}
