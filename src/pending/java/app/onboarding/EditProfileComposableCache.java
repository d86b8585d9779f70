/*
 * Builds composable lambda instances at class load: one from the promo content column, kept in
 * cachedContent, and one from the dialog content, which is not stored.
 */
package app.onboarding;

import app.commenteditor.ComposeUtils;

import composable.ComposableLambda;

public abstract class EditProfileComposableCache {
    public static final ComposableLambda cachedContent = ComposeUtils.composableLambdaInstance(ContentColumnLambda.promo, false, 1237277704);

    static {
        ComposeUtils.composableLambdaInstance(OnboardingContentLambda.DIALOG_CONTENT, false, -1223428531);
    }
}
