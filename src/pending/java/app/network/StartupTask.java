/*
 * A Runnable whose behaviour depends on kind. Kind 0 clears the session for the application
 * context and then posts a SessionClearedEvent on the default event bus. Any other kind only reads
 * a static field of AlarmManagerSchedulerBroadcastReceiver.
 */
package app.network;

import app.support.AppGlobals;
import app.ui3.CommentComposables;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class StartupTask implements Runnable {

    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CommentComposables.clearSession(AppGlobals.getAppContext());
                // The event is posted only after clearSession returns.
                events.EventBus.getDefault().post(new SessionClearedEvent());
                break;
            }
            default: {
                // static read that loads the receiver class
                int classInit = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            }
        }
    }

    public StartupTask(int kind) { this.kind = kind; }
}
