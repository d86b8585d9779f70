/*
 * Lets the user choose among suggested categories in a bottom sheet and saves each change of
 * choice. onCreate resolves the category ids from the arguments against the data store. Content
 * shows the categories with the shared selectedCategoryIds list. onViewReady starts a flow that
 * passes each new selection to saveCategorySelection along with the log id. The selection survives
 * recreation through onSaveInstanceState and onViewStateRestored.
 */
package ai.zalvilix.wire.feed.popup

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.Category
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.AppServices
import dimens.Dimens
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sheets.SheetUtils

class SuggestedCategoriesPopupSheet : WireComposeFragment() {

    lateinit var logId: String
    lateinit var categories: ArrayList<Category>
    /**
     * One list instance is shared by the composable, the save flow and the saved-state methods; it
     * is cleared and refilled, never replaced.
     */
    val selectedCategoryIds = mutableStateListOf<Long>()

    override fun onViewReady() {
        SheetUtils.bottomSheetBehavior(this)?.apply {
            K = false
        }

        SheetUtils.sheetHeader(this)?.apply {
            setVisibility(0)
            setTitle(getString(R.string.popup_suggested_categories_title))
            setActionText(getString(R.string.done))

            onAction = { dismiss() }
        }

        // Calling toList() inside snapshotFlow reads the whole list, so any add or remove emits a
        // new copy. The first emission on collection also saves the current selection, which may
        // be empty. Collection stops with the view's lifecycle.
        snapshotFlow { selectedCategoryIds.toList() }
            .onEach { ids -> saveCategorySelection(logId, ids) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    @Composable
    override fun Content() {
        Surface(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(colorResource(R.color.table_cell_grouped_background))
                .padding(horizontal = Dimens.horizontalPadding),
            color = Color.Transparent,
        ) {
            SuggestedCategoriesContent(
                categories = categories,
                selectedCategoryIds = selectedCategoryIds,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing logID or category_ids argument makes !! throw. Resolved categories keep the
        // argument order; for example, ids [5, 9, 2] with 9 unknown give the categories for 5,
        // then 2.
        logId = arguments?.getString("logID")!!

        // Ids that are no longer known are skipped
        categories = arguments?.getLongArray("category_ids")!!
            .toList()
            .mapNotNullTo(ArrayList()) { id -> AppServices.get(this).dataStore.categories.byId[id] }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLongArray("selected_category_ids", selectedCategoryIds.toLongArray())
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Clearing first makes the restored ids replace the current ones. With no saved bundle, as
        // on first creation, the list is left unchanged.
        savedInstanceState?.getLongArray("selected_category_ids")?.let {
            selectedCategoryIds.clear()
            selectedCategoryIds.addAll(it.toList())
        }
    }
}
