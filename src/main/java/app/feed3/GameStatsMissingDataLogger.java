/*
 * A coroutine body that records that the game stats section lacked data: it writes both stats
 * objects to the app logger and sends an error event to Sentry. create copies the two captured
 * stats into a fresh instance for the given continuation. invoke builds that instance and runs
 * invokeSuspend immediately with Unit. The body never suspends, so it finishes in one pass and
 * returns Unit.
 */
package app.feed3;

import ai.zalvilix.wire.models.ReadingStats;
import ai.zalvilix.wire.models.StreakStats;

import errors.MissingDataException;
import io.sentry.Sentry;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import shared.GlobalRegistry;

public final class GameStatsMissingDataLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReadingStats $readingStats;
    public final StreakStats $streakStats;

    public GameStatsMissingDataLogger(ReadingStats stats, StreakStats stats1, Continuation continuation) {
        super(2, continuation);
        this.$readingStats = stats;
        this.$streakStats = stats1;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GameStatsMissingDataLogger(this.$readingStats, this.$streakStats, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is cast to CoroutineScope only to pass it to create; a first argument
        // that is not a scope fails with ClassCastException.
        return ((GameStatsMissingDataLogger) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so nothing is logged in that case.
        ResultKt.throwOnFailure(result);

        GlobalRegistry.logger.log("Missing data for GameStatsSection: " + this.$readingStats + ", " + this.$streakStats);

        // The Sentry message carries only presence flags, e.g. hasReading=true, hasStreak=false.
        // The full stats contents go only to the local log above.
        Sentry.captureException(new MissingDataException("Feed GameStatsSection missing data: " +
                "hasReading=" + (this.$readingStats != null) + ", " +
                "hasStreak=" + (this.$streakStats != null)));

        return Unit.INSTANCE;
    }
}
