package app.state2;

import h5.r3_2;

import app.commenteditor.f_2;

public abstract class NullStateHolder {
    /**
     * Built once at class load from NullLazyValue, which always yields null.
     */
    public static final r3_2 nullState = f_2.L2(NullLazyValue.INSTANCE);
}
