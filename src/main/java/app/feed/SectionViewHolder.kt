/*
 * Base RecyclerView holder for feed sections, whose subclasses may react to visibility changes.
 */
package app.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SectionViewHolder(root: View) : RecyclerView.ViewHolder(root) {
    // The int argument is ignored.
    constructor(view: View, variant: Int) : this(view)

    /**
     * The default does nothing, so overriding it is optional.
     */
    open fun onVisibilityChanged(isVisible: Boolean) {}
}
