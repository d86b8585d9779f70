/*
 * Maps each ContentType ordinal to a fixed case number from 1 to 9, for use in switch statements.
 */
package app.feed2;

import app.popups.ContentType;

public abstract class ContentTypeSwitchMap {
    public static final int[] $SwitchMap$app$popups$ContentType;

    static {
        // The array is sized to the run-time enum, and entries that are not set stay 0. For
        // example, the slot at INVITE_PROMPT's ordinal holds 1 and ADD_EMAIL's holds 9, while any
        // constant not listed reads 0.
        int[] iArr = new int[ContentType.values().length];
        // Each assignment is guarded by itself, so if a constant is missing at run time only that
        // entry is skipped and the rest are still filled.
        try {
            iArr[ContentType.INVITE_PROMPT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ContentType.GENERIC.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ContentType.WELCOME_TO_LINKS.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[ContentType.CONTACTS_CARD.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[ContentType.CATEGORY_LIST.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[ContentType.NUX_STREAK.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[ContentType.TOPIC_TRAINER.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[ContentType.SOCIAL_PROFILE.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[ContentType.ADD_EMAIL.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        $SwitchMap$app$popups$ContentType = iArr;
    }
}
