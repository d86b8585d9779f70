package app.feed5

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import app.callbacks3.createNavigator
import kotlin.jvm.internal.Lambda

// Function0 lambdas over a fragment:
//   [0], [2]-[5] return the fragment itself
//   [1] navigates up when the fragment is added
//   [else] lazily creates the fragment's default ViewModel factory
class FragmentViewModelLambda(
    val kind: Int,
    val fragment: Fragment,
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return fragment
            }
            1 -> {
                // A fragment that is not added does nothing and still returns Unit.
                if (fragment.isAdded) {
                    createNavigator(fragment).popBackStack(0, null)
                }
                return Unit
            }
            2, 3, 4, 5 -> return fragment
            else -> {
                // Throws IllegalStateException with this message when the fragment has no host.
                check(fragment.host != null) {
                    "Can't access ViewModels from detached fragment"
                }
                // The factory is created once and cached on the fragment, so later calls return
                // the same instance.
                return fragment.defaultViewModelProviderFactory
            }
        }
    }
}
