/*
 * Receives a boolean and shows or hides the fragment's toolbar to match it. invoke unboxes the
 * flag, create stores it in the visible field of a fresh instance, and invokeSuspend reads it back
 * and updates the toolbar found for the fragment. When the flag is true the toolbar is shown with
 * a navigation icon and a click router tied to the fragment; when it is false the toolbar is
 * hidden and its icon and listener are cleared.
 */
package app.onboarding;

import ai.zalvilix.wire.R;
import ai.zalvilix.wire.profile.socialonboarding.SocialOnboardingFragment;

import app.callbacks3.ViewClickRouter;

import com.google.android.material.appbar.MaterialToolbar;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import app.article2.AccountScreensKt;

public final class ToolbarVisibilityCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create from the incoming value and read once by invokeSuspend.
     */
    public boolean visible;
    public final SocialOnboardingFragment fragment;

    public ToolbarVisibilityCollector(SocialOnboardingFragment socialOnboardingFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = socialOnboardingFragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        ToolbarVisibilityCollector collector = new ToolbarVisibilityCollector(this.fragment, continuation);
        collector.visible = (Boolean) object;
        return collector;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        boolean z = (Boolean) object;
        Continuation continuation = (Continuation) object2;
        return ((ToolbarVisibilityCollector) create(z, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        boolean z = this.visible;
        final SocialOnboardingFragment socialOnboardingFragment = this.fragment;
        MaterialToolbar findToolbar = AccountScreensKt.findToolbar(socialOnboardingFragment);
        // When no toolbar is found there is nothing to update, and the flag is dropped.
        if (findToolbar != null) {
            if (z) {
                findToolbar.setVisibility(0);
                findToolbar.setNavigationIcon(R.drawable.x);
                findToolbar.setNavigationOnClickListener(new ViewClickRouter(3, socialOnboardingFragment));
            } else {
                // 8 is View.GONE, so the hidden toolbar also gives up its layout space; clearing
                // the listener removes the router that holds the fragment.
                findToolbar.setVisibility(8);
                findToolbar.setNavigationIcon(null);
                findToolbar.setNavigationOnClickListener(null);
            }
        }
        return Unit.INSTANCE;
    }
}
