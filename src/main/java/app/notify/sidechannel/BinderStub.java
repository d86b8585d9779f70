/*
 * Binder base class for side-channel implementations, carrying a static code constant of zero.
 */
package app.notify.sidechannel;

import android.os.Binder;

public abstract class BinderStub extends Binder implements INotificationSideChannel {
    public static final int NO_CODE;

    static {
        NO_CODE = 0;
    }
}
