package review.prompt

import app.reading.ui.ObtainAppPreferences
import java.util.Date

class ReviewLaunchListener(
    val prompter: Any,
    val totalReads: Int,
    val appBuild: Int,
) : dg.d_2<Void?>, h9.l_2<m9.c_2> {

    override
    /**
     * Logs the launch outcome, then saves the build and epoch-millisecond time of this prompt.
     * They go in device preferences, not per-user ones.
     */
    fun d(inAppReviewCompletionTask: dg.j_2<Void?>) {
        val reviewPrompter = prompter as ReviewPrompter
        ObtainAppPreferences.obtainStateHolder(reviewPrompter.userSession).sendEvent(
            properties = mapOf(pairs = arrayOf(
                "success" to inAppReviewCompletionTask.l().toString(),
                "total_reads" to totalReads.toString(),
                "reads_this_session" to reviewPrompter.sessionReads.size.toString(),
                "app_build" to appBuild.toString()
            )),
            eventName = "launch_review_flow_completed"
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
    /**
     * Intentionally empty; this interface needs no action here.
     */
    operator fun invoke(task: m9.c_2) {}
}
