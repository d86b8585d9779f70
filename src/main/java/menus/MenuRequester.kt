package menus

import androidx.compose.runtime.MutableState

/** Opens and closes a drop-down menu whose shown state is [expanded]. */
class MenuRequester(private val expanded: MutableState<Boolean>) {
    fun request(show: Boolean) {
        expanded.value = show
    }
}
