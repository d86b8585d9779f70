package app.enums;

import ej.j_2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import pd.c_2;

/**
 * Most strings carry a popup_ prefix. add_email, nux_streak and welcome_to_links do not, and they
 * equal values in PromptType.
 */
public enum PopupType {
    @j_2(name = "popup_invite_prompt")
    INVITE_PROMPT("popup_invite_prompt"),

    @j_2(name = "popup_contacts_card")
    CONTACTS_CARD("popup_contacts_card"),

    /**
     * ADDRESSBOOK_CONNECT maps to popup_add_contacts, a string not derived from the constant name.
     */
    @j_2(name = "popup_add_contacts")
    ADDRESSBOOK_CONNECT("popup_add_contacts"),

    @j_2(name = "popup_push_notifications")
    PUSH_NOTIFICATIONS("popup_push_notifications"),

    @j_2(name = "add_email")
    ADD_EMAIL("add_email"),

    @j_2(name = "popup_suggested_categories")
    SUGGESTED_CATEGORIES("popup_suggested_categories"),

    @j_2(name = "nux_streak")
    NUX_STREAK("nux_streak"),

    @j_2(name = "topic_trainer_popup")
    TOPIC_TRAINER("topic_trainer_popup"),

    @j_2(name = "popup_social_profile")
    SOCIAL_PROFILE_POPUP("popup_social_profile"),

    @j_2(name = "welcome_to_links")
    WELCOME_TO_LINKS("welcome_to_links"),

    /**
     * PARENT maps to main_feed_popup, a string unrelated to the constant name.
     */
    @j_2(name = "main_feed_popup")

    PARENT("main_feed_popup");

    @NotNull
    private final String value;

    private static final EnumEntries< PopupType > $ENTRIES = c_2.e1(values());

    PopupType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
