/*
 * Coroutine body that, run from the post-creation nux bottom sheet, starts an idea fetch in the
 * sheet's IdeasViewModel. create makes a new instance holding the same sheet and bound to the
 * given continuation. invoke goes through create and runs invokeSuspend at once. invokeSuspend
 * launches the fetch and returns without suspending.
 */
package app.ideas;

import ai.zalvilix.wire.usercontent.links.creation.nux.PostCreationNuxBottomSheet;

import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class NuxChallengeLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PostCreationNuxBottomSheet sheet;

    public NuxChallengeLoader(PostCreationNuxBottomSheet postCreationNuxBottomSheet, Continuation continuation) {
        super(2, continuation);
        this.sheet = postCreationNuxBottomSheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new NuxChallengeLoader(this.sheet, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NuxChallengeLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any work is done.
        ResultKt.throwOnFailure(obj);

        IdeasViewModel ideasViewModel = (IdeasViewModel) this.sheet.viewModel.getValue();
        // getClass() throws NullPointerException if the view model lookup gave null, so launch is
        // never reached with a null receiver.
        ideasViewModel.getClass();
        // The job runs in the view model's own scope and is not awaited, so this body returns Unit
        // right after starting it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(ideasViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchIdeasLambda(ideasViewModel, null));
        return Unit.INSTANCE;
    }
}
