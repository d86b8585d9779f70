/*
 * Handles completion of the review launch task. It logs a launch_review_flow_completed event with
 * the outcome and read counts, then saves this prompt's build number and current time in device
 * preferences. The analytics-listener invoke does nothing.
 */
package review.prompt

import app.reading.ui.obtainStateHolder
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.Date

class ReviewLaunchListener(
    val prompter: Any,
    val totalReads: Int,
    val appBuild: Int,
) : OnCompleteListener<Void?>, ListenerSet.Event<AnalyticsListener> {

    override
    fun onComplete(inAppReviewCompletionTask: Task<Void?>) {
        // prompter is typed Any, so anything other than a ReviewPrompter throws ClassCastException
        // here.
        val reviewPrompter = prompter as ReviewPrompter
        // reads_this_session is the size of sessionReads, which ReviewPrompter clears whenever the
        // app comes to the foreground.
        reviewPrompter.userSession.obtainStateHolder().sendEvent(
            extras = mapOf(pairs = arrayOf(
                "success" to inAppReviewCompletionTask.isSuccessful.toString(),
                "total_reads" to totalReads.toString(),
                "reads_this_session" to reviewPrompter.sessionReads.size.toString(),
                "app_build" to appBuild.toString()
            )),
            name = "launch_review_flow_completed"
        )

        reviewPrompter.devicePreferences.edit().let { editor ->
            editor.putInt(
                "last_version_prompted_for_review_0",
                appBuild
            )

            editor.putLong(
                "last_time_prompted_for_review_0",
                Date().time
            )
            editor.apply()
            editor.apply()
        }
    }

    override
    operator fun invoke(task: AnalyticsListener) {}
}
