@file:JvmName("Toolbars")

package app.host

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.MaterialToolbar

/**
 * The toolbar that shows [fragment]'s screen: the first MaterialToolbar in its view or in the view
 * of a parent fragment, else in its activity; null when there is none.
 */
fun findToolbar(fragment: Fragment): MaterialToolbar? {
    var current: Fragment? = fragment
    while (current != null) {
        current.view?.let { view -> findIn(view)?.let { return it } }
        current = current.parentFragment
    }
    return fragment.activity?.window?.decorView?.let { findIn(it) }
}

/** As [findToolbar], as an extension of the fragment. */
@JvmName("findToolbarOf")
fun Fragment.findToolbar(): MaterialToolbar? = findToolbar(this)

private fun findIn(view: View): MaterialToolbar? {
    if (view is MaterialToolbar) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) findIn(view.getChildAt(i))?.let { return it }
    }
    return null
}

/** Shows or hides the line under the top app bar, drawn as a one-pixel elevation. */
fun MaterialToolbar.setTopAppBarBorderVisible(visible: Boolean) {
    elevation = if (visible) resources.displayMetrics.density else 0f
}

/** The ComposeView inside the toolbar of this fragment's screen, where toolbar content is shown; null when none is set. */
fun Fragment.getComposeView(): androidx.compose.ui.platform.ComposeView? =
    findToolbar(this)?.findViewById(ai.zalvilix.wire.R.id.toolbar_compose_content)

/** Shows [content] in this toolbar, in a ComposeView added as its child the first time. */
fun MaterialToolbar.setToolbarContent(content: @androidx.compose.runtime.Composable () -> Unit) {
    val view = findViewById(ai.zalvilix.wire.R.id.toolbar_compose_content)
        ?: androidx.compose.ui.platform.ComposeView(context).also {
            it.id = ai.zalvilix.wire.R.id.toolbar_compose_content
            addView(it)
        }
    view.setContent(content)
}
