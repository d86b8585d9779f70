package animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetObserver extends dl.m_2 implements Function1 {
    /**
     * Single shared instance. invoke reads the packed value and always returns Unit.
     */
    public static final OffsetObserver INSTANCE = new OffsetObserver(1);

    public OffsetObserver(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        long packed = ((w5.c_2) obj).a;
        return Unit.INSTANCE;
    }
}
