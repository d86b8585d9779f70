/*
 * A coroutine continuation for UserSession.fetchConfigSuspend. On resume it stores the incoming
 * value in result, then calls source.fetchConfigSuspend again with itself as the continuation and
 * returns whatever that call returns.
 */
package app.session2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachine extends ContinuationImpl {
    public UserSession cursor;
    public int flags;
    public Object result;
    public final UserSession source;

    public StateMachine(UserSession userSession, Continuation continuation) {
        super(continuation);
        this.source = userSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this continuation as being resumed
        this.flags |= 0x80000000;
        return this.source.fetchConfigSuspend(this);
    }
}
