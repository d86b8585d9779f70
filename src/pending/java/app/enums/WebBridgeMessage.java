package app.enums;

import ej.j_2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import pd.c_2;

/**
 * Strings are lowercase. magiclink has no underscore while init_js does, so keep each spelling
 * exact.
 */
public enum WebBridgeMessage {
    @j_2(name = "content")
    CONTENT("content"),

    @j_2(name = "click")
    CLICK("click"),

    @j_2(name = "magiclink")
    MAGICLINK("magiclink"),

    @j_2(name = "init_js")
    INIT_JS("init_js");


    @NotNull
    private final String value;

    private static final EnumEntries< WebBridgeMessage > $ENTRIES = c_2.e1(values());

    WebBridgeMessage(String str) {
        this.value = str;
    }
}
