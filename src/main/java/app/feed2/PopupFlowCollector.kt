package app.feed2

import ai.zalvilix.wire.models.Announcement
import ai.zalvilix.wire.search.AnnouncementSheet
import app.callbacks3.BottomSheetArgs
import app.callbacks3.createNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** The block run while the host is resumed: each announcement the merged [flow] emits opens [AnnouncementSheet]. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun PopupFlowCollector(coordinator: PopupCoordinator, completion: Any?, flow: Flow<*>): suspend CoroutineScope.() -> Unit = {
    flow.collect { value ->
        if (value is Announcement) {
            createNavigator(coordinator.host).push(AnnouncementSheet(), BottomSheetArgs(false))
        }
    }
}
