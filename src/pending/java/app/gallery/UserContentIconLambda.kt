/*
 * Renders one of several fixed icons, or extracts a list item key, depending on the kind chosen at
 * construction. The companion holds one shared instance per kind.
 */
package app.gallery

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.UserContentImage
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.comments.UserPostCommentListItem
import app.commenteditor.ComposeUtils
import app.graphics.ColorPalette
import app.runtime.ComposeRuntime
import app.ui.theme.SocialActionButton
import app.ui.theme.ThemeColors2
import app.ui.content.ImageComposables

internal class UserContentIconLambda(private val kind: Int) {

    @Composable
    fun render() {
        // Any kind other than 0, 1 or 2, including 3, falls through to the placeholder icon.
        when (kind) {
            0 -> ImageComposables.Icon(
                painter = painterResource(R.drawable.chevron_left),
                contentDescription = null,
            )

            // The tint is read from the SmallLocalTextStyle composition local and cast to
            // ThemeColors2, which throws if that local holds another type.
            1 -> ImageComposables.TintedIcon(
                imageVector = ComposeUtils.moreVertIcon(),
                contentDescription = stringResource(R.string.generic_more_options_content_description),
                modifier = Modifier.size(24.dp),
                color = (SocialActionButton.SmallLocalTextStyle.current as ThemeColors2).iconTint,
            )

            2 -> ImageComposables.Icon(
                painter = painterResource(R.drawable.magic_button),
                contentDescription = stringResource(R.string.user_content_image_ai_generated_title_and_content_description),
                modifier = Modifier.size(20.dp),
                colorFilter = ColorPalette.aiBadgeTint,
            )

            else -> ImageComposables.TintedIcon(
                imageVector = ComposeRuntime.currentPlaceholder(),
                contentDescription = null,
            )
        }
    }

    // Kinds 0-3 render an icon; kinds 4 and 5 produce list item keys
    @Composable
    operator fun invoke(index: Any?, value: Any?): Any = when (kind) {
        // index is ignored by every kind; icon kinds return Unit after rendering.
        0, 1, 2, 3 -> { render(); Unit }
        4 -> {
            // The value must be a UserContentImage; its id serves as the key.
            var image = value as UserContentImage
            image.id
        }
        else -> {
            // Every kind from 5 up lands here and needs a UserPostCommentListItem, keyed by its
            // comment's id.
            var item = value as UserPostCommentListItem
            item.comment.id
        }
    }

    /**
     * Shared instances for kinds 0 to 5, so callers reuse one object per kind.
     */
    companion object {
        val backIcon = UserContentIconLambda(0)
        val moreOptions = UserContentIconLambda(1)
        val aiBadge = UserContentIconLambda(2)
        val placeholder = UserContentIconLambda(3)
        val imageGetter = UserContentIconLambda(4)
        val itemGetter = UserContentIconLambda(5)
    }
}
