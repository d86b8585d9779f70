/*
 * Receives, for each change of a tracked set, the entries added and the entries removed.
 */
package app.viewtracking;

import java.util.Set;

public interface SelectionListener {
    void onSelectionChanged(Set added, Set removed);
}
