/*
 * Supplies the body of a lazy list item for a ResponseHandler: invoke casts its three arguments
 * and hands them to renderItem, which switches on kind a second time. Kind 0 shows an error view
 * given a RelatedArticlesLambda of kind 0, which calls refresh on the handler. Every other kind
 * passes a new ItemContentLambdaEffect for the handler to h5.u0_2.e with Unit as the first
 * argument.
 */
package app.feed5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.components.ErrorViews
import kotlin.jvm.internal.Lambda

// Lazy list item content: [0] error view with retry, [else] launches the screen's effect
class ItemContentLambda(
    val st: ResponseHandler,
    val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                renderItem(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            else -> {
                renderItem(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
        }
    }

    fun renderItem(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                var bits = changed
                if ((bits and 0xE) == 0) {
                    bits = bits or (if (composer.changed(scope)) 0x4 else 0x2)
                }
                if ((bits and 0x5B) == 0x12 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // A fresh callback is created on each recomposition, and calling it runs
                // st.refresh().
                val compKey = RelatedArticlesLambda(st, 0)
                ErrorViews.ErrorWithRetry(0, 0, composer, androidx.compose.foundation.lazy.a_2.c(scope), compKey)
            }
            else -> {
                if ((changed and 0x51) != 0x10 || !composer.skipping) {
                    // The first argument is the constant Unit, so it is identical on every
                    // recomposition.
                    h5.u0_2.e(Unit, ItemContentLambdaEffect(st, null), composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
