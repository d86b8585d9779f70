package results

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.callbacks3.createNavigator

/** The result channel of [fragment]'s screen. */
fun fragmentResult(fragment: Fragment) = FragmentResult(fragment)

/** Hands a screen's result (code and data, under the key "result") to its opener and closes the screen. */
class FragmentResult(private val fragment: Fragment) {
    fun deliver(code: Int, data: android.os.Bundle?) {
        fragment.setFragmentResult("result", bundleOf("code" to code, "data" to data))
        createNavigator(fragment).popBackStack(0, null)
    }
}
