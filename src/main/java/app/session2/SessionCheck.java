/*
 * A no-argument Kotlin function whose kind picks the outcome: kind 0, shared as DONE, returns
 * Unit, and any other kind, such as the shared MISSING_SESSION, throws IllegalStateException "No
 * user session found!" when invoked.
 */
package app.session2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionCheck extends Lambda implements Function0 {
    public static final SessionCheck DONE = new SessionCheck(0);
    public static final SessionCheck MISSING_SESSION = new SessionCheck(1);
    public final int kind;

    public SessionCheck(int i) {
        super(0);
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No user session found!".toString());
        }
    }
}
