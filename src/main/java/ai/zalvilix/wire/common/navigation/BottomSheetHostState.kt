package ai.zalvilix.wire.common.navigation

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Which button a sheet header shows in its leading or trailing slot. */
enum class HeaderButton { NONE, CLOSE, BACK, TEXT }

/** Observable state of a [BottomSheetHostFragment]'s header bar, set by the fragment it hosts. */
class BottomSheetHostState(val host: BottomSheetHostFragment) {
    val title: MutableState<String?> = mutableStateOf("")
    val subtitle: MutableState<String?> = mutableStateOf("")
    val titleVisible: MutableState<Boolean> = mutableStateOf(true)
    val isHeaderVisible: MutableState<Boolean> = mutableStateOf(true)
    val isDividerVisible: MutableState<Boolean> = mutableStateOf(true)
    val showsHandle: MutableState<Boolean> = mutableStateOf(true)
    val isFullscreenMode: MutableState<Boolean> = mutableStateOf(false)
    val background: MutableState<Color?> = mutableStateOf(null)
    val closeVisible: MutableState<Boolean> = mutableStateOf(true)
    val closeLabel: MutableState<String?> = mutableStateOf(null)
    val leadingText: MutableState<String?> = mutableStateOf(null)
    val leadingVisible: MutableState<Boolean> = mutableStateOf(true)
    val leadingEnabled: MutableState<Boolean> = mutableStateOf(true)
    val trailingText: MutableState<String?> = mutableStateOf(null)
    val trailingVisible: MutableState<Boolean> = mutableStateOf(true)
    val trailingEnabled: MutableState<Boolean> = mutableStateOf(true)
    /** Custom title content; replaces the title text when set. */
    val headerContent: MutableState<(@Composable () -> Unit)?> = mutableStateOf(null)
    /** True while the hosted sheet puts its own content (headerContent) in the header. */
    val showsCustomContent: MutableState<Boolean> = mutableStateOf(false)
    val titleContent: MutableState<(@Composable () -> Unit)?> get() = headerContent
    val onBackClick: MutableState<(() -> Unit)?> = mutableStateOf(null)
    val onCloseClick: MutableState<(() -> Unit)?> = mutableStateOf(null)
    var onClose: (() -> Unit)?
        get() = onCloseClick.value
        set(value) { onCloseClick.value = value }
    /** Runs when the trailing action added by [addAction] is clicked. */
    var onSave: (() -> Unit)? = null
    /** The leading text button's action (SheetCallbackInvoker 0): onBackClick, else the dialog's back press. */
    @JvmField
    val onPrimaryAction: () -> Unit = { (onBackClick.value ?: { host.dialog?.onBackPressed() }).invoke() }
    /** The trailing text button's action (SheetCallbackInvoker 1): onSave. */
    @JvmField
    val onSecondaryAction: () -> Unit = { onSave?.invoke() }
    var leadingButton: HeaderButton = HeaderButton.CLOSE
        set(value) { field = value; closeVisible.value = value == HeaderButton.CLOSE }
    var trailingButton: HeaderButton = HeaderButton.NONE
    var maxItems: Int = Int.MAX_VALUE
        private set
    var dismissible: Boolean = true
        private set

    fun setTitle(text: String?) { title.value = text }
    fun applyText(text: String?) = setTitle(text)
    fun setTitleRes(resId: Int) { if (resId != 0) title.value = host.getString(resId) }
    fun setSubtitle(text: String?) { subtitle.value = text }
    fun setTitleVisibility(visibility: Int) { titleVisible.value = visibility == View.VISIBLE }
    fun setVisibility(visibility: Int) { isHeaderVisible.value = visibility == View.VISIBLE }
    fun setContent(content: @Composable () -> Unit) { headerContent.value = content }
    fun setMaxItems(count: Int) { maxItems = count }
    fun addAction(label: String) {
        trailingText.value = label
        trailingButton = HeaderButton.TEXT
    }
    /** The header's layout variant as its callers number it (each caller so far sets 0). */
    val headerMode: MutableState<Int> = mutableStateOf(0)
    fun setHeaderMode(mode: Int) { headerMode.value = mode }
    fun setDismissible(value: Boolean) {
        dismissible = value
        host.isCancelable = value
    }
}

/** The sheet host that holds this fragment (itself or its nearest ancestor), or null. */
fun Fragment.findBottomSheetHostFragment(): BottomSheetHostFragment? {
    var f: Fragment? = this
    while (f != null) {
        if (f is BottomSheetHostFragment) return f
        f = f.parentFragment
    }
    return null
}

/** Header state of the sheet that hosts this fragment, or null outside a sheet. */
fun Fragment.findBottomSheetHostState(): BottomSheetHostState? = findBottomSheetHostFragment()?.sheetViewModel

@JvmName("findBottomSheetHostStateOf")
fun findBottomSheetHostState(fragment: Fragment): BottomSheetHostState? = fragment.findBottomSheetHostState()

/**
 * Behavior of the sheet that holds this fragment: the dialog's behavior for a [BottomSheetHostFragment],
 * else the internal bottom sheet container's.
 */
fun Fragment.findBottomSheetBehavior(): BottomSheetBehavior<*>? {
    val dialog = findBottomSheetHostFragment()?.dialog
    if (dialog is BottomSheetDialog) return dialog.behavior
    var v: View? = view
    while (v != null) {
        if (v.id == ai.zalvilix.wire.R.id.internal_bottom_sheet_container) return BottomSheetBehavior.from(v)
        v = v.parent as? View
    }
    return null
}

@JvmName("findBottomSheetBehaviorOf")
fun findBottomSheetBehavior(fragment: Fragment): BottomSheetBehavior<*>? = fragment.findBottomSheetBehavior()
