package launchers

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * An image picker registered on [fragment] (build it in onCreate): [launch] opens the system
 * picker and the chosen Uri, or null when cancelled, goes to onResult. [logTag] names the caller.
 */
class ResultLauncher(fragment: Fragment, val logTag: String, onResult: (Uri?) -> Unit) {
    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.GetContent()) { onResult(it) }

    fun launch() = launcher.launch("image/*")
}
