/*
 * Draws PhoneNumberLoginFragment content in one of two ways, chosen by variant. Variant 0 calls
 * the fragment's Content directly. Any other value draws a SocialActionButton whose content
 * t1.f_2.h1 builds from a new variant 0 instance. Both paths may return early after the same
 * change-hint test, and invoke forwards its two arguments to renderContent in every case.
 */
package app.nux2;

import ai.zalvilix.wire.login.PhoneNumberLoginFragment;

import app.ui.theme.SocialActionButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhoneNumberLoginContent extends dl.m_2 implements Function2 {
    public final PhoneNumberLoginFragment fragment;
    public final int variant;

    @Override
    public final Object invoke(Object event, Object i) {
        switch (this.variant) {
            case 0:
                renderContent((h5.m_2) event, ((Number) i).intValue());
                return Unit.INSTANCE;
            default:
                renderContent((h5.m_2) event, ((Number) i).intValue());
                return Unit.INSTANCE;
        }
    }
    public PhoneNumberLoginContent(PhoneNumberLoginFragment fragment, int i) {
        super(2);
        this.variant = i;
        this.fragment = fragment;
    }
    public final void renderContent(h5.m_2 source, int localChangeHint) {
        switch (this.variant) {
            case 0: {
                // Only a hint whose bits under 0xb equal 2 can skip, such as 2 or 6; a hint of 0
                // or 3 always draws.
                if ((localChangeHint & 0xb) == 2) {
                    h5.y_2 composer = (h5.y_2) source;
                    if (composer.B()) {
                        composer.U();
                        return;
                    }
                }
                h5.m1_2 marker = h5.z_2.a;
                PhoneNumberLoginFragment.Content(fragment, source, 8);
                return;
            }
            default: {
                if ((localChangeHint & 0xb) == 2) {
                    h5.y_2 composer = (h5.y_2) source;
                    if (composer.B()) {
                        composer.U();
                        return;
                    }
                }
                h5.m1_2 marker = h5.z_2.a;
                SocialActionButton.SocialActionButton(false, null, false, t1.f_2.h1(source, 1056829067, new PhoneNumberLoginContent(fragment, 0)), source, 3072, 7);
                return;
            }
        }
    }
}
