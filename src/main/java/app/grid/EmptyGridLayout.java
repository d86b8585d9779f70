/*
 * Provides a single shared GridLayoutInfo that always reports no items: getItems returns the
 * Kotlin empty-list singleton and getItemCount returns zero.
 */
package app.grid;

import java.util.List;

import kotlin.collections.EmptyList;

public final class EmptyGridLayout implements GridLayoutInfo {
    public static final EmptyGridLayout INSTANCE = new EmptyGridLayout();
    /**
     * Set once in the static block, so every call to getItems returns this same list.
     */
    public static final EmptyList emptyState;

    static {
        emptyState = EmptyList.INSTANCE;
        // Reading the field makes sure g7.j_2 is initialized.
        androidx.compose.ui.unit.IntSize.Companion defaultValue = androidx.compose.ui.unit.IntSize.Companion;
    }

    @Override // app.grid.GridLayoutInfo
    public List getItems() {
        return emptyState;
    }

    @Override // app.grid.GridLayoutInfo
    public int getItemCount() {
        return 0;
    }
}
