/*
 * A zero-argument callback, shared as INSTANCE, whose invoke always throws a RuntimeException, so
 * any caller that runs it stops with that exception instead of getting a value.
 */
package app.devsettings.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CrashAction extends Lambda<Object> implements Function0<Object> {

    public static final CrashAction INSTANCE = new CrashAction(0);

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        throw new RuntimeException("Crash the app (for testing)");
    }

    public CrashAction(int i) {
        super(i);
    }
}
