/*
 * Provides two shared no-argument function objects told apart by an integer kind: kind 0 returns a
 * new two-element int array on every call, and any other kind returns the Kotlin Unit singleton.
 */
package app.viewtracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Factories extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final Factories ARRAY_FACTORY = new Factories(0);
    public static final Factories UNIT_FACTORY = new Factories(1);
    public final int kind;

    public Factories(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new int[2];
            default:
                return Unit.INSTANCE;
        }
    }
}
