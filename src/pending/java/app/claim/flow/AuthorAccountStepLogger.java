/*
 * Coroutine body that records an analytics event when the author-account claim screen shows a
 * step. create copies the fragment into a fresh instance for each run, and invoke builds that
 * instance and runs invokeSuspend at once. invokeSuspend reads the fragment's current step and log
 * source and sends them as the parameters of "claim_author_account_step_shown". It never suspends,
 * so all of its work happens in one call and it returns Unit.
 */
package app.claim.flow;

import ai.zalvilix.wire.writer.claim.ClaimWriterFlowFragment;

import analytics.AnalyticsLogger;

import app.article2.CoroutineScope;

import app.session2.UserSessionLookup;

import coroutine.Continuation;

import intrinsics.CoroutineSingletons;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.ArticleComposablesKt;

import maps.MapUtils;

import results.ResultHolder;

import suspending.SuspendLambda;

public final class AuthorAccountStepLogger extends SuspendLambda implements Function2 {
    public final ClaimWriterFlowFragment fragment;

    public AuthorAccountStepLogger(ClaimWriterFlowFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new AuthorAccountStepLogger(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AuthorAccountStepLogger) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in as the result, so nothing is logged in that case.
        ResultHolder.throwOnFailure(result);
        ClaimWriterFlowFragment claimWriterFlowFragment = this.fragment;
        AnalyticsLogger stateHolder = ArticleComposablesKt.obtainStateHolder(UserSessionLookup.requireUserSession(claimWriterFlowFragment));
        Pair[] pairArr = new Pair[2];
        NamedStep step = (NamedStep) claimWriterFlowFragment.currentStep.getValue();
        String stepName;
        // A null step, or a step with a null name, is reported as "complete"; for example, a flow
        // with no current step still logs step=complete.
        if (step == null || (stepName = step.name) == null) {
            stepName = "complete";
        }
        pairArr[0] = new Pair<>("step", stepName);
        String source = (String) claimWriterFlowFragment.logSource.getValue();
        // Unlike the step name, the source is sent exactly as read, with no default substituted.
        pairArr[1] = new Pair<>("source", source);
        stateHolder.sendEvent(MapUtils.mapOf(pairArr), "claim_author_account_step_shown");
        return Unit.INSTANCE;
    }
}
