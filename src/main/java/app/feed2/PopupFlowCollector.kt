package app.feed2

import ai.zalvilix.wire.feed.popup.ContactsPopupSheet
import ai.zalvilix.wire.feed.popup.FeedPopupSheet
import ai.zalvilix.wire.models.Announcement
import ai.zalvilix.wire.models.MainFeedPopup
import androidx.core.os.bundleOf
import app.enums.PromptType
import ai.zalvilix.wire.search.AnnouncementSheet
import app.callbacks3.BottomSheetArgs
import app.callbacks3.createNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The block run while the host is resumed: each announcement the merged [flow] emits opens [AnnouncementSheet];
 * a feed pop-up opens [FeedPopupSheet] (generic) or [ContactsPopupSheet] (contacts card) with its log id and config.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun PopupFlowCollector(coordinator: PopupCoordinator, completion: Any?, flow: Flow<*>): suspend CoroutineScope.() -> Unit = {
    flow.collect { value ->
        if (value is Announcement) {
            createNavigator(coordinator.host).push(AnnouncementSheet(), BottomSheetArgs(false))
        }
        if (value is MainFeedPopup) {
            val sheet = when (value.type) {
                PromptType.GENERIC -> value.genericConfig?.let { FeedPopupSheet().apply { arguments = bundleOf("logID" to value.logID, "params" to it) } }
                PromptType.CONTACTS_CARD -> value.contactsConfig?.let { ContactsPopupSheet().apply { arguments = bundleOf("logID" to value.logID, "params" to it) } }
                else -> null
            }
            if (sheet != null) createNavigator(coordinator.host).push(sheet, BottomSheetArgs(false))
        }
    }
}
