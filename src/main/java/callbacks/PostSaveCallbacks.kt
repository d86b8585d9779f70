package callbacks

import ai.zalvilix.wire.R
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.compose.ui.focus.FocusRequester
import androidx.fragment.app.Fragment
import app.network.ApiError
import results.fragmentResult

/** A saved post edit closes the editor with the result code -1 (OK). */
class PostSavedCallback(private val fragment: Fragment) : (Any?) -> Unit {
    override fun invoke(response: Any?) = fragmentResult(fragment).deliver(-1, null)
}

/** A refused post edit keeps the editor open and says so. */
class PostSaveFailedCallback(private val fragment: Fragment) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        Toast.makeText(fragment.requireContext(), R.string.generic_error_message, Toast.LENGTH_SHORT).show()
    }
}

/** Moves the focus to [focusRequester] when the window gains focus. */
class WindowFocusListener(private val focusRequester: FocusRequester) : ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) focusRequester.requestFocus()
    }
}
