/*
 * Bundles three behaviors of a ConfirmCodeLoginFragment behind one no-argument callback, chosen by
 * variant. Variant 0 logs nux_step_confirmation_code_reenter_number_clicked, builds a w8.o0_2 from
 * the fragment's O() result and passes it to that result's v method. Variant 1 sets resendVisible
 * to false, pops the back stack to PhoneNumberLoginFragment, then opens the next fragment, or
 * MainActivity when there is none. Any other variant skips callback and returns the
 * selected_topics long array from the fragment's A bundle, passed through qk.x_2.H.
 */
package app.nux2;

import ai.zalvilix.wire.MainActivity;
import ai.zalvilix.wire.common.fragment.WireFragment;
import ai.zalvilix.wire.login.ConfirmCodeLoginFragment;

import android.content.Intent;
import android.os.BaseBundle;

import app.ui2.ArticleComposablesKt;

import app.executor.ApiClient;

import app.callbacks3.FragmentNavigator;
import app.callbacks3.FragmentNavigatorKt;

import app.session2.DeviceSession;
import app.session2.UserSessionLookup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmCodeNavigationAction extends dl.m_2 implements Function0 {
    public final ConfirmCodeLoginFragment fragment;
    public final int variant;

    public ConfirmCodeNavigationAction(ConfirmCodeLoginFragment fragment, int i) {
        super(0);
        variant = i;
        this.fragment = fragment;
    }
    public final void callback() {
        switch (this.variant) {
            case 0:
                DeviceSession.logSimpleEvent(ArticleComposablesKt.getDeviceSessionFor(this.fragment), "nux_step_confirmation_code_reenter_number_clicked");
                w8.p0_2 hostController = this.fragment.O();
                w8.o0_2 callback = new w8.o0_2(hostController, null, -1, 0);
                hostController.v(callback, false);
                break;
            default:
                this.fragment.resendVisible.setValue(Boolean.FALSE);
                FragmentNavigatorKt.createNavigator(this.fragment).popBackStack(1, "PhoneNumberLoginFragment");
                // Requires a user session; the next fragment comes from the ApiClient for that
                // session, and a null answer takes the MainActivity branch below.
                WireFragment nextFragment = ApiClient.forSession(UserSessionLookup.requireUserSession(this.fragment)).nextFragment();
                if (nextFragment == null) {
                    this.fragment.v0().startActivity(new Intent(this.fragment.M(), MainActivity.class));
                    this.fragment.t0().finish();
                } else {
                    FragmentNavigator.navigate(FragmentNavigatorKt.createNavigator(this.fragment), nextFragment, null, 6);
                }
                break;
        }
    }
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                callback();
                return Unit.INSTANCE;
            case 1:
                callback();
                return Unit.INSTANCE;
            default:
                String s = "selected_topics";
                BaseBundle bundle = this.fragment.A;
                // A missing bundle and a missing selected_topics entry both give null rather than
                // an empty result.
                if (bundle == null) {
                    return null;
                }
                long[] array = bundle.getLongArray(s);
                if (array == null) {
                    return null;
                }
                return qk.x_2.H(array);
        }
    }
}
