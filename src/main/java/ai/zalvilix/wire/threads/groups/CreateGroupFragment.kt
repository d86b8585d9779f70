/*
 * Shows a bottom sheet for creating a group, with a name field and member selection held as
 * Compose state in the fragment. Arguments seed the name text and the selected ids. onViewReady
 * sets the sheet's title, Create action and height, then starts two snapshot flows: one clears old
 * errors when a submit starts, and one feeds the submit check into CreateGroupToggleCollector.
 * Content derives canCreate from the same state objects, so the UI and both flows read one shared
 * source.
 */
package ai.zalvilix.wire.threads.groups

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import analytics.ConfigSource as WorldEndReporter
import android.os.Bundle
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.lifecycle.lifecycleScope
import app.threads.avatar.CreateGroupArgs
import app.threads.avatar.CreateGroupSubmitLambda
import app.threads.avatar.CreateGroupToggleCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.compose.ui.res.colorResource
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior as findSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState as findSheetControls
import app.feed.screenHeightPx

/**
 * Bottom sheet fragment for creating a group.
 */
class CreateGroupFragment : WireComposeFragment(), WorldEndReporter {

    /**
     * requireNotNull throws if the "params" parcelable is missing. LazyThreadSafetyMode.NONE has
     * no locking, so the first read has to come from a single thread. onCreate reads it first.
     */
    private val args: CreateGroupArgs by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(requireArguments().getParcelable<CreateGroupArgs>("params"))
    }

    // Ids of the selected members; the values carry no data.
    val selectedIds = SnapshotStateMap<String, Unit>()
    /**
     * While this is true, canCreate in Content is false, and the flow in onViewReady clears
     * errorState.
     */
    val isCreating = mutableStateOf(false)
    /**
     * A null value means no errors are shown.
     */
    private val errorState = mutableStateOf<List<String>?>(null)

    /** The group name field's text, sent as the request's group_name; starts as the share sheet's search. */
    val groupName by lazy(LazyThreadSafetyMode.NONE) { mutableStateOf(args.initialSearchFilter) }

    /**
     * Returned by getTitle, so the sheet's title key and this name stay the same.
     */
    val screenName: String = "create_group_sheet"

    override fun getTitle(): String = screenName

    /**
     * Either host lookup can return null, and then that setup is skipped. Both flows are collected
     * in viewLifecycleOwner's scope, so they stop with the view and start again the next time
     * onViewReady runs.
     */
    override fun onViewReady() {
        val controls = findSheetControls(this)
        if (controls != null) {
            controls.setTitle(getString(R.string.create_group_sheet_title))
            controls.addAction(getString(R.string.create))
            // Tapping the sheet's action calls the submit lambda built with argument 1.
            controls.onSave = { CreateGroupSubmitLambda(this, 1).invoke() }
        }

        val behavior = findSheetBehavior(this)
        if (behavior != null) {
            // Integer math takes 7/10 of the screen height and truncates, so 1000 gives 700.
            behavior.peekHeight = screenHeightPx() * 7 / 10
            // The sheet never rests in a collapsed state, only at its peek height or hidden.
            behavior.skipCollapsed = true
        }

        // Each time isCreating turns true, earlier errors are cleared so a new submit never shows
        // the last attempt's errors. Collection is tied to the view's lifecycleScope.
        snapshotFlow { isCreating.value }
            .onEach { creating -> if (creating) errorState.value = null }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The sheet's Create action is enabled while submitting is allowed.
        snapshotFlow { CreateGroupSubmitLambda(this, 2).invoke() as Boolean }
            .onEach(CreateGroupToggleCollector(this, null) as suspend (Boolean) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    @Composable
    override fun Content() {
        // remember keeps the fragment's own MutableState, so typed text writes straight into
        // groupName.
        val groupName = remember { this.groupName }
        val hasName = remember { derivedStateOf { groupName.value.isNotBlank() } }
        // For example, the name "Team" with one selected id while not creating gives true. A blank
        // name such as "  " gives false.
        val canCreate = remember {
            derivedStateOf { hasName.value && selectedIds.isNotEmpty() && !isCreating.value }
        }
        val focusRequester = remember { FocusRequester() }

        Surface(
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
            color = colorResource(R.color.elevated_background),
        ) {
            CreateGroupFragmentContent(
                groupName = groupName,
                canCreate = canCreate.value,
                focusRequester = focusRequester,
                selectedIds = selectedIds,
                isCreating = isCreating.value,
                errors = errorState.value,
            )
        }
    }

    /**
     * Seeds the selection before any view exists. Because ids are map keys, a duplicate id in
     * groupMemberIds yields a single entry.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        for (id in args.groupMemberIds) {
            selectedIds[id] = Unit
        }
    }

    /**
     * Supplies no extra values for reporting.
     */
    override fun getValues(): Map<String, Any>? = null
}
