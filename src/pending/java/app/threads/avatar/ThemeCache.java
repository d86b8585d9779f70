/*
 * Holds four shared ComposableLambda values, each built once during class initialization by
 * wrapping one GroupSettingsLambdas entry with its own integer key.
 */
package app.threads.avatar;

import app.commenteditor.ComposeUtils;

import lambdas.ComposableLambda;

public abstract class ThemeCache {
    public static final ComposableLambda primaryStyle;
    public static final ComposableLambda quaternaryStyle;
    public static final ComposableLambda secondaryStyle;
    public static final ComposableLambda tertiaryStyle;

    static {
        // These run in a different order than the fields are declared, but Java still assigns each
        // final field exactly once before the class can be used.
        primaryStyle = ComposeUtils.composableLambdaInstance(GroupSettingsLambdas.firstDividerItem, false, 920891483);
        secondaryStyle = ComposeUtils.composableLambdaInstance(GroupSettingsLambdas.secondDividerItem, false, 1697139037);
        tertiaryStyle = ComposeUtils.composableLambdaInstance(GroupSettingsLambdas.changeAvatarLabel, false, 1429301446);
        quaternaryStyle = ComposeUtils.composableLambdaInstance(GroupSettingsLambdas.addPeopleLabel, false, -995175433);
    }
}
