/*
 * Draws the comments button icon inside an action box, passing the two stored paddings and the
 * comments content description to FeedDelegate.IconToggle.
 */
package app.post.actions

import ai.zalvilix.wire.R
import cl.TripleArgFunction
import h5.ComposeSession
import h5.ComposeSessionImpl
import h6.ResourceResolver
import p4.ActionBoxScope

class CommentsButtonContent(val horizontalPadding: Int, val verticalPadding: Float) : TripleArgFunction {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        receiver as ActionBoxScope
        val composer = composerArg as ComposeSession
        val changed = (changedArg as Number).toInt()
        // For changed 16, 16 and 0x51 gives 16, so a skipping composer jumps to the end; for
        // changed 17 the mask gives 17 and the icon is drawn.
        if ((changed and 0x51) == 16 && (composer as ComposeSessionImpl).isSkipping()) {
            (composer as ComposeSessionImpl).skipToEnd()
        } else {
            FeedDelegate.IconToggle(ResourceResolver.getPainter(R.drawable.sf_bubble_right, composer), 0L, ResourceResolver.getString(R.string.user_content_post_comments_content_description, composer), horizontalPadding, verticalPadding, 0f, composer, 8, 34)
        }
        return Unit
    }
}
