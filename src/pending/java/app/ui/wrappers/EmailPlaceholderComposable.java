package app.ui.wrappers;

import app.ui.content.w7_2;

import h5.m1_2;
import h5.y_2;
import h5.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Renders the email placeholder string. It captures nothing, so the single INSTANCE is shared.
 */
public final class EmailPlaceholderComposable extends Lambda implements Function2 {
    public static final EmailPlaceholderComposable INSTANCE = new EmailPlaceholderComposable(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h5.m_2 composer = (h5.m_2) obj;
        y_2 composerImpl;
        // Skips recomposition when nothing changed
        if ((((Number) obj2).intValue() & 0xb) == 2 && (composerImpl = (y_2) composer).B()) {
            composerImpl.U();
        } else {
            m1_2 compositionLocal = z_2.a;
            // Only the placeholder text is supplied; every other argument is left null, zero or
            // false.
            w7_2.b(h6.v_2.y0(ai.zalvilix.wire.R.string.save_profile_input_email_placeholder, composer), null, 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    public EmailPlaceholderComposable(int i) {
        super(i);
    }
}
