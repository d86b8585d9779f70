package intents

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/** An immutable PendingIntent that starts the activity of [intent] from this context. */
fun Context.activityPendingIntent(intent: Intent): PendingIntent =
    PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
