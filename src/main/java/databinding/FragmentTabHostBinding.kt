/*
 * Creates the tab host's binding. inflate builds layout fragment_tab_host without attaching it,
 * adds it to the parent only on request, and passes the root to bind, which finds the toolbar and
 * the container by id.
 */
package databinding

import ai.zalvilix.wire.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.appbar.MaterialToolbar

/** View binding for R.layout.fragment_tab_host: the tab's top app bar above its fragment container. */
class FragmentTabHostBinding(
    val root: LinearLayout,
    val topAppBar: MaterialToolbar,
    val tabHostContainer: FrameLayout,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTabHostBinding {
            val view = inflater.inflate(R.layout.fragment_tab_host, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Works on any view inflated from this layout; a root that is not a LinearLayout, or a
         * missing id, throws.
         */
        @JvmStatic
        fun bind(view: View): FragmentTabHostBinding = FragmentTabHostBinding(
            view as LinearLayout,
            view.findViewById<MaterialToolbar>(R.id.topAppBar)!!,
            view.findViewById<FrameLayout>(R.id.tab_host_container)!!,
        )
    }
}
