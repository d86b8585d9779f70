/*
 * Builds the app's screen fragments and stores each one's launch values in a Bundle under fixed
 * string keys before returning it. Every factory sets the arguments on a new instance.
 * newShareOrArticleFragment picks between a ShareSheet and an ArticleSheet, and for the article
 * case it hands off to newArticleSheet.
 */
package app.wire.util

import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.feed.FeedFragment
import ai.zalvilix.wire.feed.sheet.ArticleSheet
import ai.zalvilix.wire.game.card.GameCardPopup
import ai.zalvilix.wire.invites.InvitesFragment
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.sharing.ShareSheet
import ai.zalvilix.wire.social.EmojiPickerFragment
import android.os.Bundle
import app.feed.FeedFilter
import app.feed.FeedRefreshMode
import app.invites.InviteLinkArgs
import app.share.ArticleParams
import invites.InviteVariant

/**
 * Factories of the app's screens, each putting its arguments into the fragment's bundle. (The
 * library code the shrinker had merged into this class, and the unused buildInboxThread and newAddEmailFragment, are in
 * commit 70e549c.)
 */
class WireUtils {
    companion object {
        fun newEmojiPickerFragment(messageId: String): EmojiPickerFragment {
            val fragment = EmojiPickerFragment()
            fragment.arguments = (Bundle(1).apply {
                putString("messageId", messageId)
            })
            return fragment
        }

        @JvmStatic fun newFeedFragment(filter: FeedFilter, autoRefreshMode: FeedRefreshMode): FeedFragment {
            val fragment = FeedFragment()
            fragment.arguments = (Bundle(2).apply {
                putParcelable("filter", filter)
                // Stores the enum's ordinal rather than its name, so reordering the
                // FeedRefreshMode constants changes which mode a given int maps back to.
                putInt("auto_load_mode", autoRefreshMode.ordinal)
            })
            return fragment
        }

        fun newArticleSheet(
            source: SourceMapping,
            articleId: String,
            triggeredBy: String,
            quote: String?,
            hasReadLater: Boolean,
            hasWebviewSettings: Boolean,
            hasShare: Boolean,
        ): ArticleSheet {
            val fragment = ArticleSheet()
            // The 7 is only an initial capacity matching the seven puts. A null quote is still
            // stored under its key as null.
            fragment.arguments = (Bundle(7).apply {
                putString("article_id", articleId)
                putParcelable("source", source)
                putString("triggered_by", triggeredBy)
                putBoolean("has_read_later", hasReadLater)
                putBoolean("has_webview_settings", hasWebviewSettings)
                putBoolean("has_share", hasShare)
                putString("quote", quote)
            })
            return fragment
        }

        fun newGameCardPopup(isLevelUp: Boolean): GameCardPopup {
            val popup = GameCardPopup()
            popup.arguments = (Bundle(1).apply {
                putBoolean("arg_is_level_up", isLevelUp)
            })
            return popup
        }

        fun newInvitesFragment(
            variant: InviteVariant = InviteVariant.INVITE_FRIENDS,
            source: String = "unknown",
            referenceId: String? = null,
        ): InvitesFragment {
            val fragment = InvitesFragment()
            fragment.arguments = (Bundle().apply {
                // All three inputs travel as one parcelable InviteLinkArgs under a single key.
                // With no arguments, this holds INVITE_FRIENDS, "unknown" and a null referenceId.
                putParcelable("params", InviteLinkArgs(variant, source, referenceId))
            })
            return fragment
        }

        fun newShareOrArticleFragment(
            source: SourceMapping,
            articleId: String,
            triggeredBy: String,
            quote: String? = null,
            isShare: Boolean,
            hasReadLater: Boolean = true,
            showActionButtons: Boolean = true,
        ): WireFragment =
            if (isShare) {
                // The share path packs every value, including showActionButtons, into a single
                // ArticleParams under one key.
                ShareSheet().apply {
                    arguments = (Bundle(1).apply {
                        putParcelable("article_params", ArticleParams(articleId, source, triggeredBy, quote, hasReadLater, showActionButtons))
                    })
                }
            } else {
                // showActionButtons is not passed on here, and the last two flags are fixed. For
                // example, isShare=false with default hasReadLater gives has_read_later true,
                // has_webview_settings false and has_share true.
                newArticleSheet(source, articleId, triggeredBy, quote, hasReadLater, false, true)
            }
    }
}
