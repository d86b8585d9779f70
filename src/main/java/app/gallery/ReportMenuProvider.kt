package app.gallery

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** The activity menu entry "Report" of the post detail screen; a tap runs [onReport]. */
class ReportMenuProvider(private val onReport: suspend () -> Unit) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, ai.zalvilix.wire.R.string.report)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId != Menu.FIRST) return false
        MainScope().launch { onReport() }
        return true
    }
}
