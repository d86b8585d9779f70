/*
 * Shows an invite sheet that creates a referral link, records that the sheet was seen, and offers
 * a share button. On first composition, Content starts two coroutines. One calls createOnceLink
 * with the parcelled ReferralParams and the analytics source, and stores its return value in
 * errorMessage while isLoading is toggled around the call. The other calls logReferralSeen and
 * reports failures through logError. The share button is enabled only when errorMessage is
 * non-null and passes it to shareReferralLink. onViewReady sets the sheet's peek height, makes it
 * hideable and wires the host's done button to hide it.
 */
package ai.zalvilix.wire.invites.announcements

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.BundleCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.widgets.AppTextStyles
import app.ui.widgets.ClickableText
import io.ktor.utils.io.o_2
import app.invites2.ReferralLinkAction
import app.invites2.ReferralParams
import referrals.createOnceLink
import referrals.logReferralSeen
import referrals.shareReferralLink
import session.LocalUserSession
import session.requireUserSession
import tracking.tracker

public class ReferralLinkFragment : WireComposeFragment() {

    /**
     * Uses the nullable arguments, so a missing bundle or key gives a null source rather than an
     * exception.
     */
    private val analyticsSource by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("analytics_source") }

    /**
     * Fixed to ReferralLinkAction.Invite.type; logError appends "_error" to it to form the event
     * name.
     */
    val eventPrefix: String by lazy(LazyThreadSafetyMode.NONE) { ReferralLinkAction.Invite.type }

    private var isLoading by mutableStateOf(false)

    /**
     * Starts null, which keeps the share button disabled until createOnceLink returns a non-null
     * value.
     */
    private var errorMessage by mutableStateOf<String?>(null)

    /**
     * Sends one event named eventPrefix plus "_error", with the message under the "error" key.
     */
    private fun logError(message: String) =
        requireUserSession().tracker.logEvent(eventPrefix + "_error", mapOf("error" to message))

    override fun onViewReady() {
        // Hideable must be true, or the STATE_HIDDEN request from the done listener would not hide
        // the sheet.
        findBottomSheetBehavior()?.apply {
            peekHeight = o_2.e1() / 2
            isHideable = true
        }

        findBottomSheetHostState()?.apply {
            setDoneText(getString(R.string.done))
            onDoneListener = {
                findBottomSheetBehavior()?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    @Composable
    override fun Content() {
        // remember keeps the parsed params across recompositions; the result is null if there are
        // no arguments or no "params" entry.
        val params = remember {
            arguments?.let { BundleCompat.getParcelable(it, "params", ReferralParams::class.java) }
        }
        // The Unit key means this runs once when Content enters composition and is not restarted
        // on recomposition.
        LaunchedEffect(Unit) {
            isLoading = true
            errorMessage = createOnceLink(params, analyticsSource)
            isLoading = false
        }

        // Read from the composition local so the seen log and the share button use the same
        // session.
        val session = LocalUserSession.current
        // A separate effect, so the seen log runs alongside link creation instead of waiting for
        // it.
        LaunchedEffect(Unit) { logReferralSeen(session) { logError(it) } }

        Column(modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 32.dp, vertical = 16.dp)
        ) {
            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.invite_friends_to_artifact),
                color = colorResource(R.color.text),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(32.dp))
            Text(text = stringResource(R.string.invite_bottom_sheet_description),
                color = colorResource(R.color.text),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                lineHeight = AppTextStyles.headingSpacing)
            // The weighted spacer takes the leftover height and pushes the button to the bottom of
            // the column.
            Spacer(Modifier.weight(1f))
            ClickableText(
                text = stringResource(R.string.invite_bottom_sheet_button_text),
                onClick = { errorMessage?.let { shareReferralLink(session, it) } },
                modifier = Modifier.fillMaxWidth(),
                enabled = errorMessage != null,
            )
        }
    }
}
