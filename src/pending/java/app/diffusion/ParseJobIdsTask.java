/*
 * Coroutine body that turns a RealtimeMessage's payload into DiffusionJobIds by calling the
 * captured parser's b method and casting the result. Any exception, including a failed cast, is
 * caught and reported through xp.c_2.a.d, with the payload text appended to a fixed message. The
 * body then returns null, so callers must handle a null result.
 */
package app.diffusion;

import ai.zalvilix.wire.models.DiffusionJobIds;

import app.network.RealtimeMessage;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ParseJobIdsTask extends SuspendLambda implements Function2 {
    public final ej.l_2 $parser;
    public final RealtimeMessage $payload;

    public ParseJobIdsTask(ej.l_2 parser, RealtimeMessage realtimemessage, Continuation continuation) {
        super(2, continuation);
        this.$parser = parser;
        this.$payload = realtimemessage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the parser and the message carry over; the scope argument is dropped.
        return new ParseJobIdsTask(this.$parser, this.$payload, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ParseJobIdsTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DiffusionJobIds ids;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ej.l_2 parser = this.$parser;
        RealtimeMessage realtimemessage = this.$payload;
        try {
            ids = (DiffusionJobIds) parser.b(realtimemessage.payload);
        } catch (Exception ex) {
            xp.c_2.a.d(ex, jh.a_2.A("Failed to parse DiffusionJobIds from payload: ", realtimemessage.payload));
            ids = null;
        }
        return ids;
    }
}
