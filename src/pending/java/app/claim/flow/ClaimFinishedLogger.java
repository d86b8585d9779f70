/*
 * Coroutine body run when the writer claim flow ends. It logs a finish event to analytics and then
 * closes the screen. invoke creates a fresh instance holding the fragment and runs invokeSuspend
 * at once. That method completes without suspending and returns Unit.
 */
package app.claim.flow;

import ai.zalvilix.wire.writer.claim.ClaimWriterFlowFragment;

import analytics.AnalyticsLogger;

import app.article2.CoroutineScope;

import app.callbacks3.FragmentNavigatorKt;

import app.session2.UserSessionLookup;

import coroutine.Continuation;

import unnamed.ComposeHelpersKt;

import intrinsics.CoroutineSingletons;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.ArticleComposablesKt;

import maps.CapacityCalculator;

import results.ResultHolder;

import suspending.SuspendLambda;

public final class ClaimFinishedLogger extends SuspendLambda implements Function2 {
    public final ClaimWriterFlowFragment fragment;

    public ClaimFinishedLogger(ClaimWriterFlowFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ClaimFinishedLogger(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClaimFinishedLogger) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure handed in as the result is rethrown, so neither the logging nor the
        // navigation happens.
        ResultHolder.throwOnFailure(result);
        ClaimWriterFlowFragment claimWriterFlowFragment = this.fragment;
        AnalyticsLogger stateHolder = ArticleComposablesKt.obtainStateHolder(UserSessionLookup.requireUserSession(claimWriterFlowFragment));
        // The event name is the fragment's screenName with ".finished" appended, so a screenName
        // of "claim_writer" yields "claim_writer.finished".
        String eventName = ComposeHelpersKt.appendAndBuild(new StringBuilder(), claimWriterFlowFragment.screenName, ".finished");
        String source = (String) claimWriterFlowFragment.logSource.getValue();
        // The event carries a single parameter, the fragment's current log source.
        stateHolder.sendEvent(CapacityCalculator.singletonMap(new Pair<>("source", source)), eventName);
        // Logging runs first, so the event is sent before the navigator finishes the screen with
        // result code 0 and no data.
        FragmentNavigatorKt.createNavigator(claimWriterFlowFragment).finishWithResult(0, null);
        return Unit.INSTANCE;
    }
}
