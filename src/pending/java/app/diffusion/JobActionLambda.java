/*
 * Click handler for a job. When invoked, it hands the captured coroutine scope and a new toggle
 * runner to pd.c_2.f2. The selector $r8$classId chooses the runner: 0 builds LoadingToggleRunner
 * and any other value builds RetryToggleRunner. Both runners receive the same actions, job and
 * loading state.
 */
package app.diffusion;

import ai.zalvilix.wire.models.DiffusionJob;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

public final class JobActionLambda extends Lambda implements Function0 {
    public final int $r8$classId;
    public final CoroutineScope $scope;
    public final ImageActions $onAction;
    public final DiffusionJob $job;
    public final h5.k1_2 $isLoading;

    /**
     * A new runner object is built on each call, so repeated clicks each hand over their own task.
     */
    public final void eventHandler() {
        switch (this.$r8$classId) {
            case 0:
                pd.c_2.f2(this.$scope, null, 0, new LoadingToggleRunner(this.$onAction, this.$job, this.$isLoading, null), 3);
                break;
            default:
                pd.c_2.f2(this.$scope, null, 0, new RetryToggleRunner(this.$onAction, this.$job, this.$isLoading, null), 3);
                break;
        }
    }

    public JobActionLambda(CoroutineScope coroutinescope, ImageActions imageactions, DiffusionJob diffusionjob, h5.k1_2 loadingState, int state) {
        super(0);
        this.$r8$classId = state;
        this.$scope = coroutinescope;
        this.$onAction = imageactions;
        this.$job = diffusionjob;
        this.$isLoading = loadingState;
    }

    @Override
    public final Object invoke() {
        // Both branches call eventHandler, which makes the actual choice.
        switch (this.$r8$classId) {
            case 0:
                eventHandler();
                break;
            default:
                eventHandler();
                break;
        }
        return Unit.INSTANCE;
    }
}
