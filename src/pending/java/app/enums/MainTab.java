package app.enums;

import ej.j_2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import pd.c_2;

/**
 * Constants differ from their strings: SOCIAL_TAB is SocialFeed and PROFILE_TAB is SelfProfileTab.
 * getValue returns the string, not the constant name.
 */
public enum MainTab {
    @j_2(name = "HomeTab")
    HOME_TAB("HomeTab"),

    @j_2(name = "SocialFeed")
    SOCIAL_TAB("SocialFeed"),

    @j_2(name = "InboxTab")
    INBOX_TAB("InboxTab"),

    @j_2(name = "SelfProfileTab")
    PROFILE_TAB("SelfProfileTab"),

    @j_2(name = "HeadlinesTab")
    HEADLINES_TAB("HeadlinesTab"),

    @j_2(name = "NotificationCenter")
    NOTIFICATION_CENTER("NotificationCenter");


    @NotNull
    private final String value;

    private static final EnumEntries< MainTab > $ENTRIES = c_2.e1(values());

    MainTab(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
