package messages

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/** Shows [message] in a Snackbar over [fragment]'s view for [duration] (a Snackbar length, e.g. -1 = short). */
fun showMessage(duration: Int, fragment: Fragment, message: String) {
    val view = fragment.view ?: return
    Snackbar.make(view, message, duration).show()
}
