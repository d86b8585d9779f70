/*
 * Builds one composable lambda instance from the display name content at class load and keeps it
 * in cachedContent.
 */
package app.onboarding;

import app.commenteditor.ComposeUtils;

import composable.ComposableLambda;

public abstract class OnboardingComposableCache {
    public static final ComposableLambda cachedContent = ComposeUtils.composableLambdaInstance(OnboardingContentLambda.DISPLAY_NAME_CONTENT, false, -1310257432);
}
