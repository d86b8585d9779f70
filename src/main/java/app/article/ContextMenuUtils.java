/*
 * Adds a titled entry to a context menu and runs a Kotlin no-argument callback, through
 * MenuItemClickHandler, when the entry is clicked.
 */
package app.article;

import android.view.ContextMenu;
import android.view.MenuItem;

import kotlin.jvm.functions.Function0;

public final class ContextMenuUtils {
    public static void addItem(ContextMenu contextMenu, int titleRes, Function0 action) {
        MenuItem item = contextMenu.add(titleRes);
        item.setOnMenuItemClickListener(new MenuItemClickHandler(action));
    }
}
