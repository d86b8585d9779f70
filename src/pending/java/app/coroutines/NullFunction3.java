package app.coroutines;

import cl.l_2;

import app.reading.ui.m_2;

public final class NullFunction3 extends m_2 implements l_2 {
    public static final NullFunction3 INSTANCE = new NullFunction3(3);

    public NullFunction3(int arity) {
        super(arity);
    }

    @Override
    public final Object I(Object first, Object second, Object third) {
        return null;
    }
}
