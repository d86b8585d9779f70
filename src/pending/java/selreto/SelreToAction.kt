package selreto

import ai.zalvilix.wire.profile.selreto.AddEmailFragment
import app.callbacks3.createNavigator
import app.ui2.findBottomSheetBehavior

/**
 * Zero-argument callback whose action is chosen by index; the constants below name the indices
 * SelreToContent passes in.
 */
class SelreToAction(
    private val fragment: AddEmailFragment,
    private val index: Int,
) : () -> Any? {
    fun dispatch() {
        // Index 1 has no named constant, and indices 2 and 5 fall to the else branch and navigate.
        when (index) {
            0 -> {
                fragment.isSaving.value = false
            }
            1 -> {
                fragment.pendingEmail.value = null
            }
            3 -> {
                fragment.isSaving.value = true

                // When hosted in a bottom sheet, update the sheet as well
                findBottomSheetBehavior(fragment)?.K(3)
            }
            4 -> fragment.googleSignInDelegate.startOneTap()
            else -> fragment.createNavigator().navigate(0, null)
        }
    }

    // Indices 0..5 run an action; any other index reads the "expand_bottom_sheet" argument
    override fun invoke(): Any? = if (index in 0..5) dispatch() else fragment.requireArguments().getBoolean("expand_bottom_sheet")

    companion object {
        const val BACK_FROM_CONFIRMATION = 0

        const val SAVE_EMAIL = 3

        const val GOOGLE_CONTINUE = 4
    }
}
