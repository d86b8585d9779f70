/*
 * Adapts a three-argument composable content function to different scopes, with kind selecting the
 * behaviour. Kind 0 provides the ChildEntry's value through ChildLocals and renders a remembered
 * ChildLambdas built from content and the entry. The other kinds each take a scope, a Composer and
 * a changed bitmask, and either skip the group or call content with the scope and that scope's
 * bits.
 */
package app.compose2

import cl.ComposeFunction3
import app.reading.ui.LambdaBase
import h5.Composer
import h5.ComposerImpl
import nd.ChildEntry
import p4.BoxWithConstraintsScope
import p4.ColumnScope
import p4.LazyScopeItem
import pj.ChildLocals
import app.commenteditor.ComposeHelpers

class ComposeWrapper(
    @JvmField val content: ComposeFunction3<Any?, Any?, Any?, Any?>,
    @JvmField val kind: Int,
) : LambdaBase(3), ComposeFunction3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val t = p1 as ChildEntry
                val c = p2 as Composer

                ComposeHelpers.provideLocals(
                    arrayOf(ChildLocals.current.provide(t.value)),
                    ComposeHelpers.rememberLambda(c, 579688372, ChildLambdas(content, t, 0)),
                    c,
                    56,
                )
            }
            1 -> {
                val t = p1 as ColumnScope
                val c = p2 as Composer
                var changed = (p3 as Number).toInt()
                // If the caller left the scope bits (0xe) at zero, they are filled in from the
                // composer: 4 when t changed, 2 when not. For example, p3 = 16 with t unchanged
                // gives 18, which passes the skip test below.
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((c as ComposerImpl).changed(t)) 4 else 2
                }
                // Nothing relevant changed and the composer may skip this group.
                if ((changed and 0x5b) == 18 && (c as ComposerImpl).skipping) {
                    c.skipToGroupEnd()
                } else {
                    // For example, p3 = 16 with t changed gives 20, which fails the skip test (20
                    // and 0x5b is 16) and passes 4 to content.
                    content.invoke(t, c, changed and 0xe)
                }
            }
            // Same logic as kind 1 but for a LazyScopeItem scope, and the else branch repeats it
            // for a BoxWithConstraintsScope.
            2 -> {
                val t = p1 as LazyScopeItem
                val c = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((c as ComposerImpl).changed(t)) 4 else 2
                }
                if ((changed and 0x5b) == 18 && (c as ComposerImpl).skipping) {
                    c.skipToGroupEnd()
                } else {
                    content.invoke(t, c, changed and 0xe)
                }
            }
            else -> {
                val t = p1 as BoxWithConstraintsScope
                val c = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((c as ComposerImpl).changed(t)) 4 else 2
                }
                if ((changed and 0x5b) == 18 && (c as ComposerImpl).skipping) {
                    c.skipToGroupEnd()
                } else {
                    content.invoke(t, c, changed and 0xe)
                }
            }
        }
        return Unit
    }
}
