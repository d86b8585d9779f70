package hostbinding

import android.widget.FrameLayout

/** View binding for R.layout.fragment_internal_bottom_sheet_host, whose root is its only view. */
class FragmentInternalBottomSheetHostBinding(
    val root: FrameLayout,
    val internalBottomSheetHostContainer: FrameLayout,
)
