/*
 * Shared zero-argument function whose invoke returns z_2.b applied to CallbackHolder.INSTANCE;
 * INSTANCE, made with 0, is the one instance created here.
 */
package app.publishers2;

import app.reading.ui.m_2;

import kotlin.jvm.functions.Function0;

import qk.z_2;

public final class EmptyStateFactory extends m_2 implements Function0 {
    public static final EmptyStateFactory INSTANCE = new EmptyStateFactory(0);

    @Override
    public final Object invoke() {
        return z_2.b(CallbackHolder.INSTANCE);
    }

    public EmptyStateFactory(int i) {
        super(i);
    }
}
