/*
 * Four message kinds read and written by Moshi as "content", "click", "magiclink" and "init_js",
 * with each constant storing the same string in value. Only INIT_JS's string contains an
 * underscore.
 */
package app.enums;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum WebBridgeMessage {
    @Json(name = "content")
    CONTENT("content"),

    @Json(name = "click")
    CLICK("click"),

    @Json(name = "magiclink")
    MAGICLINK("magiclink"),

    @Json(name = "init_js")
    INIT_JS("init_js");


    @NotNull
    private final String value;

    private static final EnumEntries< WebBridgeMessage > $ENTRIES = EnumEntriesKt.enumEntries(values());

    WebBridgeMessage(String str) {
        this.value = str;
    }
}
