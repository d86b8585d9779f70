/*
 * Inflates a layout whose root is a FrameLayout and returns that FrameLayout, wrapped in a
 * binding, as the fragment's view.
 */
package ai.zalvilix.wire.common.navigation

import ai.zalvilix.wire.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import hostbinding.FragmentInternalBottomSheetHostBinding
import androidx.fragment.app.Fragment as x_2

/**
 * Fragment whose view is the single [FrameLayout] of
 * R.layout.fragment_internal_bottom_sheet_host.
 */
class InternalBottomSheetHostFragment : x_2() {
    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View {
        // With attachToRoot false, group only supplies layout params, and the fragment manager
        // attaches the returned view.
        val view = inflater.inflate(R.layout.fragment_internal_bottom_sheet_host, group, false)
            ?: throw NullPointerException("rootView")
        // A root of any other type throws ClassCastException here.
        val layout = view as FrameLayout
        val binding = FragmentInternalBottomSheetHostBinding(layout, layout)
        return binding.root as FrameLayout
    }
}
