/*
 * Suspend lambda that keeps a toolbar's menu in step with Thread values. create makes a new
 * instance for each value and stores it in thread, and invoke runs that instance with Unit. Each
 * run clears the menu before it may inflate the overflow menu, so items never build up across
 * runs.
 */
package app.inbox;

import ai.zalvilix.wire.models.Thread;
import ai.zalvilix.wire.threads.ThreadFragment;
import app.callbacks2.MultiCallback;

import com.google.android.material.appbar.MaterialToolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import pk.ResultKt;
import tk.Continuation;
import vk.SuspendLambda;

/*
 * On each Thread emission: clear the toolbar menu and, for group threads,
 * inflate the overflow menu and attach a multi-action click handler.
 */
public final class ThreadToolbarUpdater extends SuspendLambda implements Function2 {
    /**
     * Set only by create; invokeSuspend casts it back to Thread, so the value given to create has
     * to be a Thread.
     */
    public Object thread;
    public final MaterialToolbar toolbar;
    public final ThreadFragment fragment;
    public ThreadToolbarUpdater(MaterialToolbar materialToolbar, ThreadFragment fragment, Continuation completion) {
        super(2, completion);

        this.toolbar = materialToolbar;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object thread, Continuation completion) {
        ThreadToolbarUpdater updater = new ThreadToolbarUpdater(toolbar, fragment, completion);
        // Stored in a field of the new instance, because invokeSuspend receives only the resume
        // value and not the Thread.
        updater.thread = thread;
        return updater;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ThreadToolbarUpdater) create((Thread) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Thread thread = (Thread) this.thread;
        MaterialToolbar materialToolbar = toolbar;
        // Clearing first means that when a thread stops being a group, the next run leaves the
        // toolbar with no overflow items.
        materialToolbar.getMenu().clear();
        if (thread.isGroup) {
            materialToolbar.inflateMenu(ai.zalvilix.wire.R.menu.overflow_menu);
            // The listener is a new MultiCallback built from the fragment, 4 and this run's
            // thread, so menu clicks act on the latest group thread.
            materialToolbar.setOnMenuItemClickListener(new MultiCallback(fragment, 4, thread));
        }
        return Unit.INSTANCE;
    }
}
