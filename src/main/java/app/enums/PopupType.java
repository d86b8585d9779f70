/*
 * Eleven popup kinds that Moshi maps to the JSON strings in their @Json names; six of those
 * strings carry a "popup_" prefix. Constant names and JSON strings often diverge, so code that
 * compares strings must use getValue, not name().
 */
package app.enums;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum PopupType {
    @Json(name = "popup_invite_prompt")
    INVITE_PROMPT("popup_invite_prompt"),

    @Json(name = "popup_contacts_card")
    CONTACTS_CARD("popup_contacts_card"),

    /**
     * Sent as "popup_add_contacts", which differs in form from the constant name.
     */
    @Json(name = "popup_add_contacts")
    ADDRESSBOOK_CONNECT("popup_add_contacts"),

    @Json(name = "popup_push_notifications")
    PUSH_NOTIFICATIONS("popup_push_notifications"),

    @Json(name = "add_email")
    ADD_EMAIL("add_email"),

    @Json(name = "popup_suggested_categories")
    SUGGESTED_CATEGORIES("popup_suggested_categories"),

    @Json(name = "nux_streak")
    NUX_STREAK("nux_streak"),

    @Json(name = "topic_trainer_popup")
    TOPIC_TRAINER("topic_trainer_popup"),

    @Json(name = "popup_social_profile")
    SOCIAL_PROFILE_POPUP("popup_social_profile"),

    @Json(name = "welcome_to_links")
    WELCOME_TO_LINKS("welcome_to_links"),

    /**
     * PARENT is written as "main_feed_popup".
     */
    @Json(name = "main_feed_popup")

    PARENT("main_feed_popup");

    @NotNull
    private final String value;

    private static final EnumEntries< PopupType > $ENTRIES = EnumEntriesKt.enumEntries(values());

    PopupType(String str) {
        this.value = str;
    }

    /**
     * Returns the JSON string, for example "nux_streak" for NUX_STREAK.
     */
    public final String getValue() {
        return this.value;
    }
}
