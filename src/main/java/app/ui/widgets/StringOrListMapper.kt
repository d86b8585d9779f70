/*
 * Maps by variant: 0 turns a String into a URLSpan, and any other variant wraps a List read-only.
 */
package app.ui.widgets

import android.text.style.URLSpan
import java.util.Collections
import java.util.function.Function

class StringOrListMapper(@JvmField val variant: Int) : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? = when (variant) {
        0 -> URLSpan(t as String)
        else -> Collections.unmodifiableList(t as List<*>)
    }
}
