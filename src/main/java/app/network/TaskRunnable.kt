package app.network

import android.widget.TextView

import app.text.links.ActionClickableSpan
import app.text.links.LinkTouchHandler

/**
 * Runs one of several deferred tasks, chosen by [kind], on the captured [first], [second] and [third] values.
 */
class TaskRunnable(val first: Any?, val second: Any?, val third: Any?, val kind: Int) :
    Runnable {
    /**
     * Each kind casts first, second and third to fixed types; a mismatch throws
     * ClassCastException.
     */
    override fun run() {
        when (this.kind) {
            1 -> {
                val onSuccess = this.second as (Any?) -> Unit
                val onFailure = this.third as () -> Unit
                // A null first value calls onFailure instead of onSuccess.
                if (this.first != null) onSuccess(this.first) else onFailure()
            }
            2 -> {
                val callback = this.first as (String, List<*>) -> Unit
                val query = this.second as String
                val results = this.third as List<*>
                callback(query, results)
            }
            3 -> {
                val textView = this.third as LinkTouchHandler
                (this.first as Array<ActionClickableSpan>)[0].handleClick(this.second as TextView)
                textView.clickSuppressed = true
            }
            // The other kinds were inlined library tasks (emoji font loading, media, AppsFlyer
            // and similar); the app creates only kinds 1 to 3.
            else -> throw IllegalArgumentException("Unknown TaskRunnable kind " + kind)
        }
    }
}
