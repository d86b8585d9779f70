/*
 * Supplies no-argument callbacks for ReaderActivity, chosen by kind. Kind 0 reads the article_id
 * extra, 1 toggles the summary, 2 finishes the activity, and 3 looks up the current article. Every
 * other value reads the source mapping. Kinds 1 and 2 both go through handleAction, which switches
 * on the same kind again.
 */
package app.reader

import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.TLDRConfig
import ai.zalvilix.wire.webview.readeractivity.ReaderActivity
import app.article.ReaderModeOption
import app.article.TldrShowing
import app.article.TldrState
import app.enums.FeedType as SourceType
import errors.AppException as LogError
import io.sentry.Sentry.captureException as reportError
import androidx.core.content.IntentCompat

class ReaderLambda(
    val activity: ReaderActivity,
    val kind: Int
) : () -> Any? {

    /**
     * For kind 1, FIRST starts a fetch with the first tldrConfig, and first() throws
     * NoSuchElementException if that list is empty. TldrShowing goes back to FIRST.
     */
    private fun handleAction() {
        when (kind) {
            1 -> {
                val loadState = activity.loadState
                val value = loadState.value as TldrState?
                // Nothing to do while the summary is being fetched
                if (value != ReaderModeOption.SECOND) {
                    if (value == ReaderModeOption.FIRST) {
                        activity.fetchTldr(
                            activity.getSource().holder.tldrConfigs.first()
                        )
                    } else if (value is TldrShowing) {
                        loadState.value = ReaderModeOption.FIRST
                    }
                }
            }

            else -> activity.finish()
        }
    }

    override fun invoke(): Any? {
        when (kind) {
            // Both !! operators throw if the intent or the extra is missing.
            0 -> return activity.intent!!.getStringExtra("article_id")!!

            1 -> {
                handleAction()
                return Unit
            }

            2 -> {
                handleAction()
                return Unit
            }

            3 -> return activity.getSource().holder.articles[activity.articleId]

            else -> {
                var mapping = IntentCompat.getParcelableExtra(activity.intent!!,
                    "source",
                    SourceMapping::class.java
                ) as SourceMapping?
                if (mapping == null) {
                    // A missing mapping is reported once and then replaced with an UNKNOWN one, so
                    // this branch never returns null.
                    reportError(LogError("No Source for Reader Activity", 0))
                }
                if (mapping == null) {
                    mapping = SourceMapping(SourceType.UNKNOWN)
                }
                return mapping
            }
        }
    }
}
