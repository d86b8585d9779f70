/*
 * Calls viewModel.onInputsChanged whenever any of five observed view-model properties changes, by
 * combining their snapshot flows. combine emits nothing until every flow has produced a value, and
 * the combined values themselves are discarded.
 */
package app.usercontent

import androidx.compose.runtime.snapshotFlow
import extensions.ignoreErrors
import extensions.timeout
import kotlinx.coroutines.flow.combine

class ScreenPreloader(
    private val viewModel: LinkPostViewModel,
) {
    suspend operator fun invoke() {
        combine(
            snapshotFlow { viewModel.summaryOptions }.timeout(100L),
            snapshotFlow { viewModel.generateSummary }.timeout(100L),
            snapshotFlow { viewModel.crawledImage }.ignoreErrors(),
            snapshotFlow { viewModel.index },
            snapshotFlow { viewModel.indexPage }.ignoreErrors(),
        ) { _, _, _, _, _ ->
        }.collect {
            viewModel.onInputsChanged()
        }
    }
}
