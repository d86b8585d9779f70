/*
 * A one-argument callback with two shared instances: INSTANCE stores the given Boolean in the
 * device session's preferences under "slow_down_request", and NULL_RESULT ignores its argument and
 * returns null.
 */
package app.devsettings.ui;

import kotlin.jvm.internal.Lambda;

import app.session2.DeviceSessionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SlowDownPreferenceSetter extends Lambda implements Function1 {

    public static final SlowDownPreferenceSetter INSTANCE = new SlowDownPreferenceSetter(0);

    public static final SlowDownPreferenceSetter NULL_RESULT = new SlowDownPreferenceSetter(1);

    public final int kind;

    public SlowDownPreferenceSetter(int i) {
        super(1);
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a Boolean; a null argument fails on unboxing with a
                // NullPointerException.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                DeviceSessionKt.getDeviceSession().getPreferences().edit().putBoolean("slow_down_request", booleanValue).apply();
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
