/*
 * Composable content that shows the skip string resource through w7_2.b and passes its first
 * argument along.
 */
package app.ideas;

import ai.zalvilix.wire.R;

import app.ui.content.w7_2;

import h5.m1_2;
import h5.m_2;
import h5.y_2;
import h5.z_2;

import h6.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SkipButtonComposable extends Lambda implements Function2 {
    public static final SkipButtonComposable INSTANCE = new SkipButtonComposable(2);

    public SkipButtonComposable(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int changed = ((Number) obj2).intValue();
        // The content runs unless the flags masked with 11 equal 2 and B() on the first argument
        // returns true. In that case U() is called instead.
        if ((changed & 11) != 2 || !((y_2) ((m_2) obj)).B()) {
            m1_2 compositionLocalKey = z_2.a;
            // Only the string and the first argument carry values. Every other argument is a null,
            // zero or false literal, except the final int, which is passed as is.
            w7_2.b(v_2.y0(R.string.skip, (m_2) obj), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (m_2) obj, 0, 0, 131070);
        } else {
            ((y_2) ((m_2) obj)).U();
        }
        return Unit.INSTANCE;
    }
}
