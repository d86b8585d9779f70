/*
 * Six tabs whose JSON strings sometimes differ from their constant names, for example SOCIAL_TAB
 * is "SocialFeed" and PROFILE_TAB is "SelfProfileTab". getValue returns that JSON string.
 */
package app.enums;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum MainTab {
    @Json(name = "HomeTab")
    HOME_TAB("HomeTab"),

    @Json(name = "SocialFeed")
    SOCIAL_TAB("SocialFeed"),

    @Json(name = "InboxTab")
    INBOX_TAB("InboxTab"),

    @Json(name = "SelfProfileTab")
    PROFILE_TAB("SelfProfileTab"),

    @Json(name = "HeadlinesTab")
    HEADLINES_TAB("HeadlinesTab"),

    @Json(name = "NotificationCenter")
    NOTIFICATION_CENTER("NotificationCenter");


    @NotNull
    private final String value;

    private static final EnumEntries< MainTab > $ENTRIES = EnumEntriesKt.enumEntries(values());

    MainTab(String str) {
        this.value = str;
    }

    /**
     * Returns the JSON string, so HOME_TAB yields "HomeTab", not the "HOME_TAB" that name() gives.
     */
    public final String getValue() {
        return this.value;
    }
}
