package app.ui3

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import ai.zalvilix.wire.R

/** Toast length for the app's Snackbar-style durations: -1 (Snackbar.LENGTH_SHORT) is short, any other long. */
fun toastLength(duration: Int): Int = if (duration == -1) Toast.LENGTH_SHORT else Toast.LENGTH_LONG

/** Shows message in a toast over the fragment's context. */
fun showFragmentToast(duration: Int, fragment: Fragment, message: String) = Toast.makeText(fragment.requireContext(), message, toastLength(duration)).show()

/** Shows the string resource resId in a toast over the fragment's context. */
fun showFragmentResourceToast(fragment: Fragment, resId: Int, duration: Int) = showFragmentToast(duration, fragment, fragment.getString(resId))

/** showFragmentResourceToast with the fragment as receiver. */
@JvmName("showFragmentResourceToastOn")
fun Fragment.showFragmentResourceToast(resId: Int, duration: Int) = showFragmentResourceToast(this, resId, duration)

/** Shows the string resource resId in a toast over the activity. */
fun Context.showActivityResourceToast(resId: Int, duration: Int = 0) = Toast.makeText(this, getString(resId), toastLength(duration)).show()

/** Shows message (the generic error message when null) in a toast. */
fun showGenericErrorToast(duration: Int, fragment: Fragment, message: String?) = showFragmentToast(duration, fragment, message ?: fragment.getString(R.string.generic_error_message))

/** The generic error toast, long, with the fragment as receiver. */
@JvmName("showGenericErrorToastDefaultOn")
fun Fragment.showGenericErrorToastDefault(message: String? = null) = showGenericErrorToast(0, this, message)

/** The generic error toast, long. */
fun showGenericErrorToastDefault(fragment: Fragment) = fragment.showGenericErrorToastDefault()

/** A dialog with message and an OK button over the fragment's activity; theme 0 is the activity's dialog theme. */
fun showMessageDialog(theme: Int, fragment: Fragment, message: String) = AlertDialog.Builder(fragment.requireContext(), theme).setMessage(message).setPositiveButton(android.R.string.ok, null).show()

/** Shows the string [resId] in a snackbar over the fragment's view; [duration] is a Snackbar length (-1 short). */
fun showSnackbar(fragment: Fragment, resId: Int, duration: Int) = com.google.android.material.snackbar.Snackbar.make(fragment.requireView(), resId, duration).show()
