/*
 * Maps each AutomationMode ordinal to a switch case number, AUTOMATIC to 1 and MANUAL to 2. Any
 * other constant keeps 0, as does a listed constant that is missing at run time.
 */
package app.lambdas2;

import app.enums.AutomationMode;

public abstract class ModeMapping {
    public static final int[] $SwitchMap$app$enums$AutomationMode;

    static {
        int[] mapping = new int[AutomationMode.values().length];
        try {
            mapping[AutomationMode.AUTOMATIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AutomationMode.MANUAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$enums$AutomationMode = mapping;
    }
}
