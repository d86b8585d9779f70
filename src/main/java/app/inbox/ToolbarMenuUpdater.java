/*
 * Coroutine body that shows or clears the inbox toolbar menu, depending on the boolean it is
 * called with. invoke boxes the flag and passes it to create. create stores the flag in enabled on
 * a new instance bound to the continuation, and invokeSuspend reads it back. When the flag is
 * true, InboxCallbacks is set as the menu click listener and the inbox menu is inflated. Otherwise
 * every item of the toolbar's menu is removed. Nothing happens when the fragment has no toolbar.
 */
package app.inbox;

import ai.zalvilix.wire.R;
import ai.zalvilix.wire.threads.InboxFragment;

import app.host.Toolbars;

import com.google.android.material.appbar.MaterialToolbar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ToolbarMenuUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create from the first argument and read once in invokeSuspend.
     */
    public boolean enabled;
    public final InboxFragment fragment;

    public ToolbarMenuUpdater(InboxFragment inboxFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = inboxFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        ToolbarMenuUpdater updater = new ToolbarMenuUpdater(this.fragment, continuation);
        updater.enabled = (Boolean) obj;
        return updater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean bool = (Boolean) obj;
        Continuation continuation = (Continuation) obj2;
        return ((ToolbarMenuUpdater) create(Boolean.valueOf(bool), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        boolean enabled = this.enabled;
        InboxFragment fragment = this.fragment;
        MaterialToolbar toolbar = Toolbars.findToolbar(fragment);
        if (toolbar != null) {
            // The listener is set before the menu is inflated. Clearing the menu in the other
            // branch leaves that listener in place.
            if (enabled) {
                toolbar.setOnMenuItemClickListener(new InboxCallbacks(fragment));
                toolbar.inflateMenu(R.menu.inbox_menu);
            } else {
                toolbar.getMenu().clear();
            }
        }
        return Unit.INSTANCE;
    }
}
