/*
 * Starts a coroutine by intercepting it and resuming it with Unit; if the start throws, the
 * completion is first resumed with that failure and the exception is then rethrown to the caller.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public abstract class CoroutineRunner {
    /**
     * Builds the coroutine from block with receiver and completion, wraps it with the context's
     * interceptor, and resumes it with Unit through resumeCancellableWith so its body begins.
     */
    public static void launchCoroutine(Function2 block, kotlinx.coroutines.AbstractCoroutine receiver, kotlinx.coroutines.AbstractCoroutine completion) {
        try {
            kotlin.coroutines.Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
            Result.Companion resultCompanion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE);
        } catch (Throwable e) {
            Result.Companion resultCompanion = Result.Companion;
            completion.resumeWith(ResultKt.createFailure(e));
            throw e;
        }
    }

    /**
     * Takes the same start path for a continuation that already exists: block is intercepted as
     * given, and completion is resumed here only when the start throws.
     */
    public static final void runSuspend(kotlin.coroutines.Continuation block, kotlin.coroutines.Continuation completion) {
        try {
            kotlin.coroutines.Continuation intercepted = IntrinsicsKt.intercepted(block);
            Result.Companion resultCompanion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE);
        } catch (Throwable e) {
            Result.Companion resultCompanion = Result.Companion;
            completion.resumeWith(ResultKt.createFailure(e));
            throw e;
        }
    }
}
