package tasks

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs one task at a time in [fragment]'s lifecycle scope; [finish] lets the next one start. */
class TaskRunner(private val fragment: Fragment) {
    private var job: Job? = null

    fun execute(task: suspend (CoroutineScope) -> Unit) {
        if (job != null) return
        job = fragment.lifecycleScope.launch { task(this) }
    }

    fun finish() {
        job = null
    }

    companion object {
        fun from(fragment: Fragment) = TaskRunner(fragment)
    }
}
