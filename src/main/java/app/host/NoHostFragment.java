/*
 * Default factory for the host-fragment composition local. Its one shared instance always throws
 * IllegalStateException, so reading the local without a provider fails at once.
 */
package app.host;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class NoHostFragment extends Lambda implements Function0 {
    public static final NoHostFragment instance = new NoHostFragment(0);

    public NoHostFragment(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        throw new IllegalStateException("No host Fragment provided!".toString());
    }
}
