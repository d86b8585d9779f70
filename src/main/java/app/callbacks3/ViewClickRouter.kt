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
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import com.google.android.material.datepicker.MaterialDatePicker
import invitation.newInvitesFragment
import invites.InvitesSource

/**
 * Click listener shared by several screens; [type] selects the action run on [target].
 */
class ViewClickRouter(val type: Int, val target: Any) : View.OnClickListener {
    /**
     * Each branch casts target to the class its type expects, so a type paired with the wrong
     * target throws ClassCastException. Types above 12 or below 0 all reach the last branch.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> (target as TabHostFragment).handleClick()
            1 -> {
                val fragment = target as HomeFragment
                FragmentNavigation.findNavigator(fragment).push(
                    TabSettingsFragment(),
                    NavigationOptions(true)
                )
            }
            2 -> {
                val fragment = target as SimplifiedLoginForTestsFragment
                val email = (fragment.binding.emailInput as EditText).text.toString()
                fragment.sendLoginCode(
                    email,
                    (fragment.binding.passwordInput as EditText).text.toString()
                )
            }
            3 -> FragmentNavigation.findNavigator(target as SocialOnboardingFragment).popBack(
                0,
                null
            )
            4 -> {
                val fragment = target as SocialFeedFragment
                FragmentNavigation.findNavigator(fragment).push(
                    newInvitesFragment(InvitesSource.FIND_FRIENDS),
                    NavigationOptions(false)
                )
            }
            5 -> FragmentNavigation.findNavigator(target as HiddenThreadsFragment).popBack(
                0,
                null
            )
            6 -> FragmentNavigation.findNavigator(target as PendingThreadsFragment).popBack(
                0,
                null
            )
            7 -> {
                // Clears track overrides of type 1 and shows the "auto" label in the settings list.
                val controlView = (target as db.j_2).g
                val player = controlView.C0
                // With no player, or when b(29) is false, nothing changes and the popup stays
                // open.
                if (player != null && (player as e9.i_2).b(29)) {
                    val currentParameters = (controlView.C0 as l9.e0_2).A()
                    val playerToUse = controlView.C0
                    val builder = t9.h_2(currentParameters)
                    builder.a(1)
                    builder.h(1)
                    val newParameters = t9.i_2(builder)
                    (playerToUse as l9.e0_2).N(newParameters)
                    val autoLabel = controlView.resources.getString(R.string.exo_track_selection_auto)
                    controlView.A.e[1] = autoLabel
                    controlView.F.dismiss()
                }
            }
            8 -> {
                val holder = target as db.p_2
                // Stays -1 unless the holder is bound, its recycler view has an adapter and that
                // adapter is the one in holder.s; -1 dismisses the popup.
                var selectedPosition = -1
                if (holder.s != null) {
                    val recyclerView = holder.r
                    if (recyclerView != null) {
                        val adapter = recyclerView.adapter
                        if (adapter != null) {
                            val adapterPosition = holder.r.J(holder)
                            // A position from a different adapter than the one the holder was
                            // bound with is ignored.
                            if (adapterPosition != -1 && holder.s === adapter) {
                                selectedPosition = adapterPosition
                            }
                        }
                    }
                }
                val controlView = holder.x
                val anchorView = controlView.U
                if (selectedPosition == 0) {
                    // Throws NullPointerException when controlView.U is null; rows 0 and 1 both
                    // need an anchor.
                    controlView.e(controlView.B, anchorView!!)
                } else if (selectedPosition == 1) {
                    controlView.e(controlView.D, anchorView!!)
                } else {
                    controlView.F.dismiss()
                }
            }
            // Unlike type 7, no label is updated here before dismissing.
            9 -> {
                // Clears track overrides of type 3 and ignores every selection flag except bit 1.
                val controlView = (target as db.j_2).g
                val player = controlView.C0
                if (player != null && (player as e9.i_2).b(29)) {
                    val currentParameters = (controlView.C0 as l9.e0_2).A()
                    val playerToUse = controlView.C0
                    val builder = t9.h_2(currentParameters)
                    builder.a(3)
                    builder.v = -3
                    val newParameters = t9.i_2(builder)
                    (playerToUse as l9.e0_2).N(newParameters)
                    controlView.F.dismiss()
                }
            }
            10 -> {
                (target as MaterialDatePicker<*>).F0()
                throw NullPointerException()
            }
            11 -> {
                val delegate = target as gh.d_2
                val editText = delegate.i
                if (editText != null) {
                    editText.text?.clear()
                    delegate.q()
                }
            }
            12 -> (target as gh.k_2).u()
            else -> {
                val delegate = target as gh.u_2
                val textView = delegate.f
                if (textView != null) {
                    // selectionEnd is read before the transformation method changes and restored
                    // afterwards, so the cursor keeps its place.
                    val cursorPos = textView.selectionEnd
                    // Masked text becomes plain; any other state, including no transformation,
                    // becomes masked.
                    if (delegate.f != null && delegate.f.transformationMethod is PasswordTransformationMethod) {
                        delegate.f.transformationMethod = null
                    } else {
                        delegate.f.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when there is no selection, and that value is not
                    // restored.
                    if (cursorPos >= 0) {
                        delegate.f.setSelection(cursorPos)
                    }
                    delegate.q()
                }
            }
        }
    }
}
