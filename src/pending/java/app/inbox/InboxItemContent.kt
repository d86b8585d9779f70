/*
 * Composes inbox list rows, chosen by mode. Mode 0 passes InboxFragmentLambda callbacks in modes 1
 * and 2 to an outside composable. Any other mode shows a CountButton that reads its count from
 * InboxFragmentLambda mode 4 and sends clicks to mode 3. ThreadContentLambda composes mode 0 as
 * the push prompt row and mode 1 as the row gated by its boolean state.
 */
package app.inbox

import ai.zalvilix.wire.threads.InboxFragment
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import app.ui3.CommentComposables

class InboxItemContent(
    private val fragment: InboxFragment,
    private val mode: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // Nothing changed since the last composition: keep the previous content
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                io.ktor.utils.io.o_2.r(
                    InboxFragmentLambda(fragment, 1),
                    InboxFragmentLambda(fragment, 2),
                    composer,
                    0,
                )
            }
            else -> {
                // Uses the same skip check as mode 0.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                composer.startReplaceableGroup(2076112287)
                // The derived state is created only when the slot is empty, so it survives
                // recompositions and recomputes its count only when the states it reads change.
                var countState = composer.rememberedValue()
                if (countState == Composer.Empty) {
                    countState = derivedStateOf(InboxFragmentLambda(fragment, 4))
                    composer.updateRememberedValue(countState)
                }
                composer.endReplaceableGroup()

                // Reading value here ties this composition to the derived count, which must be a
                // Number or the cast throws.
                CommentComposables.CountButton(
                    ((countState as State<*>).value as Number).toInt(),
                    InboxFragmentLambda(fragment, 3),
                    composer,
                    0,
                )
            }
        }
    }
}
