/*
 * Runs once with the fragment it was built around: it looks up the user session from that
 * fragment, logs the fixed event "social.onboarding.finished" through the state holder taken from
 * that session, and then has the fragment's navigator go back. create copies the stored fragment
 * into a fresh instance bound to a new continuation, and invoke calls create and then
 * invokeSuspend with Unit, so each invocation runs on its own instance. The body never suspends,
 * so it completes in one pass.
 */
package app.onboarding;

import ai.zalvilix.wire.profile.socialonboarding.SocialOnboardingFragment;

import analytics.AnalyticsLogger;

import app.callbacks3.FragmentNavigatorKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.reading.ui.ArticleComposablesKt;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import app.session2.UserSessionLookup;

public final class OnboardingFinishedHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SocialOnboardingFragment fragment;

    public OnboardingFinishedHandler(SocialOnboardingFragment socialOnboardingFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = socialOnboardingFragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new OnboardingFinishedHandler(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((OnboardingFinishedHandler) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so neither the event nor the navigation happens.
        ResultKt.throwOnFailure(object);
        final SocialOnboardingFragment socialOnboardingFragment = this.fragment;
        ArticleComposablesKt.obtainStateHolder(UserSessionLookup.requireUserSession(socialOnboardingFragment)).logNamedEvent("social.onboarding.finished");
        // Runs only after the event has been logged; 0 and null are passed to goBack as given.
        FragmentNavigatorKt.createNavigator(socialOnboardingFragment).goBack(0, null);
        return Unit.INSTANCE;
    }
}
