/*
 * Composable body for AddEmailFragment, chosen by index. Index 0 shows a loading button above the
 * email content while saving, and only the header otherwise. Any other index shows the add-email
 * buttons, wired to the save and Google-continue actions. Before any of this, it returns early
 * when Compose reports nothing to redraw.
 */
package selreto

import ai.zalvilix.wire.profile.selreto.AddEmailFragment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.LoadingButton
import app.ui2.addEmailButtons

class SelreToContent(private val fragment: AddEmailFragment, private val index: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip the whole group
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (index) {
            0 -> {
                if (fragment.isSaving.value) {
                    // Each branch has its own group key, so a change in isSaving swaps one group
                    // for the other.
                    composer.startReplaceableGroup(-1871031923)
                    LoadingButton(false, SelreToAction(fragment, SelreToAction.BACK_FROM_CONFIRMATION), composer, 0, 1)
                    fragment.renderEmailContent(composer, 8)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-1871031744)
                    fragment.renderHeader(composer, 8)
                    composer.endReplaceableGroup()
                }
            }
            else -> addEmailButtons(
                loading = fragment.googleSignInDelegate.loading.value || fragment.showConfirmation.value,
                onClickSave = SelreToAction(fragment, SelreToAction.SAVE_EMAIL),
                onGoogleContinueClick = SelreToAction(fragment, SelreToAction.GOOGLE_CONTINUE),
                modifier = Modifier.fillMaxWidth(),
                composer = composer,
                changed = 3072,
                default = 0
            )
        }
    }
}
