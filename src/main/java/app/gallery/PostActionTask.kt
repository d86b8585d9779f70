/*
 * Runs one post menu action, chosen by actionType, against the given handler. Most branches
 * forward straight to a handler method. Type 2 opens the link-post creation screen, and type 3
 * shows a confirmation dialog whose positive button is the only route to deletion. Several numbers
 * repeat the same action, and any unlisted value, such as 14 or -1, reports the post.
 */
package app.gallery

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
import app.enums.FeedType
import app.enums.PromoPlacement
import app.feed4.PostActionHandler
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PostActionTask(
    val actionType: Int,
    val post: UserContentPost,
    val actions: PostActionHandler
) : Function0<Unit> {
    override fun invoke() {
        val (post, actions) = post to actions
        when (actionType) {
            0 -> actions.openProfileSheet(post)
            1 -> actions.reportPost(post)
            2 -> {
                actions.navigator.useSlideAnimation = true
                // The creation screen receives the original post's type and id, with the UGC feed
                // button as promo placement.
                actions.navigator.navigate(
                    CreateLinkPostFragment.newCreateLinkPost(
                        post.type,
                        PromoPlacement.UGC_FEED_BUTTON,
                        post.id
                    )
                )
            }
            3 -> {
                // Asks for confirmation before deleting the post
                val builder = MaterialAlertDialogBuilder(actions.context)
                builder.setTitle(builder.context.getString(R.string.delete_post))
                builder.setMessage(builder.context.getString(R.string.delete_post_confirmation_message))
                // Cancel only dismisses the dialog; nothing is deleted.
                builder.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                builder.setPositiveButton(R.string.delete) { _, _ -> actions.deletePost(post) }
                builder.show()
            }
            4 -> actions.copyPostLink(post)
            // Type 5 shares with a fixed POST feed source, whereas 7, 12 and 13 pass the source
            // held in the handler's interaction context.
            5 -> actions.sharePost(post, SourceMapping(FeedType.POST))
            6 -> actions.openProfileSheet(post)
            7 -> actions.sharePost(post, actions.interactionContext.source)
            8 -> actions.reportPost(post)
            9 -> actions.openPostDetail(post)
            10 -> actions.copyPostLink(post)
            11 -> actions.openPostDetail(post)
            12 -> actions.sharePost(post, actions.interactionContext.source)
            13 -> actions.sharePost(post, actions.interactionContext.source)
            else -> actions.reportPost(post)
        }
    }
}
