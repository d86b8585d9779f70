/*
 * Builds composable lambda instances at class load: one from the contacts content column, kept in
 * cachedContent, and one from the toggle content, which is not stored.
 */
package app.onboarding;

import app.commenteditor.ComposeUtils;

import composable.ComposableLambda;

public abstract class ProfileComposableCache {
    public static final ComposableLambda cachedContent = ComposeUtils.composableLambdaInstance(ContentColumnLambda.contacts, false, 1981504973);

    static {
        ComposeUtils.composableLambdaInstance(OnboardingContentLambda.TOGGLE_CONTENT, false, 1888873619);
    }
}
