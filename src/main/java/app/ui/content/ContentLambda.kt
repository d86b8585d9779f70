/*
 * Composes one of several bodies from three untyped operands and a flags word, which only the
 * constructor sets; invoke casts them by kind on every composition. Kind 1 builds a padded,
 * scrollable column around a ColumnScope content lambda. Kind 3 forwards to a ComposableLambda.
 * Kind 4 scopes content in saveable state. Kinds 5 and 6 provide the common composition locals.
 * Kind 11 calls a two-argument composable. A kind with no branch below, including 0, composes
 * nothing.
 */
package app.ui.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenuVerticalPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.platform.ProvideCommonCompositionLocals
import androidx.compose.ui.platform.UriHandler

/**
 * Several composable bodies sharing one class; [kind] selects the body that runs.
 */
class ContentLambda {

    /**
     * Values 0 to 13 select a body, and any other value runs the chart frame body. The casts in
     * each branch throw at composition if first, second or third hold the wrong type. (Kinds 0, 2, 7 to 10,
     * 12, 13 and the chart frame wait in src/pending: ContentLambda.uncreated.kt.)
     */
    private var kind: Int = 0
    /**
     * Holds the Modifier for kind 1, the ComposableLambda for 3, the SaveableStateHolder for 4,
     * the view or Owner for 5 and 6, and the two-argument composable for 11.
     */
    private var first: Any? = null
    /**
     * Holds the ScrollState for kind 1, the state key for 4 and the uri handler for 5 and 6; kinds
     * 3 and 11 pass it on uncast.
     */
    private var second: Any? = null
    /**
     * Holds the content lambda for kinds 1, 4, 5 and 6; kinds 3 and 11 pass it on uncast.
     */
    private var third: Any? = null
    /**
     * Holds the caller's changed bits; only kind 3 reads it.
     */
    private var flags: Int = 0

    constructor(first: Any?, second: Any?, third: Any?, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.flags = flags
    }

    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke() {
        when (kind) {
            1 -> {
                val scrollState = second as ScrollState
                // The padding comes before verticalScroll, so it stays fixed around the scrolling
                // area. IntrinsicSize.Max sizes the column to its widest child's maximum intrinsic
                // width.
                val fillModifier = (first as Modifier).padding(vertical = DropdownMenuVerticalPadding)
                    .width(IntrinsicSize.Max)
                    .verticalScroll(scrollState)
                val content = third as @Composable ColumnScope.() -> Unit
                Column(
                    modifier = fillModifier
                ) {
                    content()
                }
            }
            3 -> {
                val dismiss = first as ComposableLambda
                val dismissSheet = second
                val body = third
                // Normalises the caller's changed bits for the nested call, and OR-ing 1 sets the
                // lowest bit so the invoked lambda runs its body instead of skipping.
                val changed = updateChangedFlags(flags) or 1
                dismiss.invoke(dismissSheet, body, currentComposer, changed)
            }
            4 -> {
                val receiver = first as SaveableStateHolder
                val interactionSource = second as Any
                val drawContent = third as @Composable () -> Unit
                // Saved state inside drawContent is stored under this key, so passing a different
                // second operand gives the content a separate saved state.
                receiver.SaveableStateProvider(interactionSource, drawContent)
            }
            5 -> {
                val content = third as @Composable () -> Unit
                // Casts to the concrete Android classes, so it throws for any other Owner or
                // UriHandler that kind 6 would accept.
                ProvideCommonCompositionLocals(first as AndroidComposeView, second as AndroidUriHandler, content)
            }
            6 -> {
                val content = third as @Composable () -> Unit
                ProvideCommonCompositionLocals(first as Owner, second as UriHandler, content)
            }
            11 -> {
                val holder = first as @Composable (Any?, Any?) -> Unit
                val element = second
                val content = third
                // Both arguments reach the holder uncast, so any type mismatch surfaces inside the
                // holder itself.
                holder(element, content)
            }
        }
    }
}
