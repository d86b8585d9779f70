/*
 * Shows a phone-number login screen. The typed text is parsed with libphonenumber on every change,
 * and submitting is enabled only for a valid, parsed number while no request is running.
 * requestAuth formats the number as E.164. With a user session it takes the existing-user code
 * path; otherwise it POSTs to /auth/phone/request, and a waitlisted number opens
 * OnWaitlistFragment. Both paths post the number as the "phone_number" fragment result, which the
 * listener set in onCreate turns into CallbackAdapter kind 2. isSubmitting is the shared flag that
 * disables the button and shows progress.
 */
package ai.zalvilix.wire.login

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.responses.RequestAuthResponse
import ai.zalvilix.wire.login.waitlist.OnWaitlistFragment
import app.callbacks3.createNavigator
import app.enums.WaitlistStatus
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.nux2.PhoneNumberShownLogger
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import app.nux2.CallbackAdapter
import app.network.HttpMethod
import buttons.LinkButton
import components.WireTextField
import components.newApiRequest
import design.PrimaryButton
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior as bottomSheetBehavior
import app.session2.deviceSession
import modifiers.contentPadding
import phone.PhoneNumberFormatter
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat
import ui.ObserveSession
import util.rememberPhoneRegions
import widgets.ScreenHeader
import androidx.lifecycle.lifecycleScope
import app.session2.UserSessionLookup
import app.ui.wrappers.requestExistingUserCode
import kotlinx.coroutines.launch

class PhoneNumberLoginFragment : WireFragment() {

    /**
     * NONE skips locking; it is read from composition and UI callbacks.
     */
    val phoneNumberUtil by lazy(LazyThreadSafetyMode.NONE) { PhoneNumberUtil.getInstance() }

    val phoneNumberFormatter by lazy(LazyThreadSafetyMode.NONE) {
        PhoneNumberFormatter(phoneNumberUtil)
    }

    /**
     * Set by requestAuth, cleared by the request's onComplete or handed to
     * requestExistingUserCode, and reset whenever the screen is composed again.
     */
    val isSubmitting = mutableStateOf(false)

    /** Set when the existing-user code request failed. */
    val hasError = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A requested code moves on to the code step (CallbackAdapter kind 2) with the number.
        setFragmentResultListener("phone_number") { _, result -> CallbackAdapter(this, 2, result.getString("phone_number")).invoke(null) }
    }

    override fun onViewReady() {
        bottomSheetBehavior(this)?.let {
            it.skipCollapsed = true

            it.peekHeight = app.feed.screenHeightPx()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                LoginScreen()
            }
        }

    @Composable
    fun LoginScreen() {
        // The fragment outlives its view, so a true left over from an earlier request would
        // otherwise keep the button disabled when the view is rebuilt.
        LaunchedEffect(Unit) {
            isSubmitting.value = false
        }
        LaunchedEffect(Unit) { (PhoneNumberShownLogger(this@PhoneNumberLoginFragment, null) as suspend CoroutineScope.() -> Unit).invoke(this) }

        // rememberSaveable keeps the typed text across configuration changes and state restoration
        // under this key.
        val phoneNumber = rememberSaveable(key = "userPhoneNumber") { mutableStateOf("") }
        val phoneNumberInfo = remember(phoneNumberUtil) {
            derivedStateOf {
                runCatching {
                    // With a null default region, only input in international form with a leading
                    // + parses; "+1 202 555 0100" parses, while "2025550100" throws and becomes
                    // null.
                    phoneNumberUtil.parse(phoneNumber.value, null)
                }.getOrNull()
            }
        }

        // A number can parse but still fail isValidNumber, for example when it is too short for
        // its country, which keeps the button disabled.
        val canSubmit = !isSubmitting.value &&
            phoneNumberInfo.value != null &&
            phoneNumberUtil.isValidNumber(phoneNumberInfo.value)

        val focusRequester = remember { FocusRequester() }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding()
                .contentPadding()
        ) {
            ScreenHeader(
                stringResource(R.string.nux_phone_instructions),
                subtitle = stringResource(R.string.nux_phone_instructions_subtitle),
            )

            Spacer(modifier = Modifier.height(20.dp))

            WireTextField(
                phoneNumber.value,
                { onChanged -> phoneNumber.value = onChanged },
                { if (canSubmit) requestAuth(phoneNumberInfo.value) },
                rememberPhoneRegions(phoneNumberUtil),
                phoneNumberFormatter.getFormattedPhoneNumber(
                    phoneNumberInfo.value,
                    phoneNumber.value
                ),
                Modifier.focusRequester(focusRequester),
            )

            Spacer(modifier = Modifier.height(24.dp))

            LinkButton(onClick = { }) {
                BasicText(stringResource(R.string.nux_phone_support))
            }

            // Inside the Column, weight takes the leftover height, pushing the button to the
            // bottom above the keyboard.
            Spacer(modifier = Modifier.weight(1F))

            // The click handler does not check canSubmit itself; canSubmit and isSubmitting are
            // passed as the later positional arguments.
            PrimaryButton(
                stringResource(R.string.nux_phone_button),
                { requestAuth(phoneNumberInfo.value) },
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                canSubmit,
                isSubmitting.value,
            )

            ObserveSession(deviceSession)

            // Focus is requested after the text field's focusRequester modifier is attached, which
            // is why it runs in an effect.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
        }
    }

    fun requestAuth(phoneNumber: PhoneNumber?) {
        // Set before either branch, so the button turns off at once and a second tap cannot send a
        // duplicate request.
        isSubmitting.value = true

        // E.164 gives the digits with a leading + and no spaces, e.g. "+12025550100", which both
        // paths and the fragment result use.
        val phoneString = phoneNumberUtil.format(phoneNumber, PhoneNumberFormat.E164)!!

        // A signed-in user (the onboarding's phone step) takes the existing-user path.
        val userSession = UserSessionLookup.findUserSession(this)
        if (userSession != null) {
            lifecycleScope.launch {
                requestExistingUserCode(phoneNumberUtil, phoneNumber!!, userSession, { phone ->
                    setFragmentResult("phone_number", bundleOf("phone_number" to phone))
                }, isSubmitting, hasError, mutableStateOf(phoneString))
            }
            // Returning here keeps the unauthenticated request below from also being sent.
            return
        }

        // Sent with the device session, since no user session exists on this path.
        val builder = newApiRequest(deviceSession)
        builder.method(HttpMethod.POST)
        builder.path("/auth/phone/request")
        builder.addParam("phone_number", phoneString)
        builder.responseClass(RequestAuthResponse::class.java)
        builder.errorClass(EmptyError::class.java)
        val request = builder.build()

        request.addCallbacks(
            onComplete = { isSubmitting.value = false },
            onError = { _: Any? ->
                Toast.makeText(requireContext(), R.string.nux_phone_error, Toast.LENGTH_SHORT).show()
            },
            onSuccess = { response: Any? ->
                // A number on the waitlist waits on its screen, which asks for the status again; any other gets its code.
                if ((response as RequestAuthResponse).status == WaitlistStatus.ON_WAITLIST) {
                    // A missing phoneToken is passed as an empty string.
                    createNavigator(this).navigate(OnWaitlistFragment.newInstance(phoneString, response.phoneToken.orEmpty()))
                } else {
                    // Delivered to this fragment's own listener from onCreate, which moves on to
                    // the code step.
                    setFragmentResult("phone_number", bundleOf("phone_number" to phoneString))
                }
            },
        )

        // Enqueued against this fragment, which is passed as the request's owner.
        request.enqueue(this)
    }
}
