package app.customtab

import android.app.PendingIntent
import android.content.Context
import customtabs.CustomTabRemoteAction

/** A Custom Tab menu entry: its title and the PendingIntent it fires; [byViewId] lists the toolbar buttons by view id. */
abstract class CustomTabAction(val titleRes: Int) {
    abstract fun createPendingIntent(context: Context): PendingIntent

    companion object {
        val byViewId: Map<Int, CustomTabRemoteAction> get() = CustomTabRemoteAction.byRemoteViewId
    }
}
