/*
 * A composable lambda object that renders one of two call-to-action labels as text. Index 0 uses
 * the friends call string, and any other index uses the post call string; FRIENDS_BUTTON and
 * POST_BUTTON are the shared instances. invoke unpacks the three generic arguments and hands them
 * to renderButton. renderButton may skip its group; otherwise it resolves the string, reads the
 * card-shape composition local and draws the label in the labelMedium style.
 */
package app.links

import ai.zalvilix.wire.R
import app.reading.ui.LambdaBase
import app.ui.content.AppText
import app.ui.theme.AppTextStyles
import app.ui.theme.SocialActionButton
import functions.ComposeFunction3
import layout.LazyScopeItem
import resources.ResourceResolver
import runtime.ComposeDefaults
import runtime.Composer
import runtime.ComposerImpl
import runtime.CompositionLocalKey
import runtime.LocalizationKey

class FeedCallToActionButton(val index: Int) : LambdaBase(3), ComposeFunction3 {
    /**
     * The arguments come in this order: lazy item scope, composer, then change flags as a number;
     * a wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        renderButton(p1 as LazyScopeItem, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }

    /**
     * Both branches run the same steps and differ only in the string resource.
     */
    fun renderButton(scope: LazyScopeItem, composer: Composer, flags: Int) {
        when (index) {
            0 -> {
                // Nothing changed: let the composer skip this group.
                if ((flags and 0x51) == 0x10) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val defaultKey: CompositionLocalKey = ComposeDefaults.defaultKey
                val label: String =
                    ResourceResolver.stringResource(
                        R.string.user_content_link_feed_call_for_friends,
                        composer,
                    )
                // Reads the composer's value for styleKey; the cast fails unless that value is
                // AppTextStyles.
                val styleKey: LocalizationKey = SocialActionButton.LocalCardShape
                (((composer as ComposerImpl).consume(styleKey)) as AppTextStyles).javaClass
                // Draws the resolved label through AppText with AppTextStyles.labelMedium, passing
                // the same composer.
                AppText.text(
                    label,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    AppTextStyles.labelMedium,
                    composer,
                    0,
                    0,
                    65534,
                )
                return
            }

            else -> {
                // Nothing changed: let the composer skip this group.
                if ((flags and 0x51) == 0x10) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val defaultKey: CompositionLocalKey = ComposeDefaults.defaultKey
                val label: String =
                    ResourceResolver.stringResource(
                        R.string.user_content_link_feed_call_for_post,
                        composer,
                    )
                val styleKey: LocalizationKey = SocialActionButton.LocalCardShape
                (((composer as ComposerImpl).consume(styleKey)) as AppTextStyles).javaClass
                // The same call as in the friends branch, with the post label.
                AppText.text(
                    label,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    AppTextStyles.labelMedium,
                    composer,
                    0,
                    0,
                    65534,
                )
                return
            }
        }
    }

    companion object {
        /**
         * Shared instances, so each call site reuses one object per label.
         */
        val FRIENDS_BUTTON: FeedCallToActionButton = FeedCallToActionButton(0)

        val POST_BUTTON: FeedCallToActionButton = FeedCallToActionButton(1)
    }
}
