/*
 * Inflates fragment_reader_view, whose root NestedScrollingFrameLayout also serves as the web view
 * container, and finds the web view and progress bar inside it.
 */
package ai.zalvilix.wire.databinding

import ai.zalvilix.wire.R
import ai.zalvilix.wire.nestedscrollwebview.NestedScrollWebView
import ai.zalvilix.wire.webview.NestedScrollingFrameLayout
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.progressindicator.LinearProgressIndicator

/** View binding for layout fragment_reader_view: the reader web view in its scrolling container, and a progress bar. */
class FragmentReaderViewBinding(
    val root: NestedScrollingFrameLayout,
    val webViewContainer: NestedScrollingFrameLayout,
    val webView: NestedScrollWebView,
    val progressBar: LinearProgressIndicator,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FragmentReaderViewBinding {
            // This throws a ClassCastException if the layout's root is another type. parent gives
            // layout params only.
            val root = inflater.inflate(R.layout.fragment_reader_view, parent, false) as NestedScrollingFrameLayout
            if (attachToParent) parent?.addView(root)
            // root is passed twice, so webViewContainer is the root view itself and not a separate
            // child; anything done to one is done to the other.
            return FragmentReaderViewBinding(
                root,
                root,
                root.findViewById<NestedScrollWebView>(R.id.web_view)!!,
                root.findViewById<LinearProgressIndicator>(R.id.progress_bar)!!,
            )
        }
    }
}
