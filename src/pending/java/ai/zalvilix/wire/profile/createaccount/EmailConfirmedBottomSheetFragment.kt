package ai.zalvilix.wire.profile.createaccount

import account.EmailRestart
import actions.DismissAction
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import android.view.View
import fragmentext.FragmentExt
import runtime.Slots
import runtime.UiComposer
import runtime.UiComposerImpl
import screens.ScreenKit

class EmailConfirmedBottomSheetFragment :
    WireComposeFragment() {

    override fun onViewReady() {
        FragmentExt.sheetChrome(this)?.setHeaderVisibility(View.GONE)
    }

    override fun Content(m: UiComposer?, i: Int) {
        val composer = m as UiComposerImpl
        composer.startRestartGroup(-1672071145)
        // The 0xe bits record whether this fragment changed: 4 if changed, 2 if not. They are
        // computed here only when the caller left them zero.
        val dirty = if ((i and 0xe) == 0) {
            (if (composer.changed(this)) 4 else 2) or i
        } else {
            i
        }
        // The content is skipped when the fragment is unchanged and the composer allows skipping.
        if ((dirty and 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(778666958)
            val invalidValue = (dirty and 0xe) == 4
            var onDismiss = composer.rememberedValue()
            // The dismiss action is rebuilt when the fragment changed or the slot is empty.
            // Otherwise the remembered one is reused.
            if (invalidValue || onDismiss == Slots.EMPTY) {
                onDismiss = DismissAction(22, this)
                composer.updateRememberedValue(onDismiss)
            }
            val function = onDismiss as Function0<*>
            composer.end(false)
            ScreenKit.EmailConfirmedContent(function, composer, 0)
        }
        composer.endRestartGroup()?.updateBlock = EmailRestart(this, i, 0)
    }
}
