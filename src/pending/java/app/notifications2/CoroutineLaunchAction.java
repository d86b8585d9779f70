/*
 * A no-argument callback that launches one coroutine on the stored scope and hands it the
 * repository and position. The kind fixed at construction picks which coroutine body runs. invoke
 * always delegates to launchJobs and returns Unit, so each call starts one new job.
 */
package app.notifications2;

import app.article2.CoroutineScope;
import app.devsettings.ui.SuspendCallLambda;
import app.profile.feed.PagerPageLoader;
import app.reading.ui.LambdaBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import layout.ProfileRepository;
import runtime.ComposeRuntime;

public final class CoroutineLaunchAction extends LambdaBase implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final ProfileRepository repository;
    public final int position;

    /**
     * kind selects the coroutine body in launchJobs; every value other than 0 and 1 falls to the
     * same default branch.
     */
    public CoroutineLaunchAction(CoroutineScope coroutineScope, ProfileRepository profileRepository, int position, int kind) {
        super(0);
        this.kind = kind;
        this.scope = coroutineScope;
        this.repository = profileRepository;
        this.position = position;
    }

    /**
     * Kind 0 launches a RefreshCoroutine, kind 1 a PagerPageLoader, and any other kind a
     * SuspendCallLambda. Each body gets the repository, the position and a null continuation, and
     * ComposeRuntime.launch always receives the same extra arguments null, 0 and 3.
     */
    public final void launchJobs() {
        CoroutineScope scope = this.scope;
        switch (this.kind) {
            case 0:
                ComposeRuntime.launch(scope, null, 0, new RefreshCoroutine(this.repository, this.position, null), 3);
                return;
            case 1:
                ComposeRuntime.launch(scope, null, 0, new PagerPageLoader(this.repository, this.position, null), 3);
                return;
            default:
                ComposeRuntime.launch(scope, null, 0, new SuspendCallLambda(this.repository, this.position, null), 3);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch does the same thing, so the returned value is always Unit whatever the
        // kind.
        switch (this.kind) {
            case 0:
                launchJobs();
                return Unit.INSTANCE;
            case 1:
                launchJobs();
                return Unit.INSTANCE;
            default:
                launchJobs();
                return Unit.INSTANCE;
        }
    }
}
