package app.ui.theme;

import app.ui.content.q4_2;

import x4.h_2;

public abstract class ContentPadding {
    public static final q4_2 defaultPadding;

    static {
        // The same 8 goes into both leading arguments of q4_2, and the third is zero.
        float spacing = 8;
        defaultPadding = new q4_2(h_2.b(spacing), h_2.b(spacing), h_2.b(0));
    }
}
