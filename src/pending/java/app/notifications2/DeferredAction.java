/*
 * A no-argument callback that, when invoked, launches a coroutine on its scope that works on the
 * ActivityFeedPager. Phase 0 launches SendPath, and any other phase launches PagerRefreshTask;
 * both receive the same state.
 */
package app.notifications2;

import app.article2.CoroutineScope;

import app.reading.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction extends LambdaBase implements Function0 {
    public final int phase;
    public final CoroutineScope scope;
    public final ActivityFeedPager state;

    public DeferredAction(CoroutineScope scope, ActivityFeedPager state, int i) {
        super(0);
        this.phase = i;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.phase) {
            case 0:
                launch();
                return Unit.INSTANCE;
            default:
                launch();
                return Unit.INSTANCE;
        }
    }

    /**
     * Each call builds a new task object and hands it to launch, so every invocation starts its
     * own coroutine.
     */
    public final void launch() {
        CoroutineScope scope = this.scope;
        int i = this.phase;
        ActivityFeedPager state = this.state;
        switch (i) {
            case 0:
                tasks.ComposeRuntime.launch(scope, null, 0, new SendPath(state, null), 3);
                return;
            default:
                tasks.ComposeRuntime.launch(scope, null, 0, new PagerRefreshTask(state, null), 3);
                return;
        }
    }
}
