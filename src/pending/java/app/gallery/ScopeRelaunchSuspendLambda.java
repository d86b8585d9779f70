/*
 * Suspend lambda that, each time its body runs, builds a LoadingFlagCoroutine for the stored
 * PagerFetchState and hands it to ComposeRuntime.launch with that object's coroutineScope. It then
 * returns Unit. invoke casts the scope and the continuation, and b makes a new instance holding
 * the same state object, discarding the scope. t calls ResultHolder.throwOnFailure before anything
 * is launched.
 */
package app.gallery;

import app.compose.ComposeRuntime;
import app.util.result.ResultHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopeRelaunchSuspendLambda extends vk.i_2 implements Function2 {
    public final PagerFetchState refreshViewModel;

    public ScopeRelaunchSuspendLambda(PagerFetchState refreshViewModel, tk.a_2 completion) {
        super(2, completion);
        this.refreshViewModel = refreshViewModel;
    }

    @Override
    public final tk.a_2 b(Object value, tk.a_2 completion) {
        return new ScopeRelaunchSuspendLambda(refreshViewModel, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((ScopeRelaunchSuspendLambda) b((sn.d0_2) o, (tk.a_2) o1)).t(Unit.INSTANCE);
    }

    @Override
    public final Object t(Object result) {
        uk.a_2 suspended = uk.a_2.COROUTINE_SUSPENDED;
        ResultHolder.throwOnFailure(result);
        PagerFetchState viewModel = this.refreshViewModel;
        // getClass() on a null refreshViewModel throws NullPointerException before the launch call
        // is reached.
        viewModel.getClass();
        LoadingFlagCoroutine loader = new LoadingFlagCoroutine(viewModel, null);
        ComposeRuntime.launch(viewModel.coroutineScope, null, 0, loader, 3);
        return Unit.INSTANCE;
    }
}
