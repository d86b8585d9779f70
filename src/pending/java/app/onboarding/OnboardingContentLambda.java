/*
 * Shared composable lambdas whose index picks what they draw: index 0 shows a text holding the
 * display name placeholder string, index 1 shows a toggle given false and two no-op callbacks, and
 * every other index shows the onboarding promo dialog with two no-op callbacks. invoke casts its
 * arguments to a composer and an int mask and calls content, which first checks whether the
 * composer can skip before drawing anything. The three constants cover indices 0, 1 and 2.
 */
package app.onboarding;

import ai.zalvilix.wire.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.reading.ui.LambdaBase;
import lambdas.OnboardingKt;

import app.ui.content.AppText;

import resources.ResourceResolver;

import runtime.ComposeDefaults;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.GroupKey;

import toggles.TwoToggleColumnContainer;

public final class OnboardingContentLambda extends LambdaBase implements Function2 {
    public static final OnboardingContentLambda TOGGLE_CONTENT = new OnboardingContentLambda(1);
    public static final OnboardingContentLambda DISPLAY_NAME_CONTENT = new OnboardingContentLambda(0);
    public static final OnboardingContentLambda DIALOG_CONTENT = new OnboardingContentLambda(2);
    /**
     * Chosen at construction and never changed; any value other than 0 or 1 goes to the dialog
     * branch.
     */
    public final int index;

    public OnboardingContentLambda(int i) {
        this.index = i;
        super(2);
    }

    public final void content(Composer composer, int intValue) {
        switch (index) {
            case 0:
                {
                    // Nothing changed and the composer can skip: leave the group as it is.
                    if ((intValue & 0xb) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    GroupKey invocation = ComposeDefaults.invocationKey;
                    // The placeholder string is resolved through the composer, so it follows the
                    // current resources; the remaining arguments are passed as given.
                    AppText.Text(ResourceResolver.stringResource(R.string.social_onboarding_display_name_placeholder, composer), null, 0L,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                }
            case 1:
                {
                    // Same skip check as in the first branch; each branch repeats it because each
                    // returns on its own.
                    if ((intValue & 0xb) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    GroupKey invocation = ComposeDefaults.invocationKey;
                    // Both callbacks are UnitCallbackLambda constants that return Unit and do
                    // nothing else.
                    TwoToggleColumnContainer.showToggle(false, UnitCallbackLambda.NOOP_0, UnitCallbackLambda.NOOP_1, composer, 438);
                    return;
                }
            default:
                {
                    if ((intValue & 0xb) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    GroupKey invocation = ComposeDefaults.invocationKey;
                    // NOOP_2 and NOOP_3 do nothing when called, so the dialog's two callbacks have
                    // no effect; null is passed for the third argument.
                    OnboardingKt.OnboardingPromoDialog(UnitCallbackLambda.NOOP_2, UnitCallbackLambda.NOOP_3, null, composer, 54, 4);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All three branches do the same thing, since content itself switches on index.
        switch (index) {
            case 0:
                content((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                content((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                content((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
