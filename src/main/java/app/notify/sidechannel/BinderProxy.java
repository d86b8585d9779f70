/*
 * Side-channel interface handle that only returns the IBinder stored in its public field.
 */
package app.notify.sidechannel;

import android.os.IBinder;

public final class BinderProxy implements INotificationSideChannel {
    public IBinder binder;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }
}
