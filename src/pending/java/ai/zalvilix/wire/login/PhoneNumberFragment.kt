/*
 * Shows a phone-number entry screen inside a ComposeView and sends the entered number to an auth
 * request endpoint. onCreateView wraps PhoneNumberContent for this fragment in the wire theme, and
 * renderContent builds the column of instructions, phone field and submit button. renderContent
 * keeps the raw text in a state keyed "userPhoneNumber" and derives a parsed number from it. The
 * button and keyboard action are enabled only when not submitting and the util accepts that parsed
 * number. requestPhoneNumber sets the shared submitting flag to true before sending, so the next
 * render shows loading and disables the action. It picks the user endpoint when a user session
 * exists and the device endpoint otherwise.
 */
package ai.zalvilix.wire.login

import accounts.UserSessions
import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.common.navigation.BottomSheetUtils
import ai.zalvilix.wire.common.session.DeviceSession
import ai.zalvilix.wire.models.responses.RequestAuthResponse
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g1_2
import androidx.compose.ui.platform.h0_2
import androidx.compose.ui.platform.t2_2
import androidx.compose.ui.platform.z0_2
import b2.h3_2
import bc.PhoneNumberUtil
import bc.i_2
import design.Buttons
import design.Paddings
import e2.q_2
import e2.t1_2
import e3.w_2
import e3.y_2
import globals.Globals
import headers.TextDisplays
import k2.b1_2
import nodes.NodeUpdates
import phoneentry.InitialPhoneNumber
import phoneentry.ParsedPhoneNumber
import phoneentry.PhoneNumberChange
import phoneentry.PhoneNumberImeAction
import phoneentry.PhoneNumberStartEffect
import phoneentry.PhoneNumberValidator
import phoneentry.PhoneRequestCallback
import phoneentry.PhoneRequestNumberCallback
import phoneentry.PhoneRequestSessionCallback
import phoneentry.RequestFocusEffect
import phoneentry.RestartPhoneNumberContent
import phoneentry.SessionObserver
import phoneentry.SubmitPhoneNumber
import phonefield.PhoneNumberFields
import q2.Composer
import q2.ComposerImpl
import q2.n1
import q2.r1_2
import q2.v2_2
import q2.x0_2
import q2.z2_2
import requests.ApiRequest
import requests.Requests
import sheets.SheetStates
import support.ComposeSupport
import theme.Themes
import unnamed.NodeGroups
import yc.n_2

class PhoneNumberFragment : WireFragment() {

    /**
     * Read through the typed getter below; the validator, the enable check and the field formatter
     * all use this one instance.
     */
    val phoneNumberUtilLazy = g1_2.b0(3) { PhoneNumberUtil.f(p0()) }
    /**
     * Built from phoneNumberUtil, so the error text and the enable check judge numbers with the
     * same util.
     */
    val phoneNumberValidatorLazy = g1_2.b0(3) { PhoneNumberValidator(phoneNumberUtil) }
    /**
     * Both steps are safe calls, so the value is null when o is null or holds no "selected_topics"
     * array, and P0 only ever sees a non-null array.
     */
    val selectedTopicsLazy = g1_2.b0(3) {
        o?.getLongArray("selected_topics")?.let { n_2.P0(it) }
    }

    /**
     * Written by requestPhoneNumber and read by renderContent for both the enable check and the
     * button's loading state, so one flag drives both.
     */
    val submitting: r1_2 = g1_2.g0(false)

    val phoneNumberUtil: PhoneNumberUtil get() = phoneNumberUtilLazy.value as PhoneNumberUtil

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The screen has no inflated layout; the whole UI comes from composition inside this view.
        return ComposeView(p0()).apply {
            setContent(b1_2.C(-1218630841, { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 2 && composer.t()) {
                    composer.x()
                } else {
                    // The theme content is a PhoneNumberContent bound to this fragment, so
                    // composition reaches back into this instance's util, validator and submitting
                    // flag.
                    Themes.wireTheme(
                        false,
                        b1_2.A(composer, 575075919, PhoneNumberContent(this@PhoneNumberFragment)),
                        composer,
                        48,
                        1
                    )
                }
            }, true))
        }
    }

    /**
     * Changes the sheet only when getBehavior returns a behavior; with null it does nothing.
     */
    override fun configureBottomSheet() {
        BottomSheetUtils.getBehavior(this)?.apply {
            H = true
            C(SheetStates.defaultState())
        }
    }

    companion object {
        const val defaultIndex = 0

        @JvmStatic
        fun renderContent(fragment: PhoneNumberFragment, composer: Composer, changed: Int) {
            val composerImpl: ComposerImpl = composer.p(1521008169)
            // Keyed on Unit, so the key is the same on every pass.
            x0_2.d(Unit, PhoneNumberStartEffect(fragment, null), composerImpl)
            // Holds the text exactly as typed, starting from InitialPhoneNumber.instance; the
            // field below shows it and the parsed number is derived from it.
            val phoneNumberState = h3_2.R(
                arrayOf<Any>(), null, "userPhoneNumber", InitialPhoneNumber.instance, composerImpl, 2
            ) as n1
            val util = fragment.phoneNumberUtil
            composerImpl.e(1157296644)
            val utilChanged = composerImpl.I(util)
            var rememberedNumber = composerImpl.c0()
            val empty = Composer.a_2.a
            // The parsed number is rebuilt when a different util instance arrives or when nothing
            // has been stored yet; otherwise the stored object is reused.
            if (utilChanged || rememberedNumber == empty) {
                rememberedNumber = g1_2.J(ParsedPhoneNumber(fragment, phoneNumberState))
                composerImpl.H0(rememberedNumber)
            }
            composerImpl.S(false)
            val phoneNumber = rememberedNumber as z2_2
            val submitting: v2_2 = fragment.submitting
            // The null test runs before p, so p is never handed a null number. For example,
            // submitting false, a parsed number present and p returning true gives true;
            // submitting true gives false whatever the number.
            val actionEnabled = !(submitting.value as Boolean) &&
                (phoneNumber.value as i_2?) != null &&
                fragment.phoneNumberUtil.p(phoneNumber.value as i_2)
            composerImpl.e(-492369756)
            var rememberedFocus = composerImpl.c0()
            // Unlike the parsed number, this check has no key, so a requester is created only when
            // none is stored and is then reused.
            if (rememberedFocus == empty) {
                rememberedFocus = w_2()
                composerImpl.H0(rememberedFocus)
            }
            composerImpl.S(false)
            val focusRequester = rememberedFocus as w_2
            val modifier = b3.j_2.a_2.j
            val columnModifier = Paddings.screenPadding(t1_2.c(t1_2.e(modifier, 1.0f)), 0.0f, 0.0f, 3)
            val horizontalAlignment = b3.a_2.a_3.m
            composerImpl.e(-483455358)
            val measurePolicy = q_2.a(e2.c_2.c, horizontalAlignment, composerImpl)
            composerImpl.e(-1323940314)
            val density = composerImpl.z(z0_2.e_4) as o4.b_2
            val layoutDirection = composerImpl.z(z0_2.k_3) as o4.j_2
            val viewConfiguration = composerImpl.z(z0_2.o_3) as t2_2
            val nodeFactory = w3.f_2.a_2.b_4
            val columnContent = u3.q_2.b(columnModifier)
            // Composition stops here with invalidApplier and then a NullPointerException when the
            // applier is not a q2.d_2.
            if (composerImpl.a_5 !is q2.d_2) {
                Globals.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.s()
            if (composerImpl.L) {
                composerImpl.r(nodeFactory)
            } else {
                composerImpl.A()
            }
            composerImpl.x = false
            // The measure policy, density and layout direction go to the column node before its
            // content is materialized below.
            g1_2.q0(composerImpl, measurePolicy, w3.f_2.a_2.e_4)
            g1_2.q0(composerImpl, density, w3.f_2.a_2.d_4)
            g1_2.q0(composerImpl, layoutDirection, w3.f_2.a_2.f)
            NodeGroups.materialize(
                0,
                columnContent,
                NodeUpdates.setViewConfiguration(composerImpl, viewConfiguration, w3.f_2.a_2.g, composerImpl),
                composerImpl,
                2058660585,
                -1163856341
            )
            composerImpl.e(-660828301)
            TextDisplays.textDisplay(
                ComposeSupport.stringResource(R.string.nux_phone_instructions, composerImpl),
                null,
                ComposeSupport.stringResource(R.string.nux_phone_instructions_subtitle, composerImpl),
                0,
                null,
                composerImpl,
                0,
                26
            )
            h0_2.j(t1_2.g(modifier, 20), composerImpl, 6)
            // The error text gets both the parsed value, which may be null, and the raw string, so
            // the validator can respond even when nothing parsed.
            val fieldValue = phoneNumberState.value as String
            val onValueChange = PhoneNumberChange(fragment, phoneNumberState)
            // Gets the same actionEnabled computed above, so the keyboard action obeys the same
            // conditions as the button.
            val onImeAction = PhoneNumberImeAction(actionEnabled, fragment, phoneNumber)
            val fieldUtil = fragment.phoneNumberUtil
            PhoneNumberFields.phoneNumberField(
                fieldValue,
                onValueChange,
                onImeAction,
                ComposeSupport.phoneNumberFormat(fieldUtil, composerImpl),
                (fragment.phoneNumberValidatorLazy.value as PhoneNumberValidator).errorText(
                    phoneNumber.value as i_2?,
                    phoneNumberState.value as String,
                    composerImpl
                ),
                y_2.a(modifier, focusRequester),
                composerImpl,
                0,
                0
            )
            // Weight must be positive.
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString())
            }
            val weight = e2.z0_2(true)
            modifier.J0(weight)
            h0_2.j(weight, composerImpl, 0)
            val buttonText = ComposeSupport.stringResource(R.string.nux_phone_button, composerImpl)
            // Mirrors submitting, so the button shows loading for exactly as long as the action is
            // disabled for submission.
            val loading = submitting.value as Boolean
            val buttonModifier = ComposeSupport.padding(t1_2.e(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 16, 7)
            Buttons.navigationButton(
                buttonText,
                SubmitPhoneNumber(fragment, phoneNumber),
                buttonModifier,
                actionEnabled,
                loading,
                null,
                composerImpl,
                384,
                32
            )
            // Observes the device session from inside the composition, on every pass that reaches
            // this point.
            SessionObserver.observe(Globals.deviceSession(), composerImpl, 8)
            // Uses the same requester that is attached to the phone field through y_2.a, so the
            // focus request targets that field.
            x0_2.d(Unit, RequestFocusEffect(focusRequester, null), composerImpl)
            // These closing calls must stay paired one for one with the opening calls above;
            // adding or dropping one misaligns every group that follows.
            composerImpl.S(false)
            composerImpl.S(false)
            composerImpl.S(false)
            composerImpl.S(true)
            composerImpl.S(false)
            composerImpl.S(false)
            // The scope is null on some passes; when it exists, RestartPhoneNumberContent keeps
            // the fragment and the original changed value so this function can be run again.
            val scope = composerImpl.V()
            if (scope != null) {
                scope.d = RestartPhoneNumberContent(fragment, changed)
            }
        }

        @JvmStatic
        fun requestPhoneNumber(fragment: PhoneNumberFragment, phoneNumber: i_2) {
            fragment.submitting.value = true
            val formattedNumber = fragment.phoneNumberUtil.d(phoneNumber, 1)
            val userSession = UserSessions.forFragment(fragment)
            val request: ApiRequest
            if (userSession != null) {
                val builder = Requests.userRequest(userSession)
                builder.method = 1
                builder.path("/auth/phone/request/existing_user")
                builder.params.put("phone_number", formattedNumber)
                builder.responseClass = RequestAuthResponse::class.java
                builder.errorClass = EmptyError::class.java
                request = builder.build()
            } else {
                val session: DeviceSession = Globals.deviceSession()
                val builder = Requests.deviceRequest(session)
                builder.method = 1
                builder.path("/auth/phone/request")
                builder.params.put("phone_number", formattedNumber)
                builder.useAuth = false
                builder.responseClass = RequestAuthResponse::class.java
                builder.errorClass = EmptyError::class.java
                request = builder.build()
            }
            ApiRequest.send(
                request,
                null,
                PhoneRequestCallback(fragment),
                PhoneRequestSessionCallback(userSession, fragment),
                PhoneRequestNumberCallback(formattedNumber, fragment),
                1
            )
            // Bound only after send has been called with all three callbacks.
            request.bindTo(fragment)
        }

        fun newInstance(): PhoneNumberFragment {
            val fragment = PhoneNumberFragment()
            // Each instance starts with its own fresh, empty Bundle rather than a shared one.
            fragment.u0(Bundle())
            return fragment
        }
    }
}
