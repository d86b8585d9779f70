/*
 * Side-channel binder interface whose descriptor is the given name with each '$' replaced by '.'.
 */
package app.notify.sidechannel;

import android.os.IInterface;

public interface INotificationSideChannel extends IInterface {
    public static final String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');
}
