/*
 * Builds and posts a notification that reopens RageShakeActivity with a failed feedback report, so
 * the user can tap it to try sending again. The constructor fields are untyped, and what each one
 * holds depends on kind. In this class only kind 0 has a branch: invoke casts the fields to two
 * activities, the feedback text and four file paths, packs them into an intent inside a
 * PendingIntent, and posts the notification. Any other kind returns without effect.
 */
package feedback

import ai.zalvilix.wire.R
import ai.zalvilix.wire.rageshake.RageShakeActivity
import android.app.PendingIntent
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.NotificationCompat.Builder as w_2
import androidx.core.content.ContextCompat

class FeedbackNotificationLambda(
    val context: Any,
    val secondaryItems: Any,
    val groupedItems: Any,
    val resources: Any,
    val onClick: Any,
    val onCancel: Any,
    val onRetry: Any,
    val kind: Int,
) : Function1<Any, Unit> {

    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                val activity = this.context as RageShakeActivity
                val intent =
                    Intent(
                        activity,
                        RageShakeActivity::class.java,
                    )
                // Each cast needs its field to hold exactly that type, and a null or any other
                // value throws ClassCastException before anything is posted.
                val feedback = this.resources as String
                val screenshotPath = this.groupedItems as String
                val logcatPath = this.onClick as String
                val appStatePath = this.onCancel as String
                val viewPath = this.onRetry as String
                // Clearing the task makes a tap start RageShakeActivity as the root of a fresh
                // task instead of stacking it on screens already open.
                intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK,
                )
                intent.putExtra("feedback", feedback)
                intent.putExtra("screenshot", screenshotPath)
                intent.putExtra("logcat", logcatPath)
                intent.putExtra("app_state", appStatePath)
                intent.putExtra("view", viewPath)
                // Request code 0 with FLAG_UPDATE_CURRENT means a later failure replaces the
                // extras of any pending intent still held under that code.
                val pendingIntent =
                    PendingIntent.getActivity(
                        activity,
                        0,
                        intent,
                        PendingIntent
                            .FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                    )
                val notifyingActivity = this.secondaryItems as RageShakeActivity
                val notificationBuilder =
                    w_2(notifyingActivity, "feedbacks")
                notificationBuilder.setSmallIcon(
                    R.drawable.alert_circle)
                notificationBuilder.setContentTitle(
                    "Failed to send your feedback. Tap here to retry.")
                notificationBuilder.setPriority(0)
                notificationBuilder.setContentIntent(pendingIntent)
                notificationBuilder.setAutoCancel(true)
                // From Android 13 on, notifications need the runtime permission
                if (Build.VERSION.SDK_INT >= 33 &&
                    ContextCompat.checkSelfPermission(
                        notifyingActivity,
                        "android.permission.POST_NOTIFICATIONS",
                    ) !=
                    0
                ) {
                    // Without the permission the method returns before posting, so the failed
                    // report produces no notification.
                    return
                }
                val notificationManager = NotificationManagerCompat.from(notifyingActivity)
                // The id comes from the screenshot path's hash, so a second failure with the same
                // path replaces the earlier notification instead of adding one.
                notificationManager.notify(
                    screenshotPath?.hashCode() ?: 0,
                    notificationBuilder.build(),
                )
            }
        }
        return Unit
    }
}
