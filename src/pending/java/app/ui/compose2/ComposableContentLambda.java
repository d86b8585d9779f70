/*
 * Composable body in four variants sharing a label, a change callback and a v5.l_2 value. Variants
 * 0 and 2 draw through mf.a_2.j with a modifier chain ending in that value; variant 1 and the
 * default wrap a variant 0 or variant 2 copy with t1.f_2.h1 and hand it to mf.a_2.k. Each branch
 * first tests flags and may return without drawing.
 */
package app.ui.compose2;

import h5.m1_2;
import h5.r3_2;
import h5.y_2;
import h5.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s5.n_2;
import s5.q_2;

import u6.f0_2;

public final class ComposableContentLambda extends dl.m_2 implements Function2 {
    /**
     * 0 and 2 are inner bodies, while 1 and the default are wrappers; the default branch covers 3
     * and every other value.
     */
    public final int variant;
    public final String label;
    public final Function1 onChange;
    public final v5.l_2 focusRequester;

    public ComposableContentLambda(v5.l_2 focusRequester, String label, Function1 onChange, int variant) {
        super(2);
        this.variant = variant;
        this.focusRequester = focusRequester;
        this.label = label;
        this.onChange = onChange;
    }

    public final void render(h5.m_2 composer, int flags) {
        n_2 companion = n_2.c;
        switch (variant) {
            case 0: {
                // Skip path: flags 2 or 6 give flags & 11 == 2, while 3 gives 3; only when that
                // matches and B() is true does it call U() and return without emitting.
                if ((flags & 11) == 2) {
                    y_2 composerImpl = (y_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.U();
                        return;
                    }
                }
                m1_2 defaults = z_2.a;
                r3_2 localKey = j2.e_2.c;
                ((j2.i_2) ((y_2) composer).l(localKey)).getClass();
                f0_2 style = j2.i_2.i;
                q_2 modifier = androidx.compose.ui.focus.a_2.k(androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.layout.d_2.e(companion, 1.0F), 16, 0.0F, 2), focusRequester);
                // Same call as variant 2 except the seventh argument, which is
                // PrimaryLambdaHolder.lambda here.
                mf.a_2.j(label, onChange, modifier, false, false, false, PrimaryLambdaHolder.lambda, null, false, null, null, null, false, 0, null, style, 0L, null, false, composer, 1572864, 0, 491448);
                return;
            }
            case 1: {
                if ((flags & 11) == 2) {
                    y_2 composerImpl = (y_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.U();
                        return;
                    }
                }
                m1_2 defaults = z_2.a;
                // Builds a variant 0 copy with the same three values under key 366471464, so the
                // inner body uses this object's focus value and callback.
                mf.a_2.k(t1.f_2.h1(composer, 366471464, new ComposableContentLambda(focusRequester, label, onChange, 0)), composer, 6);
                return;
            }
            case 2: {
                if ((flags & 11) == 2) {
                    y_2 composerImpl = (y_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.U();
                        return;
                    }
                }
                m1_2 defaults = z_2.a;
                r3_2 localKey = j2.e_2.c;
                ((j2.i_2) ((y_2) composer).l(localKey)).getClass();
                f0_2 style = j2.i_2.i;
                q_2 modifier = androidx.compose.ui.focus.a_2.k(androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.layout.d_2.e(companion, 1.0F), 16, 0.0F, 2), focusRequester);
                mf.a_2.j(label, onChange, modifier, false, false, false, g1.b_2.a, null, false, null, null, null, false, 0, null, style, 0L, null, false, composer, 1572864, 0, 491448);
                return;
            }
            default: {
                if ((flags & 11) == 2) {
                    y_2 composerImpl = (y_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.U();
                        return;
                    }
                }
                m1_2 defaults = z_2.a;
                // Like variant 1 but wraps a variant 2 copy under key -786140695, so the inner
                // call receives g1.b_2.a.
                mf.a_2.k(t1.f_2.h1(composer, -786140695, new ComposableContentLambda(focusRequester, label, onChange, 2)), composer, 6);
                return;
            }
        }
    }

    @Override
    public final Object j(Object p1, Object p2) {
        switch (variant) {
            case 0:
                render((h5.m_2) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 1:
                render((h5.m_2) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 2:
                render((h5.m_2) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            default:
                render((h5.m_2) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
        }
    }
}
