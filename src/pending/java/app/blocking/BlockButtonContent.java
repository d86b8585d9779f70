/*
 * Composable content for a block toggle button. The blocked flag selects both the icon and the
 * label, and these are drawn at a size of 24. When showIcon is true, a second element is drawn at
 * the same size, tinted with the accent color read through SocialActionButton.SmallLocalTextStyle.
 */
package app.blocking;

import app.ui.theme.SocialActionButton;
import app.ui.theme.ThemeColors2;

import app.ui.content.d4_2;
import app.ui.content.j2_2;

import h5.m1_2;
import h5.r3_2;
import h5.y_2;
import h5.z_2;

import h6.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s5.n_2;

public final class BlockButtonContent extends dl.m_2 implements Function2 {
    public final boolean blocked;
    public final boolean showIcon;

    public BlockButtonContent(boolean z, boolean z2) {
        super(2);
        this.blocked = z;
        this.showIcon = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h5.m_2 composer = (h5.m_2) obj;
        // Skips the content when nothing changed and the composer may skip.
        if ((((Number) obj2).intValue() & 11) != 2 || !((y_2) composer).B()) {
            m1_2 composeDefaults = z_2.a;
            boolean z2 = this.blocked;
            // When blocked is true this uses x_circle and the "unblock" string; when it is false
            // it uses circle and "block".
            a6.c_2 painter = v_2.m0(z2 ? ai.zalvilix.wire.R.drawable.x_circle : ai.zalvilix.wire.R.drawable.circle, composer);
            String label = v_2.y0(z2 ? ai.zalvilix.wire.R.string.unblock : ai.zalvilix.wire.R.string.block, composer);
            n_2 modifierCompanion = n_2.c;
            // The same 24 is used for both modifiers, so the two elements stay equal in size.
            float size = 24;
            j2_2.a(392, 8, 0L, composer, androidx.compose.foundation.layout.d_2.o(modifierCompanion, size), painter, label);
            // The accent color is read from the composer each time this branch runs, so the
            // element follows the current theme values.
            if (this.showIcon) {
                r3_2 localKey = SocialActionButton.SmallLocalTextStyle;
                d4_2.b(2, 0, 390, 24, ((ThemeColors2) ((y_2) composer).l(localKey)).accent, 0L, composer,
                        androidx.compose.foundation.layout.d_2.o(modifierCompanion, size));
            }
        } else {
            ((y_2) composer).U();
        }
        // Both the drawn path and the skipped path return Unit.
        return Unit.INSTANCE;
    }
}
