/*
 * Handles a string callback by checking its argument only with a cast, then ignoring it and
 * opening one profile editor through the given FragmentNavigator. openEditProfile takes precedence
 * and shows EditProfileFragment in bottom sheet arguments with a null focusField. Otherwise
 * isWriter opens the writer editor. Failing both, isSocial chooses between the social onboarding
 * fragment and EditSocialProfileFragment, and the non-sheet paths set animated before navigating.
 */
package app.navigation

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.profile.self.EditProfileFragment
import ai.zalvilix.wire.profile.socialonboarding.EditSocialProfileFragment
import ai.zalvilix.wire.writer.profile.EditWriterProfileFragment
import android.os.Bundle
import app.factory.newSocialOnboardingFragment
import ai.zalvilix.wire.common.fragment.WireFragment as BaseFragment
import kotlin.jvm.internal.Lambda
import app.callbacks3.BottomSheetArgs
import app.callbacks3.FragmentNavigator

class ProfileEditNavLambda(
    @JvmField val openEditProfile: Boolean,
    @JvmField val navigator: FragmentNavigator,
    @JvmField val isWriter: Boolean,
    @JvmField val isSocial: Boolean,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        p1 as String
        val nav = navigator
        if (openEditProfile) {
            val fragment: BaseFragment = EditProfileFragment()
            val bundle = Bundle()
            bundle.putString("focusField", null)
            fragment.setArguments(bundle)
            FragmentNavigator.navigate(nav, fragment, BottomSheetArgs(true), 4)
        } else if (isWriter) {
            nav.animated = true
            FragmentNavigator.navigate(nav, EditWriterProfileFragment(), null, 6)
        } else {
            val fragment: WireComposeFragment = if (isSocial) {
                newSocialOnboardingFragment("profile_settings_edit_profile")
            } else {
                EditSocialProfileFragment()
            }
            nav.animated = true
            FragmentNavigator.navigate(nav, fragment, null, 6)
        }
        return Unit
    }
}
