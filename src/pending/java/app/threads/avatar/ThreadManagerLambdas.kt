/*
 * Supplies composable content for the thread manager screen, bound to one fragment and thread.
 * Kinds 0 to 3 each draw one of four sections through ThreadManagerFragment's static section
 * helpers, passing the fragment and thread. Any other kind draws the thread's share visibility as
 * a wire_red text label using the fragment's visibilityLabel. Every branch first checks the
 * changed bitmask and lets the composer skip the group when it can.
 */
package app.threads.avatar

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Thread
import ai.zalvilix.wire.threads.groups.ThreadManagerFragment
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.content.AppText
import cl.ComposeFunction3
import app.ui.widgets.AppTextStyles
import app.reading.ui.LambdaBase
import h5.Composer
import h5.ComposerImpl
import h6.ResourceResolver
import p4.LazyScopeItem

class ThreadManagerLambdas(
    @JvmField val fragment: ThreadManagerFragment,
    @JvmField val thread: Thread,
    @JvmField val kind: Int,
) : LambdaBase(3), ComposeFunction3<Any?, Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? = when (kind) {
        // These kinds expect a LazyItemScope, while the label branch below expects a
        // LazyScopeItem, and the wrong type throws ClassCastException.
        0, 1, 2, 3 -> {
            renderSection(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            Unit
        }
        else -> {
            @Suppress("NAME_SHADOWING", "UNUSED_VARIABLE")
            val p1 = p1 as LazyScopeItem
            @Suppress("NAME_SHADOWING")
            val p2 = p2 as Composer
            @Suppress("NAME_SHADOWING")
            val p3 = (p3 as Number).toInt()

            // With changed 16 and a skipping composer nothing is drawn, but changed 17 always
            // renders the label.
            if ((p3 and 0x51) == 0x10 && (p2 as ComposerImpl).skipping) {
                p2.skipToGroupEnd()
            } else {
                val visibility = thread.shareVisibility
                AppText.render(
                    ThreadManagerFragment.visibilityLabel(fragment, visibility, p2),
                    null,
                    ResourceResolver.color(R.color.wire_red, p2),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    AppTextStyles.current(p2),
                    p2,
                    0,
                    0,
                    65530,
                )
            }

            Unit
        }
    }

    /**
     * Dispatches on kind a second time to pick the section, and each branch repeats the skip test.
     * A new section kind therefore needs both a branch here and its number in invoke's first case.
     */
    fun renderSection(p1: LazyItemScope, p2: Composer, p3: Int) {
        when (kind) {
            0 -> {
                if ((p3 and 0x51) == 0x10 && (p2 as ComposerImpl).skipping) p2.skipToGroupEnd()
                else ThreadManagerFragment.firstSection(fragment, thread, p2, 64)
            }
            1 -> {
                if ((p3 and 0x51) == 0x10 && (p2 as ComposerImpl).skipping) p2.skipToGroupEnd()
                else ThreadManagerFragment.secondSection(fragment, thread, p2, 64)
            }
            2 -> {
                if ((p3 and 0x51) == 0x10 && (p2 as ComposerImpl).skipping) p2.skipToGroupEnd()
                else ThreadManagerFragment.thirdSection(fragment, thread, p2, 64)
            }
            else -> {
                if ((p3 and 0x51) == 0x10 && (p2 as ComposerImpl).skipping) p2.skipToGroupEnd()
                else ThreadManagerFragment.fourthSection(fragment, thread, p2, 64)
            }
        }
    }
}
