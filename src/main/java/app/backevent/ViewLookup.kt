/*
 * A one-argument lookup chosen by index: 0 gives a view's parent view, and any other index gives
 * the view's dispatcher owner tag, or null.
 */
package app.backevent

import ai.zalvilix.wire.R
import android.view.View
import kotlin.jvm.internal.Lambda
import androidx.activity.OnBackPressedDispatcherOwner

class ViewLookup(val index: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(view: Any?): Any? = when (index) {
        // Null when the parent is absent or not a View.
        0 -> (view as View).parent as? View
        else ->
            (view as View).getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? OnBackPressedDispatcherOwner
    }

    companion object {
        val PARENT_FINDER: ViewLookup = ViewLookup(0)

        val OWNER_FINDER: ViewLookup = ViewLookup(1)
    }
}
