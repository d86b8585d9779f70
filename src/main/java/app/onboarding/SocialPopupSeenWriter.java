/*
 * Records that a popup was seen: it resolves the user session from the stored fragment, takes a
 * state holder from that session and logs an event named after the social profile popup type's
 * value with "_seen" appended. create makes a fresh instance for each new continuation, and invoke
 * chains create into invokeSuspend with Unit, so every run uses the same stored fragment. Nothing
 * in the body suspends, so one pass completes the work.
 */
package app.onboarding;

import ai.zalvilix.wire.profile.socialonboarding.SocialOnboardingFragment;

import analytics.AnalyticsLogger;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.reading.ui.ArticleComposablesKt;

import app.enums.PopupType;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import app.session2.UserSessionLookup;

public final class SocialPopupSeenWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SocialOnboardingFragment fragment;

    public SocialPopupSeenWriter(SocialOnboardingFragment socialOnboardingFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = socialOnboardingFragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new SocialPopupSeenWriter(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((SocialPopupSeenWriter) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any event is logged.
        ResultKt.throwOnFailure(object);
        ArticleComposablesKt.obtainStateHolder(UserSessionLookup.requireUserSession(this.fragment)).logNamedEvent(PopupType.SOCIAL_PROFILE_POPUP.getValue() + "_seen");
        return Unit.INSTANCE;
    }
}
