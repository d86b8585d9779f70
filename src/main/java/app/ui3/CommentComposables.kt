package app.ui3

import android.app.Activity
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import ai.zalvilix.wire.R

/** The app's shared UI helpers that comment, feed and post screens call: toasts, snackbars, separators. */
object CommentComposables {
    /** The start indent of a reply under its parent comment. */
    val indent: Dp = 32.dp

    /** The generic error toast over the fragment; message (generic error message when null); defaults is a caller's unused default mask. */
    @JvmStatic @JvmOverloads fun showGenericErrorToastDefault(fragment: Fragment, message: String? = null, defaults: Int = 0) = showGenericErrorToast(0, fragment, message)

    /** The string resource resId in a toast over the fragment. */
    @JvmStatic fun showFragmentResourceToast(fragment: Fragment, resId: Int, duration: Int) = app.ui3.showFragmentResourceToast(fragment, resId, duration)

    /** A snackbar with message over the fragment's view (not shown yet). */
    @JvmStatic fun showFragmentSnackbar(duration: Int, fragment: Fragment, message: String): Snackbar = Snackbar.make(fragment.requireView(), message, duration)

    /** Shows a long snackbar with message (the generic error message when null) over the fragment's view; defaults is a caller's unused default mask. */
    @JvmStatic @JvmOverloads fun showFragmentSnackbar(fragment: Fragment, message: String? = null, defaults: Int = 0) = showFragmentSnackbar(Snackbar.LENGTH_LONG, fragment, message ?: fragment.getString(R.string.generic_error_message)).show()

    /** Whether the soft keyboard (the IME inset) shows over the activity's window. */
    @JvmStatic fun isKeyboardOpen(activity: Activity): Boolean = ViewCompat.getRootWindowInsets(activity.window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true

    /** A thin full-width divider between list rows. */
    @Composable fun separator() = Divider()
}
