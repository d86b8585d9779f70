/*
 * Contract for a grid layout that reports its item list and item count.
 */
package app.grid;

import java.util.List;

public interface GridLayoutInfo {
    List getItems();

    int getItemCount();
}
