package app.reading.ui

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.ReadingGameUpdateMessage
import ai.zalvilix.wire.models.ReadingStats
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.blockpublishers.BlockPublishersContent
import app.blockpublishers.BlockPublishersRoute
import app.ui.content.PrimaryButton
import app.ui.scaffold.BackScaffold
import app.ui.theme.LocalAppTextStyles
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.lifecycle.essentyLifecycle
import com.arkivanov.essenty.statekeeper.StateKeeper
import io.github.xxfast.decompose.router.LocalRouterContext
import io.github.xxfast.decompose.router.Router
import io.github.xxfast.decompose.router.RouterContext
import io.github.xxfast.decompose.router.rememberRouter

val emptyArray: Array<Any> = arrayOf()

// Provides a router context built from the fragment's lifecycle, saved state,
// view model store and the back dispatcher of its view tree.
@Composable
fun WireFragment.hostFragmentContent(content: @Composable () -> Unit) {
    // requireView() throws if the fragment's view has not been created yet, so this must only run
    // once the view exists. If the view tree has no dispatcher owner, backHandler stays null and
    // system back is not routed into the router.
    val backDispatcher = requireView().findViewTreeOnBackPressedDispatcherOwner()?.onBackPressedDispatcher
    val componentContext = DefaultComponentContext(
        lifecycle = essentyLifecycle(),
        stateKeeper = StateKeeper(savedStateRegistry),
        instanceKeeper = InstanceKeeper(viewModelStore),
        backHandler = backDispatcher?.let { BackHandler(it, this) },
    )

    CompositionLocalProvider(LocalRouterContext provides RouterContext(componentContext), content = content)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showBlockPublishers(modifier: Modifier = Modifier, onClickBack: () -> Unit) {
    // The stack starts with Publishers as its only page, so popping from there fails and the back
    // click goes to onClickBack.
    val router: Router<BlockPublishersRoute> =
        rememberRouter(BlockPublishersRoute::class) { listOf(BlockPublishersRoute.Publishers) }
    // One scroll behavior is shared by the scaffold and the content so the top bar tracks the
    // content's scrolling.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    BackScaffold(
        onClickBack = {
            // Leave the screen once the router has no page left to go back to
            router.pop { isSuccess -> if (!isSuccess) onClickBack() }
        },
        modifier = modifier,
        scrollBehavior = scrollBehavior,
        title = stringResource(R.string.block_publishers),
    ) {
        BlockPublishersContent(router = router, scrollBehavior = scrollBehavior, modifier = modifier)
    }
}
