/*
 * Sets the read flag on the first run only. That run also re-stores any pending post-upsell entry
 * with its articleId and a true flag, and later runs change nothing.
 */
package app.feed3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class PostUpsellReadEffect(
    val viewModel: PostUpsellViewModel,
    val hasReadFlag: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!hasReadFlag.value) {
            hasReadFlag.value = true
            val pending = viewModel.userSession.holder.postUpsellAfterRead ?: return
            viewModel.userSession.holder.setPostUpsellAfterRead(
                PostUpsellAfterReadState(pending.articleId, true)
            )
        }
    }
}
