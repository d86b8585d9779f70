/*
 * Zero-argument action on a push-prompt fragment whose behaviour is picked by the mode fixed at
 * construction. Both branches look up the user session from the fragment again on each call rather
 * than keeping it.
 */
package app.nux2;

import ai.zalvilix.wire.login.PushPromptFragment;
import analytics.AnalyticsLogger;
import app.experiments.ExperimentParser;
import app.reading.ui.ArticleComposablesKt;
import app.session2.UserSessionLookup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PushPromptActionLambda extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int mode;
    public final PushPromptFragment fragment;

    public PushPromptActionLambda(PushPromptFragment fragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        PushPromptFragment fragment = this.fragment;
        // Mode 0 logs the push-skipped event, subscribes and returns Unit. Any other mode returns
        // whatever ExperimentParser.isEnabled gives for the pushPrompt experiment.
        switch (mode) {
            case 0:
                {
                    ArticleComposablesKt.obtainStateHolder(UserSessionLookup.requireUserSession(fragment)).logNamedEvent("nux_step.push.skipped");
                    // The skip event is logged before subscribing, so it is recorded even if
                    // subscribing throws.
                    fragment.subscribeToPush();
                    return Unit.INSTANCE;
                }
            default:
                // The session is looked up twice here: once to read the pushPrompt experiment from
                // its config, and again as isEnabled's second argument, with true as the third.
                return ExperimentParser.isEnabled(UserSessionLookup.requireUserSession(fragment).getConfig().getExperiments().getPushPromptAfterNuxDroid(),
                        UserSessionLookup.requireUserSession(fragment), true);
        }
    }
}
