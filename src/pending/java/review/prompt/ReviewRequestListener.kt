/*
 * Runs when a review request finishes on the given activity. If result.l() holds, it gets a task
 * either from mf.a_2.Q1(null) or by starting PlayCoreDialogWrapperActivity with extras built from
 * the result, and attaches a ReviewLaunchListener to it. It then logs
 * request_review_flow_completed.
 */
package review.prompt

import android.app.Activity
import android.content.Intent
import android.os.Handler
import app.reading.ui.ObtainAppPreferences
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity

class ReviewRequestListener(
    val prompter: ReviewPrompter,
    val activity: Activity,
    val requestCode: Int,
) : dg.d_2<nh.a_2> {
    override fun d(result: dg.j_2<nh.a_2>) {
        if (result.l()) {
            val reviewInfo = result.h() as nh.a_2
            val manager = prompter.reviewManager
            val info = reviewInfo as nh.b_2
            // Show the review dialog unless the flow has already been completed
            val launchTask: dg.q_2<Void?> = if (info.w) {
                mf.a_2.Q1(null)
            } else {
                val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                intent.putExtra("confirmation_intent", info.v)
                intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
                val completion = dg.k_2<Void?>()
                intent.putExtra("result_receiver", nh.c_2(manager.x as Handler, completion))
                activity.startActivity(intent)
                // launchTask is taken from completion, the same object the result receiver was
                // built around.
                completion.a
            }
            launchTask.n(ReviewLaunchListener(
                prompter,
                requestCode,
                6426169
            ))
        }

        // Sent on both outcomes, so failed requests are logged too, with success false.
        ObtainAppPreferences.obtainStateHolder(prompter.userSession).sendEvent(
            properties = mapOf(pairs = arrayOf(
                "success" to result.l().toString(),
                "total_reads" to requestCode.toString(),
                "reads_this_session" to prompter.sessionReads.size.toString(),
                "app_build" to "6426169"
            )),
            eventName = "request_review_flow_completed"
        )
    }
}
