/*
 * Inflates activity_reader and looks up the app bar, header bar, the two web view fragment
 * containers and the TL;DR panel, returning them together as one binding.
 */
package ai.zalvilix.wire.databinding

import ai.zalvilix.wire.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.appbar.AppBarLayout

/** View binding for layout activity_reader: the header bar in its app bar, the source and reader web view containers, and the TL;DR panel. */
class ActivityReaderBinding(
    val root: CoordinatorLayout,
    val webViewHeader: AppBarLayout,
    val headerBar: ComposeView,
    val sourceWebviewFragmentContainer: FragmentContainerView,
    val readerWebviewFragmentContainer: FragmentContainerView,
    val tldrContainer: ComposeView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityReaderBinding {
            // The root is inflated without being attached, so parent only supplies layout params.
            // The cast throws if the layout's root is not a CoordinatorLayout.
            val root = inflater.inflate(R.layout.activity_reader, parent, false) as CoordinatorLayout
            // With attachToParent set and a parent given, the root is added here; with no parent,
            // nothing is attached.
            if (attachToParent) parent?.addView(root)
            // Each lookup is asserted with !!, so a layout missing any of these ids throws a
            // NullPointerException at inflate time.
            return ActivityReaderBinding(
                root,
                root.findViewById(R.id.webViewHeader)!!,
                root.findViewById(R.id.headerBar)!!,
                root.findViewById(R.id.source_webview_fragment_container)!!,
                root.findViewById(R.id.reader_webview_fragment_container)!!,
                root.findViewById(R.id.tldrContainer)!!,
            )
        }
    }
}
