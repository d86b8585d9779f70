package app.usercontent

import ai.zalvilix.wire.R
import ai.zalvilix.wire.webview.ArticleFragment
import ai.zalvilix.wire.webview.WebViewFragment
import app.ui3.showSnackbar

// Each kind runs one screen action on its receiver.
internal class ScreenActionCallback(
    private val kind: Int,
    private val receiver: Any?,
) : () -> Unit {

    override fun invoke() {
        // The receiver must match the type its kind casts to, or the call throws
        // ClassCastException.
        when (kind) {
            5 -> {
                val fragment = receiver as ArticleFragment
                if (fragment.mainWebView.isReaderViewDisabled()) {
                    showSnackbar(fragment, R.string.reader_view_disabled_snackbar_message, -1)
                } else {
                    // enable is the opposite of the current reader mode. Page 1 of the pager is
                    // the reader and page 0 is the web page. With a null binding nothing happens.
                    val enable = !fragment.isReaderViewEnabled.value
                    val binding = fragment.binding
                    if (binding != null) {
                        if (enable) {
                            if (fragment.mainWebView.isReaderViewDisabled()) {
                                showSnackbar(fragment, R.string.reader_view_disabled_snackbar_message, -1)
                            } else {
                                // The reader view is prepared before the pager moves, so page 1 is
                                // set up when it is shown.
                                fragment.mainWebView.prepareReaderView()
                                fragment.binding?.viewPager?.setCurrentItem(1, false)
                            }
                        } else {
                            binding.viewPager.setCurrentItem(0, false)
                        }
                    }
                }
            }
            6 -> (receiver as WebViewFragment).syncNavigationStates()
            // The other kinds' branches wait in src/pending (ScreenActionCallback.uncreated.kt): nothing built creates them.
            else -> throw IllegalArgumentException("Unknown ScreenActionCallback kind " + kind)
        }
    }
}
