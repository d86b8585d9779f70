/*
 * Binds a settings fragment to a no-argument action whose kind picks what invoke does. Any kind
 * outside 0 to 4 builds the SettingsScreen. It wires kind 1 as the push-permission provider, kind
 * 2 as the push request, two FunctionReferenceAdapters as reset-NUX and feedback, kind 3 as log
 * out and kind 4 as close. Kinds 2 to 4 run performAction for its side effect and return Unit.
 * Kinds 0 and 1 return values.
 */
package app.navigation

import ai.zalvilix.wire.R
import ai.zalvilix.wire.settings.SettingsScreenFragment
import android.os.Build
import callbacks.SignOutClickListener
import dialogs.DialogClickListener
import app.reading.ui.m_2
import navigation.AppNavigation
import app.callbacks3.FunctionReferenceAdapter
import app.session2.UserSessionLookup

class SettingsScreenAction(
    val fragment: SettingsScreenFragment, val kind: Int,
) : m_2(0), Function0<Any?> {
    /**
     * Kind 2 asks the fragment's permission launcher for POST_NOTIFICATIONS, and kind 3 builds the
     * sign-out confirmation with cancel and sign-out buttons. Every other kind, including 4,
     * closes the fragment through AppNavigation.
     */
    fun performAction() {
        val fragment = this.fragment
        when (this.kind) {
            2 -> {
                fragment.notificationPermissionLauncher.a("android.permission.POST_NOTIFICATIONS")
            }
            3 -> {
                val context = fragment.requireActivity()
                val userSession = UserSessionLookup.fromFragment(fragment)
                val builder = pg.b_2(context)
                val user = userSession.userStore.getCurrentUser()
                // Comparing with true means a null hasNoPhoneNumber gets the normal title. Only
                // the no-phone case also sets a description.
                if (user.hasNoPhoneNumber == true) {
                    builder.g(context.getString(R.string.sign_out_dialog_no_phone_title))
                    val description = context.getString(R.string.sign_out_dialog_no_phone_description)
                    builder.a.f = description
                } else {
                    builder.g(context.getString(R.string.sign_out_dialog_title))
                }
                builder.e(R.string.cancel, DialogClickListener(1))
                builder.c(R.string.sign_out, SignOutClickListener(context, 1, userSession))
                builder.a()
            }
            else -> AppNavigation.of(fragment).close(0, null)
        }
    }

    override fun invoke(): Any? {
        val fragment = this.fragment
        when (this.kind) {
            0 -> {
                val context = fragment.requireContext()

                // Below API 33, isGranted is true without any check. On API 33 or later, a result
                // of 0 from y7.g_2.a counts as granted.
                val isAndroid13 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                val isGranted = !isAndroid13 || (y7.g_2.a(context, "android.permission.POST_NOTIFICATIONS") == 0)

                return pd.c_2.r2(isGranted, h5.t3_2.a)
            }
            1 -> {
                // Reads the fragment's stored permission state instead of asking the system. The
                // cast throws if that value is not a Boolean.
                return fragment.pushPermissionState.value.value as Boolean
            }
            2, 3, 4 -> {
                performAction()
                return Unit
            }
            else -> {
                val p1 = FunctionReferenceAdapter(24, fragment)
                val p2 = FunctionReferenceAdapter(25, fragment)
                val p3 = SettingsScreenAction(fragment, 3)
                val p4 = SettingsScreenAction(fragment, 4)
                return SettingsScreen(
                    SettingsScreenAction(fragment, 1), SettingsScreenAction(fragment, 2), p1, p2, p3, p4
                )
            }
        }
    }
}
