package app.threads.avatar

import androidx.fragment.app.Fragment
import app.feed3.DisposableCleanupTask
import app.usercontent.LinkFragmentCallback
import kotlin.jvm.internal.Lambda

// Consolidated multi-method callback for overloaded lambda invocations.
class WireCallback : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * caseId picks the branch that invoke and each helper run, and it fixes the types
     * firstCaptured, secondCaptured and p1 must have. A mismatch fails with ClassCastException at
     * the cast.
     */
    val caseId: Int
    val firstCaptured: Any?
    val secondCaptured: Any?

    constructor(secondCaptured: Any?, caseId: Int, firstCaptured: Any?) : super(1) {
        this.caseId = caseId
        this.secondCaptured = secondCaptured
        this.firstCaptured = firstCaptured
    }

    override fun invoke(p1: Any?): Any {
        return when (caseId) {
            7 -> {
                val fragment = secondCaptured as Fragment
                val callback = firstCaptured as Function1<Any?, Unit>
                // On the activity's FragmentManager, where the editor sends it from a tab or a sheet.
                fragment.requireActivity().supportFragmentManager.setFragmentResultListener("post_created", fragment, LinkFragmentCallback(0, callback)::invoke)
                // This branch returns the cleanup task instead of Unit, so the caller holds the
                // object that ends the "post_created" listening.
                DisposableCleanupTask(9, fragment)
            }
            // The other kinds' branches wait in src/pending (WireCallback.uncreated.kt): nothing built creates them.
            else -> Unit
        }
    }
}
