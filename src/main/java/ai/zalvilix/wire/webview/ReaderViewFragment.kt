/*
 * Shows reader-mode HTML in a WebView with JavaScript and DOM storage on and a wireApi JavaScript
 * bridge. Content may arrive before the view exists: loadBase64Html keeps it in pendingBase64Data,
 * and onViewCreated loads it then. If nothing is pending, onViewCreated shows a loading page that
 * matches night mode instead. The host sets onReaderReady and onPageLoaded. onReaderReady is
 * looked up again on each contentState change, but onPageLoaded is handed to the web view client
 * once in onViewCreated, so it must be set before the view is created.
 */
package ai.zalvilix.wire.webview

import ai.zalvilix.wire.R
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.article.ReaderInitScriptLoader
import app.article.ReaderJsBridge2
import app.viewtracking.ContainerWebViewClient
import ai.zalvilix.wire.databinding.FragmentReaderViewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class ReaderViewFragment : Fragment() {
    lateinit var binding : FragmentReaderViewBinding
    var onReaderReady: ((String) -> Unit)? = null
    var onPageLoaded: (() -> Unit)? = null

    val contentState = mutableStateOf("")
    val selectedText = mutableStateOf("")
    var pendingBase64Data: String? = null

    /** The init script, injected once a page has loaded: among others it posts each text selection to the wireApi bridge as a "selection" event. */
    @Suppress("UNCHECKED_CAST")
    val lazyContext = lazy(ReaderInitScriptLoader(this, 0)) as Lazy<String>

    private val readerBase by lazy {
        requireContext().applicationContext
    }

    /**
     * The data is stored first so that a call made before onCreateView is not lost. Once the
     * binding exists, the data is loaded straight away as base64 HTML and replaces whatever is
     * shown.
     */
    fun loadBase64Html(base64Data: String) {
        pendingBase64Data = base64Data
        if (!this::binding.isInitialized) {
            Timber.tag("ReaderViewFragment").d("Received base64data but not yet initialized binding")
        } else {
            val binding = binding.webView
            binding.loadData(
                base64Data,
                "text/html; charset=utf-8", "base64"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentReaderViewBinding.inflate(inflater)
        binding.progressBar.isGone = true
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.webView.apply {
            setBackgroundColor(requireContext().getColor(R.color.background))
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadsImagesAutomatically = true
            // snapshotFlow emits the current contentState and then each changed value. Launching
            // in the view lifecycle scope stops both collectors when the view is destroyed.
            snapshotFlow { contentState.value }
                .onEach { onReaderReady?.invoke(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            // The reader's own text size (the article screen's text size buttons change it while the reader is shown).
            snapshotFlow(ReaderInitScriptLoader(this@ReaderViewFragment, 1))
                .onEach { settings.textZoom = it as Int }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            webViewClient = ContainerWebViewClient(
                this@ReaderViewFragment,
                binding.webViewContainer,
                onPageLoaded
            )
            // Added before any loadData below, because an added interface is visible only to pages
            // loaded after it.
            addJavascriptInterface(ReaderJsBridge2(this@ReaderViewFragment), "wireApi")

            pendingBase64Data.let loadState@ {
                if (it == null) {
                    // No content yet: show a loading placeholder matching the night mode
                    val mode = this@ReaderViewFragment.context?.resources?.configuration?.uiMode ?: 0
                    // Only the night bits of uiMode count. A missing context gives 0, which reads
                    // as day, so the page is white with black text.
                    val isDarkMode = ((mode and Configuration.UI_MODE_NIGHT_MASK)
                            == Configuration.UI_MODE_NIGHT_YES)
                    val data = """
            <body style="background-color: ${if (isDarkMode) "black" else "white"}; color: ${if (isDarkMode) "white" else "black"}">
            <div style="display: flex; align-items: center">
                <img style="float: left; width: 48px; display: inline" src="${if (isDarkMode) "https://images.example/app-static/Spinner-1s-387px-dark.gif" else "https://images.example/app-static/Spinner-1s-387px.gif"}">
            Loading Reader Mode...
            </div>
            </body>
        """.trimIndent()
                    // toByteArray encodes as UTF-8, which matches the charset passed to loadData.
                    // The placeholder is not stored in pendingBase64Data, so a later
                    // loadBase64Html replaces it.
                    val encodedData = Base64.encodeToString(
                        data.toByteArray(),
                        Base64.DEFAULT,
                    )
                    this.loadData(
                        encodedData,
                        "text/html; charset=utf-8", "base64"
                    )
                    return@loadState
                }
                loadBase64Html(it)
            }
        }
    }

    override fun onDestroyView() {
        // Releases the web view's resources before the rest of the view teardown.
        binding.webView.destroy()
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
