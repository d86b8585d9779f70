/*
 * Inflates or binds fragment_bottom_sheet_host, a LinearLayout holding the header bar ComposeView
 * and the container for the sheet's content.
 */
package ai.zalvilix.wire.databinding

import ai.zalvilix.wire.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView

/** View binding for R.layout.fragment_bottom_sheet_host: the header bar above the sheet's container. */
class FragmentBottomSheetHostBinding(
    val root: LinearLayout,
    val bottomSheetHostContainer: FrameLayout,
    val headerBar: ComposeView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBottomSheetHostBinding {
            // parent lends layout params only; attaching happens on the next line when asked.
            val view = inflater.inflate(R.layout.fragment_bottom_sheet_host, parent, false)
            if (attachToParent) parent?.addView(view)
            // This shares its lookups with bind. bind throws if the root is not a LinearLayout or
            // an id is missing.
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): FragmentBottomSheetHostBinding = FragmentBottomSheetHostBinding(
            view as LinearLayout,
            view.findViewById<FrameLayout>(R.id.bottom_sheet_host_container)!!,
            view.findViewById<ComposeView>(R.id.headerBar)!!,
        )
    }
}
