/*
 * Shows an article in reader mode. It reads the article id and SourceMapping from the launch
 * intent, and exits when no cached session exists. The source WebViewFragment passes its HTML to
 * the ReaderViewFragment through loadBase64Html. The reader fragment's readiness callback then
 * picks a TLDR config by type and calls fetchTldr. Compose content in the header bar and TLDR
 * panel is given this activity, whose toolbarAlpha and loadState are updated by scrolling and by
 * fetchTldr.
 */
package ai.zalvilix.wire.webview.readeractivity

import ai.zalvilix.wire.databinding.ActivityReaderBinding
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.TLDRConfig
import ai.zalvilix.wire.webview.ReaderViewFragment
import ai.zalvilix.wire.webview.WebViewFragment
import android.os.Bundle
import androidx.compose.runtime.mutableFloatStateOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.article.ReaderModeOption
import app.article.TldrState
import com.google.android.material.appbar.AppBarLayout
import androidx.core.os.BundleCompat
import errors.AppException
import io.sentry.hints.AppNavigationFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.reader.TldrFetchCoroutine
import io.sentry.Sentry
import app.session2.SessionSource
import app.session2.UserSession

/**
 * Reader view screen. Hosts the [ReaderViewFragment] next to the source [WebViewFragment]
 * and draws the header bar and the TLDR panel with Compose.
 */
class ReaderActivity : FragmentActivity(), SessionSource {
    lateinit var userSession: UserSession
    lateinit var binding: ActivityReaderBinding
    private val immersive = true

    /**
     * Read lazily on first access; it throws if the launch intent lacks "article_id". NONE skips
     * locking, so it should be read from the main thread only.
     */
    val articleId: String by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("article_id")!!
    }
    private val sourceMapping: SourceMapping by lazy(LazyThreadSafetyMode.NONE) {
        BundleCompat.getParcelable(intent.extras!!, "source", SourceMapping::class.java)!!
    }

    val toolbarAlpha = mutableFloatStateOf(1f)
    /**
     * Starts at FIRST; fetchTldr moves it to SECOND.
     */
    internal val loadState = MutableStateFlow<TldrState>(ReaderModeOption.FIRST)

    override fun getSource(): UserSession = userSession

    override fun isReady() = immersive

    fun fetchTldr(apiActionData: TLDRConfig) {
        // While the state is SECOND, repeated reader-ready callbacks return here instead of
        // starting a second fetch.
        if (loadState.value == ReaderModeOption.SECOND) return
        loadState.value = ReaderModeOption.SECOND

        // The fetch runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { TldrFetchCoroutine(this@ReaderActivity, apiActionData).run() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val session = AppNavigationFactory.getCachedAppInfo(this)
        // Without a session the activity reports the problem and finishes. The return keeps the
        // lateinit userSession from being read.
        if (session == null) {
            Sentry.captureException(AppException("No session found for reader activity", 0))
            finish()
            return
        }
        userSession = session

        // The article may be missing from the holder, in which case a null url goes to the new
        // WebViewFragment.
        val article: Article? = getSource().holder.articles[articleId]

        binding = ActivityReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Reader view
        val readerFragment = binding.readerWebviewFragmentContainer.getFragment<ReaderViewFragment>()
        // Uses the first TLDR config whose type matches; if none matches, no fetch starts.
        readerFragment.onReaderReady = { type -> userSession.holder.tldrConfigs.firstOrNull { it.type == type }?.let(::fetchTldr) }

        // Source web view: reuse the fragment restored by the fragment manager, else create one.
        val headerFragment = supportFragmentManager.fragments
            .firstNotNullOfOrNull { it as? WebViewFragment }
            ?: WebViewFragment.newInstance(
                articleId,
                sourceMapping,
                article?.url,
                true
            )
        // The callback is set on both a restored and a new fragment, because a lambda assigned to
        // a field does not come back with a fragment the manager restores.
        headerFragment.onReaderReady = readerFragment::loadBase64Html

        // On recreation the restored fragment is already attached, so it is added only on first
        // creation to avoid a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(binding.sourceWebviewFragmentContainer.id, headerFragment)
            }
        }

        binding.headerBar.setWireContent(this) {
            ReaderHeaderBar(this, headerFragment)
        }

        // Fade the toolbar as the app bar collapses:
        binding.webViewHeader.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
                val scrollRange = appBar.totalScrollRange
                // Alpha falls linearly with collapse. With a 200 px range, an offset of -50 gives
                // 0.75, and full collapse at -200 gives 0. A zero range keeps alpha at 1 and
                // avoids dividing by zero.
                toolbarAlpha.floatValue =
                    if (scrollRange == 0) 1f else 1f + verticalOffset.toFloat() / scrollRange
            }
        )

        binding.tldrContainer.setWireContent(this) {
            ReaderTldrPanel(this)
        }
    }
}
