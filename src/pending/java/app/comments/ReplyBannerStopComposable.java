/*
 * A single shared two-argument lambda that draws the drawable x with the stop-replying content
 * description. When changed masked by 0xb equals 2 and the composer's B() returns true, it calls
 * U() instead of drawing. For example, changed 6 gives 6 & 0xb = 2 and takes that check, while 3
 * gives 3 and always draws.
 */
package app.comments;

import ai.zalvilix.wire.R;

import app.ui.content.j2_2;

import h5.m1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReplyBannerStopComposable extends dl.m_2 implements Function2 {
    public static final ReplyBannerStopComposable INSTANCE = new ReplyBannerStopComposable(2);

    @Override // kotlin.jvm.functions.Function2
    public final Object j(Object composerArg, Object changedArg) {
        h5.m_2 composer = (h5.m_2) composerArg;
        h5.y_2 composerImpl;
        if ((((Number) changedArg).intValue() & 0xb) != 2 || !(composerImpl = (h5.y_2) composer).B()) {
            m1_2 localKey = h5.z_2.a;
            a6.c_2 painter = h6.v_2.m0(R.drawable.x, composer);
            String contentDescription = h6.v_2.y0(R.string.replying_to_stop_replying_button_content_description, composer);
            j2_2.a(392, 8, 0L, composer, androidx.compose.foundation.layout.d_2.o(s5.n_2.c, 16), painter, contentDescription);
        } else {
            composerImpl.U();
        }
        return Unit.INSTANCE;
    }

    public ReplyBannerStopComposable(int arity) {
        super(arity);
    }
}
