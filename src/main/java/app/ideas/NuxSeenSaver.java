/*
 * Coroutine body that records in the session's app preferences that the post-creation nux sheet
 * has been seen. It follows the same create and invoke pattern: a new instance holds the sheet,
 * and invokeSuspend runs straight through without suspending. The flag is stored as true under the
 * key post_creation_nux_seen.
 */
package app.ideas;

import ai.zalvilix.wire.usercontent.links.creation.nux.PostCreationNuxBottomSheet;

import android.content.SharedPreferences;

import app.session2.UserSessionLookup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NuxSeenSaver extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PostCreationNuxBottomSheet sheet;

    public NuxSeenSaver(PostCreationNuxBottomSheet postCreationNuxBottomSheet, Continuation continuation) {
        super(2, continuation);
        this.sheet = postCreationNuxBottomSheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new NuxSeenSaver(this.sheet, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NuxSeenSaver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        // The session is looked up from the sheet each time this runs, not captured at
        // construction.
        SharedPreferences.Editor editor = UserSessionLookup.requireUserSession(this.sheet).getAppPreferences().edit();
        editor.putBoolean("post_creation_nux_seen", true);
        // apply() writes the change to disk asynchronously, so this coroutine does not wait on the
        // write.
        editor.apply();
        return Unit.INSTANCE;
    }
}
