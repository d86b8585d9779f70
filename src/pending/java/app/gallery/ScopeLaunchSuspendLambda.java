/*
 * Suspend lambda that, when run with a scope and a continuation, builds a LoadingFlagCoroutine for
 * the stored PagerFetchState. It passes that coroutine to ComposeRuntime.launch with the state's
 * coroutineScope, then returns Unit right after that call. b builds a fresh instance sharing the
 * same PagerFetchState and ignores the scope argument. invoke casts its arguments, calls b and
 * runs t on the result.
 */
package app.gallery;

import app.compose.ComposeRuntime;
import app.util.result.ResultHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopeLaunchSuspendLambda extends vk.i_2 implements Function2 {
    public final PagerFetchState viewModel;

    public ScopeLaunchSuspendLambda(PagerFetchState viewModel, tk.a_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final tk.a_2 b(Object value, tk.a_2 completion) {
        return new ScopeLaunchSuspendLambda(viewModel, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((ScopeLaunchSuspendLambda) b((sn.d0_2) o, (tk.a_2) o1)).t(Unit.INSTANCE);
    }

    @Override
    public final Object t(Object result) {
        uk.a_2 suspended = uk.a_2.COROUTINE_SUSPENDED;
        ResultHolder.throwOnFailure(result);
        PagerFetchState viewModel = this.viewModel;
        // getClass() throws NullPointerException if viewModel is null, so nothing is built or
        // launched in that case.
        viewModel.getClass();
        LoadingFlagCoroutine loader = new LoadingFlagCoroutine(viewModel, null);
        ComposeRuntime.launch(viewModel.coroutineScope, null, 0, loader, 3);
        return Unit.INSTANCE;
    }
}
