package app.network

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import touch.CompositeTouchDelegate
import widgets.ButtonRowView

// kind selects which deferred action runs against target
class RuleSetRefreshTask(val kind: Int, val target: Any?) : Runnable {
    /**
     * Each kind casts target to its own type. A mismatched pair throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            3 -> {
                val row = target as ButtonRowView
                val root = row.binding.root
                val composite = CompositeTouchDelegate(root)
                val binding = row.binding
                binding.root.touchDelegate = composite
                val buttons = listOf<View>(binding.firstButton, binding.secondButton, binding.thirdButton)
                val rect = Rect()
                for (button in buttons) {
                    // Hidden and gone buttons get no enlarged touch area.
                    if (button.visibility != View.VISIBLE) {
                        continue
                    }
                    // The hit rect grows by touchPadding on every side. Example: (10, 10, 50, 40)
                    // with padding 8 becomes (2, 2, 58, 48).
                    button.getHitRect(rect)
                    val padding = row.touchPadding
                    rect.left = rect.left - padding
                    rect.top -= padding
                    rect.right += padding
                    rect.bottom += padding
                    // TouchDelegate keeps the bounds it is given, so each one gets its own copy
                    composite.delegates.add(TouchDelegate(Rect(rect), button))
                }
            }
            // The other kinds were inlined library tasks (Compose semantics and accessibility,
            // media, input and similar); the app creates only kind 3 here. Kind 7, the content
            // rule-set refresh, is created only by ContentRuleSetManager (in src/pending); its
            // code is in commit 70e549c.
            else -> throw IllegalArgumentException("Unknown RuleSetRefreshTask kind " + kind)
        }
    }
}
