package app.enums;

import ej.j_2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import pd.c_2;

/**
 * The annotation name matches the stored value for each entry. The strings add_email, nux_streak
 * and welcome_to_links also appear in PopupType, so a string alone doesn't identify the enum.
 */
public enum PromptType {
    @j_2(name = "invite_prompt")
    INVITE_PROMPT("invite_prompt"),

    @j_2(name = "generic")
    GENERIC("generic"),

    @j_2(name = "contacts_card")
    CONTACTS_CARD("contacts_card"),

    @j_2(name = "category_list")
    CATEGORY_LIST("category_list"),

    @j_2(name = "nux_streak")
    NUX_STREAK("nux_streak"),

    @j_2(name = "topic_trainer")
    TOPIC_TRAINER("topic_trainer"),

    @j_2(name = "social_profile")
    SOCIAL_PROFILE("social_profile"),

    @j_2(name = "add_email")
    ADD_EMAIL("add_email"),

    @j_2(name = "welcome_to_links")
    WELCOME_TO_LINKS("welcome_to_links");

    private static final EnumEntries< PromptType > $ENTRIES = c_2.e1(values());

    @NotNull
    private final String value;

    PromptType(String str) {
        this.value = str;
    }
}
