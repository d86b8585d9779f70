/*
 * Builds a bottom sheet showing the signed-in user's NUX progress: a progress circle tinted with
 * the current step's color and labelled with the count, then the step's title, description and
 * call to action. A button that closes the sheet appears only on the final step. setupBottomSheet
 * sizes the sheet from the screen height and asks the host for a peek height, and it skips either
 * lookup that returns null.
 */
package ai.zalvilix.wire.profile.self

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.common.navigation.BottomSheetUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import auth.session
import design.ActionButton
import design.Dimensions
import design.ProgressCircle
import navigation.NavControllerLocator
import theme.LocalAppTypography
import util.screenHeight

class NuxProgressSheet : WireFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).also {
            it.setContent {
                // Read when the content is composed; a null nuxProgress throws
                // IllegalStateException with this message instead of drawing an empty sheet.
                val nuxProgress = session.user.nuxProgress ?: error("Missing NUX progress")
                Column(modifier = Modifier.fillMaxSize().padding(horizontal = 32.dp, vertical = 16.dp)) {
                    // The circle's color comes from the step's hex text via toLong(16), with a
                    // full alpha byte ORed in, so "3A7BD5" becomes 0xFF3A7BD5; text that is not
                    // valid hex throws NumberFormatException.
                    val totalProgress = nuxProgress.totalProgress
                    // The step color is a hex string without alpha
                    ProgressCircle(
                        totalProgress,
                        Color(nuxProgress.currentStep.color.toLong(16) or 0xFF000000),
                        9,
                        text = nuxProgress.count.toString()
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // Title and description are each limited to two lines.
                    Text(
                        nuxProgress.currentStep.title,
                        color = colorResource(R.color.text),
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        style = LocalAppTypography.current.heading
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        nuxProgress.currentStep.description,
                        color = colorResource(R.color.text),
                        textAlign = TextAlign.Center,
                        maxLines = 2
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // When callToAction is null, the step's name is shown instead.
                    Text(
                        nuxProgress.currentStep.callToAction ?: nuxProgress.currentStep.name,
                        color = colorResource(R.color.secondary_gray),
                        textAlign = TextAlign.Center,
                        lineHeight = Dimensions.lineHeight
                    )
                    // When the user is at the final NUX step show the exit button
                    if (nuxProgress.currentStep == nuxProgress.steps.last()) {
                        // Reached only when currentStep equals the last entry of steps; last()
                        // throws NoSuchElementException if steps is empty.
                        Spacer(modifier = Modifier.height(24.dp))
                        val message = stringResource(R.string.nux_close_progress_sheet)
                        // Keyed on the fragment, so the same click lambda is kept across
                        // recompositions; it navigates back from this fragment.
                        val onClick = remember(this@NuxProgressSheet) {
                            { NavControllerLocator[this@NuxProgressSheet].navigateBack(0, null) }
                        }
                        ActionButton(message, onClick)
                    }
                }
            }
        }
    }

    override fun setupBottomSheet() {
        BottomSheetUtils.findBehavior(this)?.also { bottomSheetBehavior ->
            bottomSheetBehavior.k = screenHeight() / 2
            bottomSheetBehavior.I = true
        }
        BottomSheetUtils.findHost(this)?.let { bottomSheetHost ->
            bottomSheetHost.desiredPeekHeight(8)
        }
    }
}
