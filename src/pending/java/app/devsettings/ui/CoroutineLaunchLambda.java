/*
 * Each time it is invoked as a no-argument function, launches one feed job in the stored coroutine
 * scope against the stored feed model. actionIndex, fixed at construction, picks the job through
 * launchJobs; every branch of invoke just calls launchJobs and returns Unit.
 */
package app.devsettings.ui;

import app.article2.LaunchScope;
import app.feed4.ClearFeedContinuation;
import app.feed4.ResetFeedContinuation;
import app.feed4.RetryFeedContinuation;
import app.feed4.SyncFeedContinuation;
import app.feed4.UserPostFeedModel;

import app.reading.ui.LambdaBase;

import helpers.ComposeRuntime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoroutineLaunchLambda extends LambdaBase implements Function0 {
    public final LaunchScope scope;
    /**
     * Every job is built with this model; no job is launched until invoke is called.
     */
    public final UserPostFeedModel viewModel;
    public final int actionIndex;

    /**
     * The index is the third argument but is assigned first; no field depends on another, so the
     * order is free.
     */
    public CoroutineLaunchLambda(LaunchScope coroutineScope,
                                 UserPostFeedModel feedModel, int i) {
        super(0);
        this.actionIndex = i;
        this.scope = coroutineScope;
        this.viewModel = feedModel;
    }

    /**
     * Index map: 0 is UnconditionalLoadJob, 1 DataSourceSuspendLambda, 2 ClearFeedContinuation, 3
     * SyncFeedContinuation and 4 ResetFeedContinuation. Any other value, negatives included,
     * launches RetryFeedContinuation. Jobs 0 and 1 take only the model; the others are built with a
     * null continuation.
     */
    public final void launchJobs() {
        switch (this.actionIndex) {
            case 0:
                // Every launch uses the same extra arguments, null, 0 and 3; only the job differs
                // between branches.
                ComposeRuntime.launch(this.scope, null, 0, new UnconditionalLoadJob(this.viewModel), 3);
                break;
            case 1:
                ComposeRuntime.launch(this.scope, null, 0, new DataSourceSuspendLambda(this.viewModel), 3);
                break;
            case 2:
                ComposeRuntime.launch(this.scope, null, 0, new ClearFeedContinuation(this.viewModel, null), 3);
                break;
            case 3:
                ComposeRuntime.launch(this.scope, null, 0, new SyncFeedContinuation(this.viewModel, null), 3);
                break;
            case 4:
                ComposeRuntime.launch(this.scope, null, 0, new ResetFeedContinuation(this.viewModel, null), 3);
                break;
            default:
                ComposeRuntime.launch(this.scope, null, 0, new RetryFeedContinuation(this.viewModel, null), 3);
                break;
        }
    }

    @Override
    public Object invoke() {
        // Each call builds and launches a new job, so invoking twice starts two jobs of the same
        // kind.
        switch (this.actionIndex) {
            case 0:
                launchJobs();
                return Unit.INSTANCE;
            case 1:
                launchJobs();
                return Unit.INSTANCE;
            case 2:
                launchJobs();
                return Unit.INSTANCE;
            case 3:
                launchJobs();
                return Unit.INSTANCE;
            case 4:
                launchJobs();
                return Unit.INSTANCE;
            default:
                launchJobs();
                return Unit.INSTANCE;
        }
    }
}
