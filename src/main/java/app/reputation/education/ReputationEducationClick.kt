/*
 * Works as a click callback for the reputation education screen: action 0 opens a fixed web page
 * in a viewer app through an ACTION_VIEW intent, and every other action value pops the screen
 * through the navigator.
 */
package app.reputation.education

import ai.zalvilix.wire.social.articlecomments.reputation.ReputationEducationFragment
import android.content.Intent
import android.net.Uri
import app.callbacks3.createNavigator

class ReputationEducationClick(
    private val fragment: ReputationEducationFragment,
    private val action: Int,
): () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                // requireContext throws if the fragment is not attached, so this callback may only
                // run while the fragment is attached.
                val context = fragment.requireContext()
                val intent = Intent(Intent.ACTION_VIEW).also {
                    it.data = Uri.parse("https://app.example/community_guidelines.html")
                }
                context.startActivity(intent)
            }
            else -> {
                // Any other action leaves the education screen
                createNavigator(fragment).goBack(0, null)
            }
        }
    }
}
