package ai.zalvilix.wire.common.navigation

import ai.zalvilix.wire.R
import ai.zalvilix.wire.databinding.FragmentBottomSheetHostBinding
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import app.callbacks3.BottomSheetDialog
import app.callbacks3.SheetCallbackInvoker
import app.callbacks3.HostFragmentCallbacks
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A modal bottom sheet that hosts [contentFragment] in its container, below a
 * Compose header bar driven by [sheetViewModel].
 */
class BottomSheetHostFragment(
    /**
     * The fragment placed in this sheet's container.
     * Pass null to keep the container empty.
     */
    val contentFragment: Fragment?
) : BottomSheetDialogFragment() {

    /**
     * This is non-null only from a successful onCreateView until onDestroyView clears it.
     */
    var binding: FragmentBottomSheetHostBinding? = null

    val sheetViewModel = BottomSheetHostState(this)

    /** The header state under the name the fragment callbacks use. */
    val viewState: BottomSheetHostState get() = sheetViewModel

    /** The header state under the name the header bar's button lambdas (SheetCallbackInvoker) read. */
    @JvmField
    val sheetCallbacks: BottomSheetHostState = sheetViewModel

    /**
     * Android recreates fragments through this constructor, so a recreated sheet has no
     * contentFragment and its container stays empty.
     */
    constructor() : this(null)

    companion object {
        const val DEFAULT_FLAGS = 0

        /**
         * Composes the header bar: a close button or leading action, the title,
         * and an optional trailing action.
         */
        @JvmStatic
        @Composable
        fun headerBar(fragment: BottomSheetHostFragment) {
            val buttonColors = ButtonDefaults.textButtonColors(
                contentColor = colorResource(R.color.text),
                disabledContentColor = colorResource(R.color.ios_system_gray_3),
            )
            val buttonTextStyle = TextStyle(fontSize = 17.sp)
            val contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
            val state = fragment.sheetViewModel
            if (!state.isHeaderVisible.value) {
                // A sheet that hides the bar may put its own header (headerContent) in its place.
                state.headerContent.value?.invoke()
                return
            }
            // With no background the bar keeps the plain modifier.
            val background = state.background.value
            val backgroundModifier = if (background != null) Modifier.background(background) else Modifier
            Box(modifier = backgroundModifier.fillMaxWidth().height(48.dp)) {
                // Leading slot: close button or text button
                val leadingText = state.leadingText.value
                // The close button shows only when closeVisible is true and there is no leading
                // text.
                val showClose = state.closeVisible.value && leadingText.isNullOrEmpty()
                if (showClose) {
                    TextButton(
                        onClick = { (state.onCloseClick.value ?: { fragment.dialog?.onBackPressed() }).invoke() },
                        modifier = Modifier.align(Alignment.CenterStart),
                        colors = buttonColors,
                        contentPadding = contentPadding,
                    ) { Text(state.closeLabel.value ?: fragment.getString(R.string.close), style = buttonTextStyle) }
                } else if (state.leadingVisible.value && leadingText != null) {
                    TextButton(
                        onClick = { SheetCallbackInvoker(fragment, 0).invoke() },
                        modifier = Modifier.align(Alignment.CenterStart),
                        enabled = state.leadingEnabled.value,
                        colors = buttonColors,
                        contentPadding = contentPadding,
                    ) { Text(leadingText, style = buttonTextStyle) }
                }

                // Title slot: custom content or plain title text
                val titleContent = state.headerContent.value
                Box(modifier = Modifier.align(Alignment.Center)) {
                    if (titleContent != null) {
                        titleContent()
                    } else if (state.titleVisible.value) {
                        Text(
                            state.title.value ?: "",
                            style = TextStyle(color = colorResource(R.color.text), fontSize = 17.sp, fontWeight = FontWeight.SemiBold),
                        )
                    }
                }

                // Trailing slot: text button. If there is no trailing text the slot stays empty.
                val trailingText = state.trailingText.value
                if (state.trailingVisible.value && trailingText != null) {
                    TextButton(
                        onClick = { SheetCallbackInvoker(fragment, 1).invoke() },
                        modifier = Modifier.align(Alignment.CenterEnd),
                        enabled = state.trailingEnabled.value,
                        colors = buttonColors,
                        contentPadding = contentPadding,
                    ) { Text(trailingText, style = buttonTextStyle) }
                }
            }
        }
    }

    override fun getTheme(): Int = R.style.ThemeOverlay_Wire_BottomSheetDialog

    /**
     * The dialog is built on the context from requireContext().
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(this, requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View {
        val binding = FragmentBottomSheetHostBinding.inflate(inflater, group, false)
        val root = binding.root
        val fragment = contentFragment
        // The container is filled only when contentFragment was given.
        if (fragment != null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.bottom_sheet_host_container, fragment)
                .commit()
        }
        childFragmentManager.registerFragmentLifecycleCallbacks(HostFragmentCallbacks(0, this), false)
        // The binding is stored before the header content is set.
        this.binding = binding
        binding.headerBar.setContent { headerBar(this) }
        return root
    }

    /**
     * Calls super before dropping the binding so the views are no longer referenced after onDestroyView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
