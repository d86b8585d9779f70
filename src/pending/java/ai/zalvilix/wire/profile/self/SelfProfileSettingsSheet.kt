/*
 * Builds a bottom-sheet settings menu for the signed-in user's own profile as one scrollable
 * Compose column of ProfileSettingRow entries. Which rows appear depends on two flags read from
 * the user session while composing: isInSocialMainGate and the current user's isDeveloper. Most
 * row handlers close the sheet through the router and then push a destination fragment. Others
 * open an external viewer, start feedback capture, reset onboarding progress and restart at login,
 * or confirm sign-out in a dialog. The fragment holds no fields of its own: every handler looks up
 * the router and the session again from the fragment when it runs.
 */
package ai.zalvilix.wire.profile.self

import ai.zalvilix.wire.R
import ai.zalvilix.wire.activity.PushSettingsFragment
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.common.navigation.BottomSheetUtils
import ai.zalvilix.wire.feed.subscription.PublisherSubscriptionFragment
import ai.zalvilix.wire.login.LoginActivity
import ai.zalvilix.wire.threads.HiddenThreadsFragment
import ai.zalvilix.wire.userlist.UserListFragment
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import analytics.Analytics
import feedback.rageShake
import nux.NuxStep
import router.DefaultTransitionOptions
import router.NavControllerLocator
import router.SlideTransitionOptions
import rows.ProfileSettingRow
import session.FragmentSessions
import userlists.UserListSource

class SelfProfileSettingsSheet : WireComposeFragment() {

    /**
     * Runs on every start, so the sheet settings are applied again each time the fragment becomes
     * visible. Both lookups use safe calls, so nothing happens when the fragment has no
     * bottom-sheet host or behavior.
     */
    override fun onStart() {
        super.onStart()
        BottomSheetUtils.bottomSheetHost(this)?.setSheetState(8)
        BottomSheetUtils.bottomSheetBehavior(this)?.H = true
    }

    @Composable
    override fun Content() {
        // These values are captured when the content is composed. The reset-NUX handler below
        // reads isInSocialMainGate again at click time instead of using this captured value.
        val isDeveloper = FragmentSessions.userSession(this).state.currentUser.isDeveloper
        val isInSocialMainGate = FragmentSessions.userSession(this).state.isInSocialMainGate

        // The interop connection passes this column's scroll deltas to the enclosing view-based
        // nested-scrolling parent, such as a bottom sheet. It must come before verticalScroll in
        // the modifier chain so that the parent sees the scroll.
        Column(
            modifier = Modifier
                .nestedScroll(rememberNestedScrollInteropConnection())
                .verticalScroll(rememberScrollState()),
        ) {
            // Shown only inside the social main gate. Unlike the other navigation rows, this one
            // pushes the editor first and dismisses the sheet afterwards.
            if (isInSocialMainGate) {
                ProfileSettingRow(
                    iconResId = R.drawable.edit,
                    titleResId = R.string.edit_profile,
                    onValueChange = {
                        val router = NavControllerLocator.router(this@SelfProfileSettingsSheet)
                        router.push(
                            EditProfileFragment().apply {
                                // The key is stored with a null value, so a getString lookup on it
                                // returns null, the same as if the key were absent.
                                arguments = Bundle().apply { putString("focusField", null) }
                            },
                            SlideTransitionOptions(true),
                        )
                        NavControllerLocator.router(this@SelfProfileSettingsSheet).dismiss(0, null)
                    },
                )
            }
            // Shown to every user. The IN_NUX flag is set to false so the subscription screen
            // opens in its normal mode rather than as an onboarding step.
            ProfileSettingRow(
                iconResId = R.drawable.lock,
                titleResId = R.string.publisher_subscription,
                onValueChange = {
                    NavControllerLocator.router(this@SelfProfileSettingsSheet).dismiss(0, null)
                    val router = NavControllerLocator.router(this@SelfProfileSettingsSheet)
                    router.push(
                        PublisherSubscriptionFragment().apply {
                            arguments = Bundle().apply { putBoolean("IN_NUX", false) }
                        },
                        SlideTransitionOptions(true),
                    )
                },
            )
            // Gated like the edit row, but it uses the default transition instead of the slide
            // used by most other rows.
            if (isInSocialMainGate) {
                ProfileSettingRow(
                    iconResId = R.drawable.archive,
                    titleResId = R.string.inbox_hidden_messages_nav_item_title,
                    onValueChange = {
                        NavControllerLocator.router(this@SelfProfileSettingsSheet).dismiss(0, null)
                        NavControllerLocator.router(this@SelfProfileSettingsSheet).push(HiddenThreadsFragment(), DefaultTransitionOptions)
                    },
                )
            }
            // Dismisses the sheet before pushing, which is the order most rows here follow.
            ProfileSettingRow(
                iconResId = R.drawable.book,
                titleResId = R.string.content_request,
                onValueChange = {
                    NavControllerLocator.router(this@SelfProfileSettingsSheet).dismiss(0, null)
                    NavControllerLocator.router(this@SelfProfileSettingsSheet).push(ContentRequestFragment(), SlideTransitionOptions(true))
                },
            )
            // Follows the same dismiss-then-push pattern with a slide transition.
            ProfileSettingRow(
                iconResId = R.drawable.book_open,
                titleResId = R.string.blocked_publishers,
                onValueChange = {
                    NavControllerLocator.router(this@SelfProfileSettingsSheet).dismiss(0, null)
                    NavControllerLocator.router(this@SelfProfileSettingsSheet).push(PublisherSettingsFragment(), SlideTransitionOptions(true))
                },
            )
            // Dismisses the sheet, then logs a click event with an empty property map, then hands
            // a document URL to whatever app handles ACTION_VIEW. The safe call on context means
            // nothing is launched if the fragment is no longer attached when this runs.
            ProfileSettingRow(
                iconResId = R.drawable.info,
                titleResId = R.string.terms_of_service,
                onValueChange = {
                    NavControllerLocator.router(this@SelfProfileSettingsSheet).dismiss(0, null)
                    Analytics.forSession(FragmentSessions.userSession(this@SelfProfileSettingsSheet))
                        .logEvent(emptyMap(), "profile_setting_terms_of_service_clicked")
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/tos.pdf"))
                    context?.startActivity(intent)
                },
            )
            // Same pattern as the terms row, with its own analytics event name and document URL.
            ProfileSettingRow(
                iconResId = R.drawable.shield,
                titleResId = R.string.privacy_policy,
                onValueChange = {
                    NavControllerLocator.router(this@SelfProfileSettingsSheet).dismiss(0, null)
                    Analytics.forSession(FragmentSessions.userSession(this@SelfProfileSettingsSheet))
                        .logEvent(emptyMap(), "profile_setting_privacy_policy_clicked")
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy.pdf"))
                    context?.startActivity(intent)
                },
            )
            // Shown to every user regardless of either flag.
            ProfileSettingRow(
                iconResId = R.drawable.bell,
                titleResId = R.string.push_settings,
                onValueChange = {
                    NavControllerLocator.router(this@SelfProfileSettingsSheet).dismiss(0, null)
                    NavControllerLocator.router(this@SelfProfileSettingsSheet).push(PushSettingsFragment(), SlideTransitionOptions(true))
                },
            )
            // Shown only inside the social main gate, and it uses the default transition like the
            // hidden-threads row.
            if (isInSocialMainGate) {
                ProfileSettingRow(
                    iconResId = R.drawable.user_x,
                    titleResId = R.string.blocked_users,
                    onValueChange = {
                        NavControllerLocator.router(this@SelfProfileSettingsSheet).dismiss(0, null)
                        val router = NavControllerLocator.router(this@SelfProfileSettingsSheet)
                        router.push(
                            UserListFragment().apply {
                                // The Bundle is sized for its single entry. The list source is
                                // passed as a Parcelable, which tells the shared UserListFragment
                                // which list to show.
                                arguments = Bundle(1).apply { putParcelable("source", UserListSource.BLOCKED_USER) }
                            },
                            DefaultTransitionOptions,
                        )
                    },
                )
            }
            // This row and the reset row below are rendered only when the current user is flagged
            // as a developer.
            if (isDeveloper) {
                ProfileSettingRow(
                    iconResId = R.drawable.tool,
                    titleResId = R.string.developer_settings,
                    onValueChange = {
                        NavControllerLocator.router(this@SelfProfileSettingsSheet).dismiss(0, null)
                        NavControllerLocator.router(this@SelfProfileSettingsSheet).push(DeveloperSettingsFragment(), SlideTransitionOptions(true))
                    },
                )
            }
            // This row never dismisses the sheet. Finishing the activity at the end of the handler
            // tears the sheet down along with it.
            if (isDeveloper) {
                ProfileSettingRow(
                    iconResId = R.drawable.repeat,
                    titleResId = R.string.reset_nux,
                    onValueChange = {
                        if (FragmentSessions.userSession(this@SelfProfileSettingsSheet).state.isInSocialMainGate) {
                            // Inside the gate, all six steps are queued. Outside the gate, only
                            // three are queued: interests, subscribed publishers and push.
                            FragmentSessions.userSession(this@SelfProfileSettingsSheet).state.needsNuxSteps = setOf(
                                NuxStep.INTERESTS,
                                NuxStep.TOPIC_TRAINER,
                                NuxStep.USERNAME,
                                NuxStep.PUSH,
                                NuxStep.CONTACTS,
                                NuxStep.SUBSCRIBED_PUBLISHERS,
                            )
                        } else {
                            FragmentSessions.userSession(this@SelfProfileSettingsSheet).state.needsNuxSteps = setOf(
                                NuxStep.INTERESTS,
                                NuxStep.SUBSCRIBED_PUBLISHERS,
                                NuxStep.PUSH,
                            )
                        }
                        FragmentSessions.userSession(this@SelfProfileSettingsSheet).state.finishedNuxSteps.apply {
                            // Clearing first means no earlier progress survives the reset. For
                            // example, on API 31 the finished set ends as just {PUSH}, while on
                            // API 34 it ends empty, so push is asked again.
                            clear()
                            // API 33 is the level at which posting notifications became a runtime
                            // permission.
                            if (Build.VERSION.SDK_INT < 33) {
                                // Below API 33 the push step counts as already finished.
                                add(NuxStep.PUSH)
                            }
                        }
                        val activity = requireActivity()
                        startActivity(Intent(activity, LoginActivity::class.java))
                        activity.finish()
                    },
                )
            }
            // Available to every user. It closes the sheet first and then starts feedback capture
            // with the current session and the host activity.
            ProfileSettingRow(
                iconResId = R.drawable.radio,
                titleResId = R.string.send_feedback,
                onValueChange = {
                    NavControllerLocator.router(this@SelfProfileSettingsSheet).dismiss(0, null)
                    rageShake.start(
                        FragmentSessions.userSession(this@SelfProfileSettingsSheet),
                        requireActivity(),
                        null,
                        null,
                    )
                },
            )
            // This is the inverse of the edit-profile gate and uses the same icon. Users outside
            // the gate get account options in that position instead.
            if (!isInSocialMainGate) {
                ProfileSettingRow(
                    iconResId = R.drawable.edit,
                    titleResId = R.string.account_options,
                    onValueChange = {
                        NavControllerLocator.router(this@SelfProfileSettingsSheet).dismiss(0, null)
                        NavControllerLocator.router(this@SelfProfileSettingsSheet).push(AccountOptionsSheet(), SlideTransitionOptions(true))
                    },
                )
            }
            // The only row drawn in a distinct content color. The activity and session are
            // captured before the sheet is dismissed, so the dialog is tied to the activity and
            // not to this fragment.
            ProfileSettingRow(
                iconResId = R.drawable.log_out,
                titleResId = R.string.sign_out,
                contentColor = colorResource(R.color.ios_system_red),
                onValueChange = {
                    val activity = requireActivity()
                    val userSession = FragmentSessions.userSession(this@SelfProfileSettingsSheet)
                    AlertDialog.Builder(activity).apply {
                        // The comparison with true treats a null flag like false, so unknown phone
                        // status gets the plain title with no message.
                        if (userSession.state.currentUser.missingPhoneNumber == true) {
                            setTitle(activity.getString(R.string.sign_out_dialog_no_phone_title))
                            setMessage(activity.getString(R.string.sign_out_dialog_no_phone_description))
                        } else {
                            setTitle(activity.getString(R.string.sign_out_dialog_title))
                        }
                        // Cancel is bound to the positive button slot and sign-out to the negative
                        // one. Only the sign-out button calls userSession.signOut with the
                        // captured activity.
                        setPositiveButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                        setNegativeButton(R.string.sign_out) { _, _ -> userSession.signOut(activity) }
                        show()
                    }
                    NavControllerLocator.router(this@SelfProfileSettingsSheet).dismiss(0, null)
                },
            )
        }
    }
}
