/*
 * Mirrors each setSpan into spans as a KeyedIndex of the span object and its range; removeSpan
 * drops every entry holding that same object, compared by identity.
 */
package app.ui.widgets

import android.text.SpannableString
import java.util.ArrayList
import kotlin.collections.removeAll as t

class TrackedSpannableString(source: CharSequence) : SpannableString(source) {
    companion object {
        const val defaultFlags = 0
    }

    val spans = ArrayList<KeyedIndex>()

    override fun removeSpan(what: Any?) {
        super.removeSpan(what)
        spans.t { it.key === what }
    }

    override fun setSpan(what: Any?, start: Int, end: Int, flags: Int) {
        super.setSpan(what, start, end, flags)
        spans.add(KeyedIndex(what, start, end))
    }
}
