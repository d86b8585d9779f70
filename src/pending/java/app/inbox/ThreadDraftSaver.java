/*
 * Coroutine body that writes the draft held in draftState into the user session's preferences each
 * time it runs. create copies the captured fragment, key and state into a new instance for each
 * start, and invoke starts that instance with Unit. The text is taken from the state's value
 * through its a.v field when the coroutine runs, so the latest edit is what gets saved.
 */
package app.inbox;

import ai.zalvilix.wire.threads.ThreadFragment;
import app.session2.UserSessionLookup;
import a7.f0_2;
import h5.MutableState;
import h5.State;
import pk.ResultKt;
import app.article2.CoroutineScope;
import tk.Continuation;
import vk.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/*
 * Draft preference persistence: once the thread is known, stores the current
 * draft text under draftKey in the session preferences, or removes the key
 * when the draft is empty.
 */
public final class ThreadDraftSaver extends SuspendLambda implements Function2 {
    public final MutableState draftState;
    public final ThreadFragment fragment;
    /**
     * Preference key under which this draft is stored or from which it is removed.
     */
    public final String draftKey;

    public ThreadDraftSaver(ThreadFragment fragment, String draftKey, MutableState draftState, Continuation continuation) {
        super(2, continuation);

        this.fragment = fragment;
        this.draftKey = draftKey;
        this.draftState = draftState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThreadDraftSaver(fragment, draftKey, draftState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThreadDraftSaver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, the failure is rethrown before any
        // preference is touched.
        ResultKt.throwOnFailure(obj);

        int i = ThreadFragment.DEFAULT_MODE;
        ThreadFragment fragment = this.fragment;
        // Without a thread id nothing is written or removed, so a draft for a thread that is not
        // yet known is not persisted.
        if (fragment.getThreadId() == null) {
            return Unit.INSTANCE;
        }
        State draftStateSource = draftState;
        // Empty text removes draftKey instead of storing an empty string, so a later read finds no
        // entry.
        if (((f0_2) draftStateSource.getValue()).a.v.length() == 0) {
            UserSessionLookup.requireUserSession(fragment).getPreferences().edit().remove(draftKey).apply();
        } else {
            // The text is read from the state a second time here rather than reused from the
            // length check.
            UserSessionLookup.requireUserSession(fragment).getPreferences().edit().putString(draftKey, ((f0_2) draftStateSource.getValue()).a.v).apply();
        }
        return Unit.INSTANCE;
    }
}
