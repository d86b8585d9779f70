/*
 * Shows a contacts section as an invite sheet inside a bottom-sheet host. onCreate reads the log
 * id and the parcelled ContactsSection from the arguments. onViewReady gives the host's header a
 * title and a done action that dismisses the host. Content then draws the section through
 * ScreenRenderer on a rounded surface, so the lateinit fields must be filled in onCreate before
 * config or Content read them.
 */
package ai.zalvilix.wire.feed.popup

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.ContactsSection
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.main.ScreenRenderer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import app.dimens.Dimens
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState

class ContactsPopupSheet : WireComposeFragment() {

    lateinit var logId: String
    lateinit var section: ContactsSection
    /** The section the sheet shows, as the renderer reads it. */
    val config: ContactsSection get() = section

    override fun onViewReady() {
        findBottomSheetHostState(this)?.apply {
            setVisibility(0)
            setTitle(getString(R.string.invite_friends))
            addAction(getString(R.string.done))

            // The done action only closes the host; nothing is saved back.
            onSave = { host.dismiss() }
        }
    }

    @Composable
    override fun Content() {
        // Clip comes before background, so the color is painted only inside the rounded top
        // corners. Padding comes after background, so it insets the content within the colored
        // area, and the Surface itself stays transparent.
        Surface(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(colorResource(R.color.table_cell_grouped_background))
                .fillMaxWidth()
                .padding(horizontal = Dimens.horizontalPadding),
            color = Color.Transparent,
        ) {
            // The renderer's kind 4 draws this sheet's section (config) as a column of invite rows.
            ScreenRenderer(4, this).invoke(currentComposer, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments are required: a missing logID or params entry makes !! throw a
        // NullPointerException during creation.
        logId = arguments?.getString("logID")!!
        section = arguments?.let { BundleCompat.getParcelable(it, "params", ContactsSection::class.java) }!!
    }
}
