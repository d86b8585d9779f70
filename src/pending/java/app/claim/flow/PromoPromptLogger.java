/*
 * Coroutine body that logs two analytics events when the author-claim promo is shown. The first, a
 * prompt-shown event, carries the source; the second, a step-shown event, names the step "promo".
 * invoke builds a fresh instance for the fragment and runs invokeSuspend at once, which finishes
 * without suspending and returns Unit.
 */
package app.claim.flow;

import ai.zalvilix.wire.writer.claim.ClaimWriterPromoFragment;

import analytics.AnalyticsLogger;

import app.article2.CoroutineScope;

import app.session2.UserSessionLookup;

import coroutine.Continuation;

import intrinsics.CoroutineSingletons;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.ArticleComposablesKt;

import maps.CapacityCalculator;
import maps.MapUtils;

import results.ResultHolder;

import suspending.SuspendLambda;

public final class PromoPromptLogger extends SuspendLambda implements Function2 {
    public final ClaimWriterPromoFragment fragment;

    public PromoPromptLogger(ClaimWriterPromoFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new PromoPromptLogger(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PromoPromptLogger) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the result, so neither event is sent.
        ResultHolder.throwOnFailure(result);
        ClaimWriterPromoFragment claimWriterPromoFragment = this.fragment;
        AnalyticsLogger stateHolder = ArticleComposablesKt.obtainStateHolder(UserSessionLookup.requireUserSession(claimWriterPromoFragment));
        int i = ClaimWriterPromoFragment.VERSION;
        String source = claimWriterPromoFragment.getSource();
        stateHolder.sendEvent(CapacityCalculator.singletonMap(new Pair<>("source", source)), "social.author_claim_flow.prompt_shown");
        // A second logger is fetched from the same user session instead of reusing the first, and
        // the prompt event always goes out before the step event.
        AnalyticsLogger stepStateHolder = ArticleComposablesKt.obtainStateHolder(UserSessionLookup.requireUserSession(claimWriterPromoFragment));
        Pair[] pairArr = new Pair[2];
        // The step is the fixed string "promo". The event shares its name,
        // "claim_author_account_step_shown", with the author-account logger, but that logger
        // reports the fragment's current step instead.
        pairArr[0] = new Pair<>("step", "promo");
        // getSource is called again for this event rather than reusing the earlier value.
        String stepSource = claimWriterPromoFragment.getSource();
        pairArr[1] = new Pair<>("source", stepSource);
        stepStateHolder.sendEvent(MapUtils.mapOf(pairArr), "claim_author_account_step_shown");
        return Unit.INSTANCE;
    }
}
