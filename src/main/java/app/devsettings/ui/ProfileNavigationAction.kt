/*
 * Routes a click on the profile screen to a destination through the given FragmentNavigator. The
 * variant fixed at construction decides both the destination and how the argument is read.
 * Variants 0 and 1 cast the argument to an ArticleFragment or an ArticleComment. Every other
 * variant casts it to a String and passes it to onItemClick, which opens a fixed settings screen
 * or sheet. For unlisted variants, onItemClick opens the profile sheet of the user id in that
 * string.
 */
package app.devsettings.ui

import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.notifications.settings.NotificationSettingsFragment
import ai.zalvilix.wire.preferences.content.ContentPreferencesFragment
import ai.zalvilix.wire.profile.self.DeveloperSettingsFragment
import ai.zalvilix.wire.profile.self.LegalOptionsSheet
import ai.zalvilix.wire.profile.self.AccountOptionsSheet
import ai.zalvilix.wire.profile.self.ReadingHistoryFragment
import ai.zalvilix.wire.threads.HiddenThreadsFragment
import ai.zalvilix.wire.userlist.UserListFragment
import ai.zalvilix.wire.webview.ArticleFragment
import android.os.Bundle
import app.callbacks3.BottomSheetArgs
import app.callbacks3.FragmentNavigator
import app.enums.ContentKind
import app.factory.newProfileSheetForUser
import app.ui.follow.UserListSource
import io.sentry.hints.AppNavigationFactory

class ProfileNavigationAction(
    private val navigator: FragmentNavigator,
    private val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                // Variant 0 receives a ready-made fragment and pushes it unchanged.
                val articleFragment = p1 as ArticleFragment
                navigator.navigate(articleFragment)
            }

            1 -> {
                // The comment's subjectID, not its id, names the article whose comments open; the
                // comment's own id goes along as the third argument.
                val comment = p1 as ArticleComment
                navigator.navigate(
                    AppNavigationFactory.newArticleCommentsFragmentForComment(
                        comment.subjectID, ContentKind.ARTICLE, comment.id,
                    ),
                )
            }

            else -> {
                // The cast throws ClassCastException for a non-String, even though variants 2 to 9
                // never read the value.
                onItemClick(p1 as String)
            }
        }
    }

    /**
     * Reached only for variants other than 0 and 1, so this when starts at 2; only the fallback
     * branch uses the string.
     */
    private fun onItemClick(it: String) {
        when (variant) {
            // Variants 2, 3 and 9 and the fallback navigate with BottomSheetArgs(true); the others
            // push plain fragments.
            2 -> navigator.navigate(DeveloperSettingsFragment(), BottomSheetArgs(true))

            3 -> navigator.navigate(AccountOptionsSheet(), BottomSheetArgs(true))

            4 -> {
                // Variants 4 to 7 turn on the slide animation before pushing; variant 8 does not
                // set it.
                navigator.useSlideAnimation = true
                navigator.navigate(ContentPreferencesFragment())
            }

            5 -> {
                navigator.useSlideAnimation = true
                navigator.navigate(ReadingHistoryFragment())
            }

            6 -> {
                navigator.useSlideAnimation = true
                navigator.navigate(HiddenThreadsFragment())
            }

            7 -> {
                navigator.useSlideAnimation = true
                val notificationSettingsFragment = NotificationSettingsFragment()
                notificationSettingsFragment.arguments =
                    Bundle(1).apply {
                        // The screen receives self_profile_settings under the key source.
                        putString("source", "self_profile_settings")
                    }
                navigator.navigate(notificationSettingsFragment)
            }

            8 -> {
                val userListFragment = UserListFragment()
                userListFragment.arguments =
                    Bundle(1).apply {
                        // The user list receives UserListSource.Blocked as a Parcelable, under the
                        // same key name source that the notification branch uses.
                        putParcelable("source", UserListSource.Blocked)
                    }
                navigator.navigate(userListFragment)
            }

            9 -> navigator.navigate(LegalOptionsSheet(), BottomSheetArgs(true))

            // Any other variant opens the profile sheet of the given user id
            else -> navigator.navigate(newProfileSheetForUser(it), BottomSheetArgs(true))
        }
    }
}
