package app.callbacks3

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.navigation.TabHostFragment
import ai.zalvilix.wire.feed.HomeFragment
import ai.zalvilix.wire.feed.setttings.TabSettingsFragment
import ai.zalvilix.wire.login.test.SimplifiedLoginForTestsFragment
import ai.zalvilix.wire.profile.socialonboarding.SocialOnboardingFragment
import ai.zalvilix.wire.social.feed.SocialFeedFragment
import ai.zalvilix.wire.threads.HiddenThreadsFragment
import ai.zalvilix.wire.threads.PendingThreadsFragment
import android.view.View
import app.wire.util.WireUtils.Companion.newInvitesFragment
import invites.InviteVariant as InvitesSource

/**
 * Click listener shared by several screens; [type] selects the action run on [target].
 */
class ViewClickRouter(val type: Int, val target: Any) : View.OnClickListener {
    /**
     * Each branch casts target to the class its type expects, so a type paired with the wrong
     * target throws ClassCastException. Other types throw.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> (target as TabHostFragment).consumeBackPress()
            1 -> {
                val fragment = target as HomeFragment
                createNavigator(fragment).push(
                    TabSettingsFragment(),
                    BottomSheetArgs(true)
                )
            }
            2 -> {
                val fragment = target as SimplifiedLoginForTestsFragment
                val email = fragment.binding.simplifiedLoginNumber.text.toString()
                fragment.sendLoginCode(
                    email,
                    fragment.binding.simplifiedLoginCode.text.toString()
                )
            }
            3 -> createNavigator(target as SocialOnboardingFragment).goBack(
                0,
                null
            )
            4 -> {
                val fragment = target as SocialFeedFragment
                createNavigator(fragment).push(
                    newInvitesFragment(InvitesSource.FIND_FRIENDS),
                    BottomSheetArgs(false)
                )
            }
            5 -> createNavigator(target as HiddenThreadsFragment).goBack(
                0,
                null
            )
            6 -> createNavigator(target as PendingThreadsFragment).goBack(
                0,
                null
            )
            // Types 7 and up were inlined library click handlers (media player controls, date
            // picker, text field end icons); the app creates only types 0 to 6.
            else -> throw IllegalArgumentException("Unknown ViewClickRouter type " + type)
        }
    }
}
