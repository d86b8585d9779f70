package app.compose;

import ai.zalvilix.wire.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the close icon. The single shared INSTANCE serves every call.
 */
public final class CloseButtonContent extends dl.m_2 implements Function2 {

    public static final CloseButtonContent INSTANCE = new CloseButtonContent(2);

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h5.m_2 composer = (h5.m_2) obj;
        int intValue = ((Number) obj2).intValue();
        h5.y_2 composerImpl;
        // Mask 11 is binary 1011. The branch needs bit 1 to be the only one set among those bits,
        // for example 2 or 6, and B() to be true.
        if ((intValue & 11) == 2 && (composerImpl = (h5.y_2) composer).B()) {
            composerImpl.U();
        } else {
            h5.m1_2 compositionLocalKey = h5.z_2.a;
            a6.c_2 painterResource = h6.v_2.m0(R.drawable.x, composer);
            String closeLabel = h6.v_2.y0(R.string.close, composer);
            b5.j2_2.a(392, 8, 0L, composer, androidx.compose.foundation.layout.d_2.o(s5.n_2.c, 24), painterResource, closeLabel);
        }
        return Unit.INSTANCE;
    }

    public CloseButtonContent(int i) {
        super(i);
    }
}
