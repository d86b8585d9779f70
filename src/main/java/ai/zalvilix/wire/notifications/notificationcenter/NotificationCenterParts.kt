package ai.zalvilix.wire.notifications.notificationcenter

import ai.zalvilix.wire.notifications.settings.NotificationSettingsFragment
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import android.os.Bundle
import ai.zalvilix.wire.R
import app.callbacks3.createNavigator
import app.compose.ClickState
import app.enums.Section
import app.notifications2.ActivityFeedPager

/** The screens that the notification centre's toolbar opens. */
enum class TabsProvider {
    /** The push settings. */
    SETTINGS,
}

/** Opens [tab] from the notification centre, tagged with the centre's [source]. */
fun NotificationCenterFragment.getRubric(tab: TabsProvider, source: String) {
    when (tab) {
        TabsProvider.SETTINGS -> {
            val settings = NotificationSettingsFragment()
            settings.arguments = Bundle(1).apply { putString("source", source) }
            createNavigator(this).navigate(settings)
        }
    }
}

/** The rows of [pager]'s loaded entries in [listState], under the optional [header]. */
@Composable
fun NotificationCenterFragment.NotificationPageItems(pager: ActivityFeedPager, listState: LazyListState, header: (@Composable () -> Unit)?) {
    LazyColumn(state = listState) {
        if (header != null) item { header() }
        items(pager.items, key = { it.id }) { item -> NotificationRow(item, { _, _ -> }) }
    }
}

/** The turn-on-notifications prompt's body: its title and the button that [state] handles. */
@Composable
fun NotificationCenterFragment.PromptContent(state: ClickState) {
    Text(stringResource(R.string.notification_center_upsell_enable_push_title))
    Button(onClick = { state.onClick() }) { Text(stringResource(R.string.notification_center_upsell_enable_push_button_text)) }
}

/** One tab of the centre's tab bar, labelled with its section. */
@Composable
fun NotificationCenterFragment.NotificationTab(type: Section, selected: Boolean, onClick: () -> Unit) {
    Tab(selected = selected, onClick = onClick, text = {
        Text(type.name.lowercase().replaceFirstChar { it.uppercase() })
    })
}
