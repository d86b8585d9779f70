/*
 * Draws a post's bookmark or like toggle icon inside an action box, picking the filled or outline
 * drawable from liked. Each branch first runs the same skip check and returns early when the
 * composer is skipping. The bookmark icon gets a tint of 0L. The like icon's tint is read from
 * composition locals inside its own composer group.
 */
package app.post.actions

import ai.zalvilix.wire.R
import app.ui.content.ContentOpacity
import app.ui.content.ContentTint
import cl.TripleArgFunction
import h5.ComposeSession
import h5.ComposeSessionImpl
import h6.ResourceResolver
import app.ui.theme.SocialActionButton
import app.ui.theme.ThemeColors2
import p4.ActionBoxScope
import x5.ColorValue

/** Toggle box icon content: [kind] 0 draws the bookmark icon, any other kind the like icon. */
class ToggleBoxContent(val liked: Boolean, val iconSize: Int, val horizontalPadding: Float, val verticalPadding: Float, val kind: Int) : TripleArgFunction {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        receiver as ActionBoxScope
        val composer = composerArg as ComposeSession
        val changed = (changedArg as Number).toInt()
        when (kind) {
            0 -> {
                // Changed 16 gives 16 and 0x51 equal to 16, so a skipping composer ends here with
                // no drawing; changed 17 gives 17 and falls through.
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposeSessionImpl
                    if (impl.isSkipping()) {
                        impl.skipToEnd()
                        return Unit
                    }
                }
                // Liked selects the filled bookmark drawable and not liked selects the outline
                // one.
                FeedDelegate.IconToggle(ResourceResolver.getPainter(if (liked) R.drawable.sf_bookmark_fill else R.drawable.sf_bookmark, composer), 0L, ResourceResolver.getString(R.string.user_content_post_bookmark_content_description, composer), iconSize, horizontalPadding, verticalPadding, composer, 8, 2)
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposeSessionImpl
                    if (impl.isSkipping()) {
                        impl.skipToEnd()
                        return Unit
                    }
                }
                val icon = ResourceResolver.getPainter(if (liked) R.drawable.sf_heart_fill else R.drawable.sf_heart, composer)
                // Each tint path runs inside its own start/end group with a distinct key, so the
                // composer can tell the two conditional branches apart.
                val tint: Long
                if (liked) {
                    val impl = composer as ComposeSessionImpl
                    impl.startGroup(65666824)
                    // When liked, the tint is the accent color of the theme colors provided
                    // through SocialActionButton.SmallLocalTextStyle.
                    tint = (impl.consume(SocialActionButton.SmallLocalTextStyle) as ThemeColors2).accent
                    impl.endGroup(false)
                } else {
                    val impl = composer as ComposeSessionImpl
                    impl.startGroup(65666887)
                    // When not liked, the opacity from ContentOpacity is applied to the tint from
                    // ContentTint.
                    tint = ColorValue.withAlpha((impl.consume(ContentTint.local) as ColorValue).value, (impl.consume(ContentOpacity.local) as Number).toFloat())
                    impl.endGroup(false)
                }
                FeedDelegate.IconToggle(icon, tint, ResourceResolver.getString(R.string.user_content_post_like_content_description, composer), iconSize, horizontalPadding, verticalPadding, composer, 8, 0)
            }
        }
        return Unit
    }
}
