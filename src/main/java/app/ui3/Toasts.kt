package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/** Toast helpers used by screens; a duration of 1 means Toast.LENGTH_LONG, anything else LENGTH_SHORT. */
private fun toastLength(duration: Int): Int = if (duration == 1) Toast.LENGTH_LONG else Toast.LENGTH_SHORT

/** Shows the string resource [resId] as a toast over [fragment], if it is attached. */
fun showFragmentResourceToast(fragment: Fragment, resId: Int, duration: Int) {
    val context = fragment.context ?: return
    Toast.makeText(context, resId, toastLength(duration)).show()
}

/** Receiver form of [showFragmentResourceToast]. */
fun Fragment.showFragmentResourceToast(resId: Int, duration: Int) = showFragmentResourceToast(this, resId, duration)

/** Shows [text] as a toast over [fragment], if it is attached. */
fun showFragmentToast(duration: Int, fragment: Fragment, text: String?) {
    val context = fragment.context ?: return
    Toast.makeText(context, text ?: "", toastLength(duration)).show()
}

/** Shows an error [message] as a toast over [fragment]. */
fun showGenericErrorToast(duration: Int, fragment: Fragment, message: String?) = showFragmentToast(duration, fragment, message)

/** Shows the string resource [resId] as a toast in this context (an activity or any other context). */
fun Context.showActivityResourceToast(resId: Int, duration: Int = 0) {
    Toast.makeText(this, resId, toastLength(duration)).show()
}
