package app.article

import android.view.MenuItem

/**
 * [MenuItem.OnMenuItemClickListener] that runs [onClick]. Always returns `true`.
 */
class MenuItemClickHandler(
    private val onClick: () -> Unit,
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        onClick()
        // Returning true marks the click as handled, so the menu does no further handling.
        return true
    }
}
