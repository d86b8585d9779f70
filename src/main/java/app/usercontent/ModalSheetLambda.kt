/*
 * Packs three different callbacks into one class: an integer mode, set by whichever constructor is
 * used, picks what invoke does, and the six untyped fields change meaning with the mode. Modes 0
 * and 1 pass the stored sheet controller, fragment, state and menu requester to the fragment's
 * challenge handlers and return Unit. Mode 2 never touches a fragment and returns a new
 * ModalBottomSheetState built from the stored density, animation spec and confirm callback.
 * Callers must go through the public constructors, because the casts in perform and invoke only
 * hold for the field layout each constructor writes.
 */
package app.usercontent

import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import menus.MenuRequester
import sheets.SheetController

@OptIn(ExperimentalMaterialApi::class)
class ModalSheetLambda private constructor(
    val mode: Int,
    val first: Any?,
    val id: Boolean,
    val second: Any?,
    val scope: Any?,
    val callback: Any?,
) : () -> Any? {

    constructor(
        fabElevation: SheetController,
        id: Boolean,
        fragment: CreateLinkPostFragment,
        scope: MutableState<Boolean>,
        challengeMenuRequester: MenuRequester,
    ) : this(1, fabElevation, id, fragment, scope, challengeMenuRequester)

    /**
     * Mode 2 stores density in first, skipHalfExpanded in id, a Hidden initial value in second,
     * the animation spec in scope and the confirm callback in callback.
     */
    constructor(
        density: Density,
        animationSpec: AnimationSpec<Float>,
        confirmValueChange: (ModalBottomSheetValue) -> Boolean,
        skipHalfExpanded: Boolean,
    ) : this(2, density, skipHalfExpanded, ModalBottomSheetValue.Hidden, animationSpec, confirmValueChange)

    constructor(
        id: Boolean,
        fragment: CreateLinkPostFragment,
        fabElevation: SheetController,
        scope: MutableState<Boolean>,
        challengeMenuRequester: MenuRequester,
    ) : this(0, fabElevation, id, fragment, scope, challengeMenuRequester)

    fun perform() {
        when (mode) {
            // Only mode 0 looks at id, sending false to handleChallengeDismiss, while mode 1 calls
            // handleChallengeAction whatever id holds.
            0 -> if (id) {
                CreateLinkPostFragment.handleChallengeAction(
                    first as SheetController,
                    id,
                    second as CreateLinkPostFragment,
                    scope as State<Boolean>,
                    callback as MenuRequester,
                )
            } else {
                CreateLinkPostFragment.handleChallengeDismiss(second as CreateLinkPostFragment)
            }
            else -> CreateLinkPostFragment.handleChallengeAction(
                first as SheetController,
                id,
                second as CreateLinkPostFragment,
                scope as State<Boolean>,
                callback as MenuRequester,
            )
        }
    }

    override fun invoke(): Any? = when (mode) {
        0, 1 -> {
            perform()
            Unit
        }
        else -> ModalBottomSheetState(
            initialValue = second as ModalBottomSheetValue,
            density = first as Density,
            animationSpec = scope as AnimationSpec<Float>,
            confirmValueChange = callback as (ModalBottomSheetValue) -> Boolean,
            isSkipHalfExpanded = id,
        )
    }
}
