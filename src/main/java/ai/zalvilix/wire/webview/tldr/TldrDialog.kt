/*
 * Sets up a Compose screen only when a user session exists. onCreate gets the session from
 * AppNavigationFactory.getCachedAppInfo. If there is none, it reports a SessionMissingException to
 * Sentry and finishes before any content is set. Otherwise it stores the session and renders
 * TldrDialogContent with the view model and a state flow that starts at TldrState.Idle.
 */
package ai.zalvilix.wire.webview.tldr

import android.os.Bundle
import androidx.activity.compose.setContent
import ai.zalvilix.wire.webview.tldr.TldrDialogModel as ResponseDelivery
import androidx.appcompat.app.AppCompatActivity
import errors.SessionMissingException
import io.sentry.hints.AppNavigationFactory
import kotlinx.coroutines.flow.MutableStateFlow
import io.sentry.Sentry
import app.session2.UserSession
import app.article.TldrState

class TldrDialog : AppCompatActivity() {

    /**
     * This is assigned only after the null check in onCreate, so reading it before then, or on the
     * early-finish path, throws UninitializedPropertyAccessException.
     */
    lateinit var session: UserSession

    /**
     * It is built with this activity on first access, and LazyThreadSafetyMode.NONE skips locking,
     * so it must be read from one thread only.
     */
    val viewModel: ResponseDelivery by lazy(LazyThreadSafetyMode.NONE) {
        ResponseDelivery(this)
    }

    val state = MutableStateFlow<TldrState>(TldrState.Idle)

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        val session = AppNavigationFactory.getCachedAppInfo(this)
        if (session == null) {
            Sentry.captureException(SessionMissingException("No session found for summary", 0))
            finish()
            return
        }
        this.session = session

        setContent { TldrDialogContent(viewModel, state) }
    }
}
