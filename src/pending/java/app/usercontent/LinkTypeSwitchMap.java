/*
 * Table from PostType ordinal to a switch case number: LINK maps to 1, IMAGE to 2, VIDEO to 3, and
 * any other constant stays 0. Each assignment catches NoSuchFieldError, so a missing constant only
 * leaves its slot at 0.
 */
package app.usercontent;

import app.enums.PostType;

public abstract class LinkTypeSwitchMap {
    public static final int[] $SwitchMap$app$enums$PostType;

    static {
        int[] temp = new int[PostType.values().length];
        try {
            temp[PostType.LINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            temp[PostType.IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            temp[PostType.VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$enums$PostType = temp;
    }
}
