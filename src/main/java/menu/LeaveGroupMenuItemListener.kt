package menu

import ai.zalvilix.wire.models.responses.GroupLeaveRequest
import ai.zalvilix.wire.threads.groups.ThreadManagerFragment
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.callbacks3.createNavigator
import app.executor.ApiClient.newRequest
import app.network.HttpMethod
import session.userSession

/**
 * The group settings' "leave group" item: posts a [GroupLeaveRequest] for the screen's thread; once
 * it succeeds, reports the "left_thread" result (id under "left_thread_id") and goes back.
 */
class LeaveGroupMenuItemListener(private val fragment: ThreadManagerFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val threadId = fragment.argsLazy.value.threadId
        val builder = newRequest(fragment.userSession())
        builder.method = HttpMethod.POST
        builder.setPath("/threads/group/leave")
        builder.setBody(GroupLeaveRequest(threadId))
        val request = builder.build()
        request.addCallbacks(onSuccess = {
            fragment.setFragmentResult("left_thread", bundleOf("left_thread_id" to threadId))
            createNavigator(fragment).popBackStack(0, null)
        })
        request.enqueue(null)
        return true
    }
}
