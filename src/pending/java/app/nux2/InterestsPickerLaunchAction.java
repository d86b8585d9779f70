/*
 * Packages a no-argument callback that passes a new task for an InterestsPickerFragment, together
 * with the stored scope, to pd.c_2.f2. Variant 0 uses InterestsPickerLoadTask and any other
 * variant uses InterestsPickerInitTask. invoke calls launch for every variant and returns Unit.
 */
package app.nux2;

import ai.zalvilix.wire.login.InterestsPickerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterestsPickerLaunchAction extends dl.m_2 implements Function0 {
    public final sn.d0_2 scope;
    public final int variant;

    public final void launch() {
        switch (variant) {
            case 0:
                pd.c_2.f2(scope, null, 0, new InterestsPickerLoadTask(fragment, null), 3);
                return;
            default:
                pd.c_2.f2(scope, null, 0, new InterestsPickerInitTask(fragment, null), 3);
                return;
        }
    }
    public InterestsPickerLaunchAction(sn.d0_2 apiClient, InterestsPickerFragment fragment, int i) {
        super(0);
        variant = i;
        // The constructor's apiClient argument is kept as scope and becomes the first argument of
        // every f2 call.
        scope = apiClient;
        this.fragment = fragment;
    }
    public final InterestsPickerFragment fragment;
    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                launch();
                return Unit.INSTANCE;
            default:
                launch();
                return Unit.INSTANCE;
        }
    }
}
