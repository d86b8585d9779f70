/*
 * Captures the arguments of one of two drawing calls and replays them when invoked with the two
 * render arguments. The first constructor sets variant 0 and later calls HighlightPanel with the
 * flag and five callbacks. The second sets variant 1 and calls CommentList with a list and a
 * q4.a0_2 value. Both share the fields first and second, which hold Function0 values for variant 0
 * but the list and q4.a0_2 for variant 1, so the casts in renderContent only hold for the matching
 * constructor.
 */
package app.nux2;

import app.ui2.ArticleComposablesKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NuxStateContent extends dl.m_2 implements Function2 {
    public final int variant;
    public NuxStateContent(boolean flag, Function0 fn0, Function0 fn1, Function0 fn2, Function1 fn3, Function1 fn4, int bitmask) {
        super(2);
        variant = 0;
        enabled = flag;
        onClick = fn0;
        first = fn1;
        second = fn2;
        onFirstChange = fn3;
        onSecondChange = fn4;
        changedFlags = bitmask;
    }
    public final void renderContent(h5.m_2 source, int localChangeHint) {
        switch (variant) {
            case 0:
                // changedFlags | 1 sets the lowest bit before t1.f_2.S2 is applied; a stored 6,
                // for example, becomes 7.
                ArticleComposablesKt.HighlightPanel(enabled, onClick, (Function0) first, (Function0) second, onFirstChange, onSecondChange, source, t1.f_2.S2(changedFlags | 1));
                return;
            default:
                ArticleComposablesKt.CommentList((List) first, (q4.a0_2) second, enabled, onClick, onFirstChange, onSecondChange, source, t1.f_2.S2(changedFlags | 1));
                return;
        }
    }
    @Override
    public final Object invoke(Object event, Object i) {
        switch (variant) {
            case 0:
                renderContent((h5.m_2) event, ((Number) i).intValue());
                return Unit.INSTANCE;
            default:
                renderContent((h5.m_2) event, ((Number) i).intValue());
                return Unit.INSTANCE;
        }
    }
    public final boolean enabled;
    public final Object first;
    public final Function1 onFirstChange;
    public final Function1 onSecondChange;
    public final int changedFlags;
    public final Object second;
    public final Function0 onClick;
    public NuxStateContent(List source, q4.a0_2 origin, boolean flag, Function0 fn0, Function1 fn1, Function1 fn2, int bitmask) {
        super(2);
        variant = 1;
        first = source;
        second = origin;
        enabled = flag;
        onClick = fn0;
        onFirstChange = fn1;
        onSecondChange = fn2;
        changedFlags = bitmask;
    }
}
