/*
 * Serves as either a key extractor or a composable body, chosen by variant. Variants 4 and 5
 * return the id of a HeadlineCluster or a UserContentPost. Variants 1 to 3 render and return Unit,
 * and 0, 6 and any other value return an ArticleViewModel's articleId. p1 is ignored when
 * extracting, and the companion holds one shared instance per variant except 3.
 */
package app.feed3

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.NUXTrayOption
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.models.responses.HeadlineCluster
import app.enums.PremiumFeature
import app.keys.TrayKeys
import app.ui.theme.AppColors
import app.ui.theme.ThemeColors
import app.ui3.CommentComposables

class TrayLambda(@JvmField val variant: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> {
                val item = p2 as ArticleViewModel
                item.articleId
            }
            1 -> {
                // Here p2 is the changed-flags number, not an item; a non-Number throws
                // ClassCastException.
                renderContent(p1 as h5.m_2, (p2 as Number).toInt())
                Unit
            }
            2 -> {
                renderContent(p1 as h5.m_2, (p2 as Number).toInt())
                Unit
            }
            3 -> {
                renderContent(p1 as h5.m_2, (p2 as Number).toInt())
                Unit
            }
            4 -> {
                val item = p2 as HeadlineCluster
                item.id
            }
            5 -> {
                val item = p2 as UserContentPost
                item.id
            }
            else -> {
                val item = p2 as ArticleViewModel
                item.articleId
            }
        }
    }

    fun renderContent(composer: h5.m_2, changedFlags: Int) {
        // Nothing changed and the composer may skip: leave the group as it is
        if ((changedFlags and 0xb) == 2) {
            val impl = composer as h5.y_2
            if (impl.B()) {
                impl.U()
                return
            }
        }
        when (variant) {
            1 -> {
                // Loads the icon and its description from resources and tints them with the
                // iconTint of the AppColors read for ThemeColors.LocalColors.
                val icon = h6.v_2.m0(R.drawable.x, composer)
                val description = h6.v_2.y0(R.string.user_content_ideas_tray_dismiss_content_description, composer)
                val color = ((composer as h5.y_2).l(ThemeColors.LocalColors) as AppColors).iconTint
                b5.j2_2.a(
                    392,
                    0,
                    color,
                    composer,
                    androidx.compose.foundation.layout.d_2.o(s5.n_2.c, 16f),
                    icon,
                    description
                )
            }
            2 -> {
                val blockPublishersTitle = "Block publishers you don't like"
                val blockPublishersLabel = "Block Publishers"

                val profileTitle = "Complete your profile"
                val profileLabel = "Edit Profile"

                // Builds two fixed options in this order, each with an empty last argument.
                val options = qk.a0_2.h(
                    arrayOf(
                        NUXTrayOption(PremiumFeature.BLOCK_PUBLISHERS, blockPublishersTitle, blockPublishersLabel, ""),
                        NUXTrayOption(PremiumFeature.COMPLETE_PROFILE, profileTitle, profileLabel, "")
                    )
                )

                // Uses tray key 3 and shared callback objects, so every render of this variant
                // sends selections, opens and dismissals to the same handlers.
                NuxTray.render(
                    TrayKeys.of(3L),
                    options,
                    NuxTrayCallbacks.ON_SELECT,
                    NuxTrayActions.ON_OPEN,
                    NuxTrayActions.ON_DISMISS,
                    null,
                    null,
                    null,
                    composer,
                    28080,
                    224
                )
            }
            else -> {
                // From invoke, only variant 3 reaches this, and no companion instance uses variant
                // 3.
                CommentComposables.commentsPlaceholder(composer, 0)
            }
        }
    }

    companion object {
        /**
         * ARTICLE_TEXT and ARTICLE_ID both return articleId, since variants 0 and 6 share that
         * branch.
         */
        @JvmField
        val ARTICLE_TEXT = TrayLambda(0)
        @JvmField
        val TRAY_CONTENT = TrayLambda(1)
        @JvmField
        val NUX_CONTENT = TrayLambda(2)
        @JvmField
        val CLUSTER_ID = TrayLambda(4)
        @JvmField
        val POST_ID = TrayLambda(5)
        @JvmField
        val ARTICLE_ID = TrayLambda(6)
    }
}
